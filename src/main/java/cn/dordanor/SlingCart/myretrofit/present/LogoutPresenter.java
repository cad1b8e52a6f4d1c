package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class LogoutPresenter extends BasePresenter<BaseView>{
    public LogoutPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * id, token and jpush_id go out in this order. All are strings, so a swap compiles unnoticed.
     */
    public void Logout(String id,String token,String jpush_id) {
        mvpView.showLoading();
        addSubscription(mMapApi.Logout(id, token, jpush_id), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                ((BaseView) mvpView).onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message reaches the view.
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                mvpView.hideLoading();

            }
        }));
    }
}
