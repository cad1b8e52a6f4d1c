/*
 * Requests the details of one group invite and passes the result, error text and loading state to
 * the attached BaseView.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class UsableGroupInviteDetailPresenter extends BasePresenter<BaseView> {

    public UsableGroupInviteDetailPresenter(BaseView view) {
        // attachView runs before any request, because usableGroupInviteDetail uses mvpView at
        // once.
        attachView(view);
    }

    /**
     * Requests one invite's details by id and inviteId; the arguments are strings and are not
     * checked here.
     */
    public void usableGroupInviteDetail(String timeStamp,String requestCheck,String id,String inviteId){
        // The indicator goes up before the request is handed to addSubscription.
        mvpView.showLoading();

        addSubscription(mMapApi.usableGroupInviteDetail(timeStamp,requestCheck,id,inviteId),new
                MySubsriber<>
                (new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        // Whatever the API emits is forwarded as an Object; any parsing is left to
                        // the view.
                        mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures reach the view as text alone; the int code is not passed on.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        // This is the only place loading is hidden; onFailure does not do it.
                        mvpView.hideLoading();
                    }
                }));
    }
}
