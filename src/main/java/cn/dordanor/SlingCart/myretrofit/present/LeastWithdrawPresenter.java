/*
 * Requests least-withdraw data with only a timestamp and a request check, and relays the response
 * to a BaseView. Construction attaches the view. The single request method brackets the subscribed
 * call with showLoading and hideLoading.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class LeastWithdrawPresenter extends BasePresenter<BaseView>{
    public LeastWithdrawPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    public void LeastWithdraw(String timeStamp,String requestCheck) {
        mvpView.showLoading();
        // No id is sent here, unlike most requests in this package. Only the two leading strings
        // go to mMapApi.LeastWithdraw.
        addSubscription(mMapApi.LeastWithdraw(timeStamp, requestCheck), new MySubsriber<>(new ApiCallback<Object>() {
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

                mvpView.hideLoading();

            }
        }));
    }
}
