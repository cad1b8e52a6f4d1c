/*
 * Sends id, pid, longlat, address and oid through mMapApi.GPSAttend and mirrors the call's
 * progress on a BaseView. showLoading runs before the call, onSuccess or onFailed comes from the
 * callback, and hideLoading comes from onCompleted.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class GPSAttendPresenter extends BasePresenter<BaseView>{
    public GPSAttendPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * Seven positional Strings are forwarded in order; the compiler cannot catch a swapped pair.
     */
    public void GPSAttend(String timeStamp, String requestCheck, String id, String pid, String longlat ,String address, String oid) {
        // The indicator goes up before addSubscription, so a callback that runs early still finds
        // it shown and can hide it.
        mvpView.showLoading();
        addSubscription(mMapApi.GPSAttend(timeStamp, requestCheck, id,pid,longlat,address,oid),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // code is dropped; the view sees msg.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
