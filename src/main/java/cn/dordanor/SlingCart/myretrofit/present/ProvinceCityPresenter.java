/*
 * Requests province and city data with only a timestamp and a request check, and passes the
 * response to a BaseView. The constructor attaches the view. provinceCity shows loading,
 * subscribes and relays the callback events.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class ProvinceCityPresenter extends BasePresenter<BaseView>{
    public ProvinceCityPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    public void provinceCity(String timeStamp,String requestCheck) {
        mvpView.showLoading();
        // No id or paging value is sent, just the two leading strings.
        addSubscription(mMapApi.provinceCity(timeStamp, requestCheck), new MySubsriber<>(new ApiCallback<Object>() {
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
