/*
 * Requests homeLabourSeek data through mMapApi for an areaId, longlat and iden, and reports to a
 * BaseView. The constructor attaches the view. The request method shows loading and registers the
 * call via addSubscription, and the callback forwards the result or the failure message and hides
 * loading once complete.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

/**
 * 主页的推荐工人招募
 */

public class HomeLabourSeekPresenter extends BasePresenter<BaseView> {

    public HomeLabourSeekPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * iden is the fifth positional string; keep it last to match mMapApi.homeLabourSeek.
     */
    public void homeLabourSeek(String timeStamp, String requestCheck, String areaId, String longlat, String iden) {
        mvpView.showLoading();
        addSubscription(mMapApi.homeLabourSeek(timeStamp,requestCheck,areaId,longlat,iden), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                mvpView.onSuccess(bean);
            }
            @Override
            public void onFailure(int code, String msg) {
                // The int code is dropped; the view sees only the message.
                mvpView.onFailed(msg);
            }
            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));

    }
}
