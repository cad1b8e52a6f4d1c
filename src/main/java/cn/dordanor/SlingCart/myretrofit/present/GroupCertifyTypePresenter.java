/*
 * Fetches group certification types through mMapApi.groupCertifyType and forwards the untyped
 * result to a BaseView, showing loading before the request and hiding it only from onCompleted.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class GroupCertifyTypePresenter extends BasePresenter<BaseView>{
    public GroupCertifyTypePresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * Takes only timeStamp and requestCheck; no form fields are sent.
     */
    public void groupCertifyType(String timeStamp, String requestCheck) {
        // showLoading comes before addSubscription, so the indicator is up before any callback
        // runs.
        mvpView.showLoading();
        addSubscription(mMapApi.groupCertifyType(timeStamp, requestCheck),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The error code is dropped and only msg is shown; loading is not hidden
                        // here.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
