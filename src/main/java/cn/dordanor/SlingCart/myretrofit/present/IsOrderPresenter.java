package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class IsOrderPresenter extends BasePresenter<BaseView> {

    public IsOrderPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * This is a method, not a constructor: the void return type makes it one despite sharing the
     * class name.
     */
    public void IsOrderPresenter(String access_token, String signature, String timestamp) {
        mvpView.showLoading();
        // No ver is sent here, only token, signature and timestamp.
        addSubscription(mMapApi.isOrder(access_token,signature,timestamp), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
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
