/*
 * Logs in with a mobile number and a verification code and delivers the typed reply to a BaseView.
 * The constructor attaches the view. loginWithCode shows loading, subscribes the mMapApi call and
 * passes the success, failure or completion on.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.bean.LoginWithCodeBean;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class LoginWithCodePresenter extends BasePresenter<BaseView> {
    public LoginWithCodePresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    public void loginWithCode(String timeStamp,String requestCheck,String mobile,String code,String deviceType,String jpushToken,String openId) {
        mvpView.showLoading();
        // The callback is typed to LoginWithCodeBean, so onSuccess hands the view that bean and
        // not a raw Object.
        addSubscription(mMapApi.loginWithCode(timeStamp, requestCheck, mobile, code, deviceType, jpushToken, openId), new MySubsriber<>(new ApiCallback<LoginWithCodeBean>() {
            @Override
            public void onSuccess(LoginWithCodeBean res) {
                mvpView.onSuccess(res);
            }

            // Inside this handler, code is the int parameter and hides the verification code
            // argument of loginWithCode.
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
