/*
 * Fetches the kindList data through mMapApi and reports to a BaseView. The constructor attaches
 * the view. kindList shows loading and registers the call with addSubscription, and the callback
 * forwards the result or the failure message and hides loading on completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class KindListPresenter extends BasePresenter<BaseView> {

    public KindListPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * Unlike the other calls, this one passes only timeStamp and requestCheck to mMapApi.kindList.
     */
    public void kindList(String timeStamp, String requestCheck) {
        mvpView.showLoading();
        addSubscription(mMapApi.kindList(timeStamp,requestCheck), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                mvpView.onSuccess(bean);
            }
            @Override
            public void onFailure(int code, String msg) {
                // The int code is not passed to the view.
                mvpView.onFailed(msg);
            }
            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));

    }
}
