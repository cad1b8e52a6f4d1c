/*
 * Sends a logout request for a given id and reports the result to a BaseView. The constructor
 * attaches the view. Logout shows loading, subscribes the mMapApi call and passes the success,
 * failure or completion on to it.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class LogoutPresenter extends BasePresenter<BaseView>{
    public LogoutPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * timeStamp, requestCheck and id go out in this order. All are strings, so a swap compiles
     * unnoticed.
     */
    public void Logout(String timeStamp,String requestCheck,String id) {
        mvpView.showLoading();
        addSubscription(mMapApi.Logout(timeStamp, requestCheck, id), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                mvpView.onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only msg reaches the view, and the numeric failure code is discarded.
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                // The indicator raised in Logout is cleared only here.
                mvpView.hideLoading();

            }
        }));
    }
}
