/*
 * Calls mMapApi.getVerifyCode with a mobile and a type and reports to a BaseView1, which takes the
 * data-prefixed callbacks. showDataLoading runs before the call, onDataSuccess gets a
 * CertifyCommitBean or onDataFailed gets the message, and hideDataLoading runs from onCompleted.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.bean.CertifyCommitBean;
import cn.dordanor.SlingCart.myretrofit.view.BaseView1;

public class GetVerifyCodePresenter extends BasePresenter<BaseView1>{
    public GetVerifyCodePresenter(BaseView1 mvpView) {
        attachView(mvpView);
    }
    /**
     * type is forwarded as a String after mobile, without any check.
     */
    public void getVerifyCode(String timeStamp, String requestCheck, String mobile, String type) {
        mvpView.showDataLoading();
        addSubscription(mMapApi.getVerifyCode(timeStamp, requestCheck,mobile,type),
                new MySubsriber<CertifyCommitBean>(new ApiCallback<CertifyCommitBean>() {
                    @Override
                    public void onSuccess(CertifyCommitBean model) {
                      mvpView.onDataSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The numeric code is not passed on.
                        mvpView.onDataFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideDataLoading();
                    }
                }));
    }
}
