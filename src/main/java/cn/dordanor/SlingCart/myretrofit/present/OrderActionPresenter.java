/*
 * Sends an action on one order for an id and reports the result to a BaseView. Construction
 * attaches the view. orderaction shows loading, subscribes the mMapApi call and passes success,
 * failure or completion on.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class OrderActionPresenter extends BasePresenter<BaseView>{
    public OrderActionPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * actionType is sent as given, after id and orderId. The five strings must keep the order that
     * mMapApi.orderaction takes.
     */
    public void orderaction( String timeStamp, String requestCheck,  String id, String orderId, String actionType) {
        mvpView.showLoading();
        addSubscription(mMapApi.orderaction(timeStamp, requestCheck, id, orderId, actionType), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                mvpView.onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message reaches the view, and the code is discarded.
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                // The indicator raised in orderaction is cleared only here.
                mvpView.hideLoading();

            }
        }));
    }
}
