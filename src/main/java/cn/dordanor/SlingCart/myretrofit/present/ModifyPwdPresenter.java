package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class ModifyPwdPresenter extends BasePresenter<BaseView> {
    public ModifyPwdPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * Five positional strings, including yanzheng_code and title, are forwarded unchanged. Their
     * order must match mMapApi.ModifyPwd.
     */
    public void ModifyPwd(String id,String type,String yanzheng_code,String title,String pass) {
        mvpView.showLoading();
        addSubscription(mMapApi.ModifyPwd(id, type, yanzheng_code,title,pass), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                ((BaseView) mvpView).onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                // hideLoading is called only here.
                mvpView.hideLoading();

            }
        }));
    }
}
