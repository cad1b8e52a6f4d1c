package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class GPSAttendPresenter extends BasePresenter<BaseView>{
    public GPSAttendPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * Seven positional Strings, extra through extra5, are forwarded in order; the compiler cannot
     * catch a swapped pair.
     */
    public void GPSAttend(String id, String key, String extra, String extra2, String extra3 ,String extra4, String extra5) {
        // Shown before subscribing, so any later hideLoading closes it.
        mvpView.showLoading();
        addSubscription(mMapApi.GPSAttend(id, key, extra,extra2,extra3,extra4,extra5),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      (mvpView).onSuccess(model);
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
