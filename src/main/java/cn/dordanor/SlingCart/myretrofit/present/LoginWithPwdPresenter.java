package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class LoginWithPwdPresenter extends BasePresenter<BaseView>{
    public LoginWithPwdPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * Same parameter list as loginWithCode, but the callback is typed to Object, so the view must
     * cast the result itself.
     */
    public void loginWithPwd(String name,String password,String code,String sessId,String debug,String jpush_id,String type) {
        mvpView.showLoading();
        addSubscription(mMapApi.loginWithPwd(name, password, code, sessId, debug, jpush_id, type), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                ((BaseView) mvpView).onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The error code is dropped; only msg is shown.
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                mvpView.hideLoading();

            }
        }));
    }
}
