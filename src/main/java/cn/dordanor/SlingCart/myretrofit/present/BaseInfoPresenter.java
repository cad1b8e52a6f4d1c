/*
 * Fetches a user's base info and passes the reply to the attached BaseView. Loading is shown
 * before the call and hidden when the request completes.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class BaseInfoPresenter extends BasePresenter<BaseView> {


    /**
     * The view is attached here, ahead of any call that uses mvpView.
     */
    public BaseInfoPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 基础信息
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param id           用户Id
     */
    public void baseInfo(String timeStamp, String requestCheck, String id) {
        mvpView.showLoading();
        // The reply is handed on as an untyped Object, so the view must cast it.
        addSubscription(mMapApi.baseInfo(timeStamp, requestCheck, id), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure code is discarded; only msg is shown.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
