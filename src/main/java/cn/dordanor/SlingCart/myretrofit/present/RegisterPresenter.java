/*
 * Registers an account from a mobile number, a code and a password, and delivers the typed reply
 * to a BaseView. Construction attaches the view. register shows loading, subscribes and forwards
 * the callbacks.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.bean.RegisterBean;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class RegisterPresenter extends BasePresenter<BaseView>{
    public RegisterPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * timeStamp, requestCheck, mobile, code and pwd are forwarded unchecked in this order, so an
     * empty code is sent as it is.
     */
    public void register(String timeStamp,String requestCheck,String mobile,String code,String pwd) {
        mvpView.showLoading();
        // Typing the callback to RegisterBean means onSuccess hands the view that bean rather than
        // a raw Object.
        addSubscription(mMapApi.register(timeStamp, requestCheck, mobile, code, pwd), new MySubsriber<>(new ApiCallback<RegisterBean>() {
            @Override
            public void onSuccess(RegisterBean res) {
                mvpView.onSuccess(res);
            }

            // Within this handler, code is the int failure code and hides register's code
            // argument.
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
