package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class MyBalancePresenter extends BasePresenter<BaseView>{
    public MyBalancePresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * timeStamp, requestCheck and id are forwarded in that order. Nothing is validated here, so
     * null or empty values are passed to mMapApi.MyBalance.
     */
    public void MyBalance(String timeStamp,String requestCheck,String id) {
        mvpView.showLoading();
        addSubscription(mMapApi.MyBalance(timeStamp, requestCheck, id), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                mvpView.onSuccess(res);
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
