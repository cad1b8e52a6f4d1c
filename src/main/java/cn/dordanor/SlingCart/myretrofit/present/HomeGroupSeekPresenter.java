/*
 * Requests homeGroupSeek data through mMapApi for an areaId and longlat, and reports to a
 * BaseView. The request method shows loading and registers the call with addSubscription, and the
 * callback gives the view the result or the failure message. Loading is hidden in onCompleted
 * rather than in either outcome handler.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

/**
 * 主页推荐班组寻找
 */

public class HomeGroupSeekPresenter extends BasePresenter<BaseView> {

    public HomeGroupSeekPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * Takes timeStamp, requestCheck, areaId and longlat only, passed in the order
     * mMapApi.homeGroupSeek takes them.
     */
    public void homeGroupSeek(String timeStamp, String requestCheck, String areaId, String longlat) {
        mvpView.showLoading();
        addSubscription(mMapApi.homeGroupSeek(timeStamp,requestCheck,areaId,longlat), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                // The bean is forwarded as a raw Object, with no cast or parsing here.
                mvpView.onSuccess(bean);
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
