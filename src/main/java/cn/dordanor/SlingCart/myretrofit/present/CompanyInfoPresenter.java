/*
 * Requests company info through mMapApi.companyInfo and reports to a BaseView. The loading
 * indicator goes up before the request, and the subscriber's callback passes the result to
 * onSuccess, the message to onFailed and completion to hideLoading.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class CompanyInfoPresenter extends BasePresenter<BaseView>{
    public CompanyInfoPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    public void companyInfo(String timeStamp, String requestCheck, String id) {
        mvpView.showLoading();
        addSubscription(mMapApi.companyInfo(timeStamp, requestCheck, id),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only msg reaches the view; the numeric code is dropped, and the loading
                        // indicator is not hidden here.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
