package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class OrderActionPresenter extends BasePresenter<BaseView>{
    public OrderActionPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * order_status is sent as given, with the order id first. The five strings must keep the order
     * that mMapApi.orderaction takes.
     */
    public void orderaction( String order_id, String uid,  String token, String order_status, String configId) {
        mvpView.showLoading();
        addSubscription(mMapApi.orderaction(order_id, uid, token, order_status, configId), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                ((BaseView) mvpView).onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The error code is dropped here.
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                mvpView.hideLoading();

            }
        }));
    }
}
