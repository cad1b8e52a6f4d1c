/*
 * Sends the device's push token to the server with a user id and device type, reporting the result
 * to a BaseView.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class UpdateJpushTokenPresenter extends BasePresenter<BaseView> {

    public UpdateJpushTokenPresenter(BaseView view) {
        // The view is handed to attachView here, since UpdateJpushToken calls mvpView right away.
        attachView(view);
    }

    public void UpdateJpushToken(String timeStamp,String requestCheck,String id,String deviceType,String jpushToken){
        // Even this background-style update shows the loading indicator before it subscribes.
        mvpView.showLoading();

        // All five strings are forwarded in this order to the API method, with no checks here.
        addSubscription(mMapApi.UpdateJpushToken(timeStamp,requestCheck,id,deviceType,jpushToken),new
                MySubsriber<>
                (new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only msg reaches the view; the int code is discarded.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
