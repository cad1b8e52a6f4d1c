package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class OrderListPresenter extends BasePresenter<BaseView>{
    public OrderListPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * Five positional strings, with state last. page and state sit in the slots orderId and
     * actionType take in orderaction, so copying argument lists between them sends the wrong
     * fields.
     */
    public void orderlist(String timeStamp, String requestCheck, String id, String page, String state) {
        mvpView.showLoading();
        addSubscription(mMapApi.orderlist(timeStamp, requestCheck, id, page, state), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                mvpView.onSuccess(res);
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
