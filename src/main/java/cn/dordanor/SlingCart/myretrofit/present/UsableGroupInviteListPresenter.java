/*
 * Requests one page of usable group invites for an id and hands the result, errors and loading
 * state to the attached BaseView.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class UsableGroupInviteListPresenter extends BasePresenter<BaseView> {

    public UsableGroupInviteListPresenter(BaseView view) {
        // The view is attached here so usableGroupInviteList can call mvpView straight away.
        attachView(view);
    }

    /**
     * Same arguments as the detail request, with page in place of inviteId, sent to a different
     * endpoint.
     */
    public void usableGroupInviteList(String timeStamp,String requestCheck,String id,String page){
        // Loading is shown first, so the view is already in the loading state before any callback
        // can fire.
        mvpView.showLoading();

        addSubscription(mMapApi.usableGroupInviteList(timeStamp,requestCheck,id,page),new
                MySubsriber<>
                (new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        // The page arrives as an untyped Object and is passed on unchanged.
                        mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only the message is kept; the numeric code stops here.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        // Loading is cleared in onCompleted, not in onFailure.
                        mvpView.hideLoading();
                    }
                }));
    }
}
