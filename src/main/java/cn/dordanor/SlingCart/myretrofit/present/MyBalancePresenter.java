package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class MyBalancePresenter extends BasePresenter<BaseView>{
    public MyBalancePresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * id, uid and token are forwarded in that order. Nothing is validated here, so null or empty
     * values are passed to mMapApi.MyBalance.
     */
    public void MyBalance(String id,String uid,String token) {
        mvpView.showLoading();
        addSubscription(mMapApi.MyBalance(id, uid, token), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                ((BaseView) mvpView).onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure code is ignored; the view sees msg only.
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                mvpView.hideLoading();

            }
        }));
    }
}
