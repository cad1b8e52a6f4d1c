package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class OrderListPresenter extends BasePresenter<BaseView>{
    public OrderListPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * Five positional strings, with page last. order_status and configId sit in different slots
     * than in orderaction, so copying argument lists between them sends the wrong fields.
     */
    public void orderlist(String uid, String token, String order_status, String configId, String page) {
        mvpView.showLoading();
        addSubscription(mMapApi.orderlist(uid, token, order_status, configId, page), new MySubsriber<>(new ApiCallback<Object>() {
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

                // hideLoading runs only here.
                mvpView.hideLoading();

            }
        }));
    }
}
