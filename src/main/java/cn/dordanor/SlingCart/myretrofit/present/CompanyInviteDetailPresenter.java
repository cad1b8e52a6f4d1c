/*
 * Fetches one company invite's detail through mMapApi.companyInviteDetail and passes the outcome
 * to a BaseView, showing loading first and hiding it only when the subscriber's onCompleted fires.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class CompanyInviteDetailPresenter extends BasePresenter<BaseView>{
    public CompanyInviteDetailPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * Five Strings are forwarded by position, with uid last after id and longlat; a swapped pair
     * still compiles.
     */
    public void companyInviteDetail(String timeStamp, String requestCheck, String id, String longlat, String uid) {
        mvpView.showLoading();
        addSubscription(mMapApi.companyInviteDetail(timeStamp, requestCheck, id,longlat,uid),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      // The model is passed on as a plain Object, with no parsing here.
                      mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
