/*
 * Requests a page of GPS attendance entries through mMapApi.GPSAttendList and hands the untyped
 * result to a BaseView, with showLoading before the call and hideLoading in onCompleted.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class GPSAttendListPresenter extends BasePresenter<BaseView>{
    public GPSAttendListPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * data, oid and page follow id in that order; page is passed as a String.
     */
    public void GPSAttendList(String timeStamp, String requestCheck, String id,String data,String oid,String  page) {
        mvpView.showLoading();
        addSubscription(mMapApi.GPSAttendList(timeStamp, requestCheck, id,data,oid,page),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      // The result is passed on as Object, without parsing.
                      mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The failure code is dropped here.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
