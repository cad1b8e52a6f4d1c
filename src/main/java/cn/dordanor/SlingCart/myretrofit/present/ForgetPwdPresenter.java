/*
 * Calls mMapApi.forgetPwd with mobile, code and pwd, and delivers the typed CertifyCommitBean
 * result to a BaseView. Loading is shown before the call and hidden in onCompleted.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.bean.CertifyCommitBean;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class ForgetPwdPresenter extends BasePresenter<BaseView>{
    public ForgetPwdPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * Here code is the request parameter forwarded to mMapApi.forgetPwd. Inside onFailure, a
     * separate int code parameter shadows it and is not used.
     */
    public void forgetPwd(String timeStamp, String requestCheck, String mobile, String code, String pwd) {
        mvpView.showLoading();
        addSubscription(mMapApi.forgetPwd(timeStamp, requestCheck, mobile,code,pwd),
                new MySubsriber<CertifyCommitBean>(new ApiCallback<CertifyCommitBean>() {
                    @Override
                    public void onSuccess(CertifyCommitBean model) {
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
