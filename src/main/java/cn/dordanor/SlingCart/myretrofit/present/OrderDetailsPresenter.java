package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class OrderDetailsPresenter extends BasePresenter<BaseView>{
    public OrderDetailsPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * order_id comes last here but first in orderaction, so each call must match its own mMapApi
     * signature.
     */
    public void orderdetails( String uid,  String token,  String configId, String order_id) {
        mvpView.showLoading();
        addSubscription(mMapApi.orderdetails(uid, token, configId, order_id), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                ((BaseView) mvpView).onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only msg is forwarded to the view.
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                mvpView.hideLoading();

            }
        }));
    }
}
