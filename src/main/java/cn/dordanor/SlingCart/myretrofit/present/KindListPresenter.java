package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class KindListPresenter extends BasePresenter<BaseView> {

    public KindListPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * Unlike the other calls, this one passes no signature or ver; only access_token and timestamp
     * go to mMapApi.kindList.
     */
    public void kindList(String access_token, String timestamp) {
        mvpView.showLoading();
        addSubscription(mMapApi.kindList(access_token,timestamp), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                mvpView.onSuccess(bean);
            }
            @Override
            public void onFailure(int code, String msg) {
                // Only msg is forwarded.
                mvpView.onFailed(msg);
            }
            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));

    }
}
