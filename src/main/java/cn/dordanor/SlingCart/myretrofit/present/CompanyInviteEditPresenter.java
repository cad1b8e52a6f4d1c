/*
 * Calls mMapApi.CompanyInviteEdit with inviteId and editType and routes the response to a
 * BaseView; showLoading runs before the subscription is added, and hideLoading runs only from
 * onCompleted.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class CompanyInviteEditPresenter extends BasePresenter<BaseView>{
    public CompanyInviteEditPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * inviteId and editType go fourth and fifth, after id, and editType is passed through as a
     * String without any check.
     */
    public void CompanyInviteEdit(String timeStamp, String requestCheck, String id, String inviteId, String editType) {
        mvpView.showLoading();
        addSubscription(mMapApi.CompanyInviteEdit(timeStamp, requestCheck, id,inviteId,editType),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The failure code is dropped; only msg reaches the view.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
