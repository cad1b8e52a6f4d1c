/*
 * Sends a company invite id with a labourSeekId through mMapApi.companyInviteLabour and reports
 * back to a BaseView: loading is shown first, the result or error message is passed on, and
 * loading is hidden on completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class CompanyInviteLabourPresenter extends BasePresenter<BaseView>{
    public CompanyInviteLabourPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * inviteId and labourSeekId follow id, in the order mMapApi.companyInviteLabour takes them;
     * all are Strings, so a swap still compiles.
     */
    public void companyInviteLabour(String timeStamp, String requestCheck, String id,String inviteId,String labourSeekId) {
        mvpView.showLoading();
        addSubscription(mMapApi.companyInviteLabour(timeStamp, requestCheck, id,inviteId,labourSeekId),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only msg is shown; code is dropped.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
