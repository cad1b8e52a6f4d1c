package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class GPSAttendListPresenter extends BasePresenter<BaseView>{
    public GPSAttendListPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * The first parameter is userId, and a separate id comes fourth. Both are forwarded unchanged,
     * so keep them apart.
     */
    public void GPSAttendList(String userId, String key, String extra,String id,String type,String  time) {
        mvpView.showLoading();
        addSubscription(mMapApi.GPSAttendList(userId, key, extra,id,type,time),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      (mvpView).onSuccess(model);
                    }

                    // The view sees only msg; code is dropped.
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
