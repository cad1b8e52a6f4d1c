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
     * phone, smscode, pass, invite and order are forwarded unchecked in this order, so an empty
     * invite is sent as it is.
     */
    public void register(String phone,String smscode,String pass,String invite,String order) {
        mvpView.showLoading();
        // The callback is typed to RegisterBean, so the view gets that bean on success.
        addSubscription(mMapApi.register(phone, smscode, pass, invite, order), new MySubsriber<>(new ApiCallback<RegisterBean>() {
            @Override
            public void onSuccess(RegisterBean res) {
                ((BaseView) mvpView).onSuccess(res);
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
