/*
 * Logs in with a mobile number and a password and relays the result to a BaseView. The view is
 * attached at construction. loginWithPwd shows loading, subscribes the request and forwards the
 * callback events.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class LoginWithPwdPresenter extends BasePresenter<BaseView>{
    public LoginWithPwdPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    public void loginWithPwd(String timeStamp,String requestCheck,String mobile,String pwd,String deviceType,String jpushToken,String openId) {
        mvpView.showLoading();
        // This callback is typed as Object, unlike the bean-typed code login, so the view must
        // cast whatever onSuccess delivers.
        addSubscription(mMapApi.loginWithPwd(timeStamp, requestCheck, mobile, pwd, deviceType, jpushToken, openId), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                mvpView.onSuccess(res);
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
