/*
 * Calls mMapApi.GPSAttendDelete with id and oid and reports back to a BaseView: loading is shown
 * first, the untyped result or error message is passed on, and loading is hidden on completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class GPSAttendDeletePresenter extends BasePresenter<BaseView>{
    public GPSAttendDeletePresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * Four Strings are forwarded in order, with oid last.
     */
    public void GPSAttendDelete(String timeStamp, String requestCheck, String id, String oid) {
        mvpView.showLoading();
        addSubscription(mMapApi.GPSAttendDelete(timeStamp, requestCheck, id,oid),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only msg is passed to the view.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
