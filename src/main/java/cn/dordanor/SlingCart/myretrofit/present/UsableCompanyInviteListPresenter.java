/*
 * Requests one page of usable company invites for an id and iden, passing the outcome to the
 * attached BaseView.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class UsableCompanyInviteListPresenter extends BasePresenter<BaseView> {

    public UsableCompanyInviteListPresenter(BaseView view) {
        // Attaching first lets usableCompanyInviteList call mvpView without any setup step of its
        // own.
        attachView(view);
    }

    /**
     * iden and page are passed as strings exactly as given.
     */
    public void usableCompanyInviteList(String timeStamp,String requestCheck,String id,String iden,String page){
        // Loading is shown before subscribing, so a fast reply still hides an indicator that is
        // already visible.
        mvpView.showLoading();

        addSubscription(mMapApi.usableCompanyInviteList(timeStamp,requestCheck,id,iden,page),new
                MySubsriber<>
                (new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        // The page result reaches the view as an untyped Object, unchanged.
                        mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The error code is dropped; the view sees the message only.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        // Loading is hidden only here, in onCompleted.
                        mvpView.hideLoading();
                    }
                }));
    }
}
