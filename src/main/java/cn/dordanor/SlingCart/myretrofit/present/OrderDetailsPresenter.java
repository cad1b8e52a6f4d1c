/*
 * Fetches the details of one order for an id and relays the response to a BaseView. The
 * constructor attaches the view. orderdetails shows loading, subscribes and forwards the callback
 * events.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class OrderDetailsPresenter extends BasePresenter<BaseView>{
    public OrderDetailsPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * orderId comes last here but not in orderaction, so each call must match its own mMapApi
     * signature.
     */
    public void orderdetails( String timeStamp,  String requestCheck,  String id, String orderId) {
        mvpView.showLoading();
        addSubscription(mMapApi.orderdetails(timeStamp, requestCheck, id, orderId), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                mvpView.onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure passes only msg to the view. Hiding the indicator waits for onCompleted.
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                mvpView.hideLoading();

            }
        }));
    }
}
