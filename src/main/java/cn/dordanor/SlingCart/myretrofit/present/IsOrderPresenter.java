/*
 * Sends an isOrder query for one id through mMapApi and reports to a BaseView. isOrder shows
 * loading and registers the call with addSubscription. The callback forwards the Object result or
 * the failure message, and hides loading on completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class IsOrderPresenter extends BasePresenter<BaseView> {

    public IsOrderPresenter(BaseView view) {
        attachView(view);
    }

    public void isOrder(String timeStamp, String requestCheck, String id) {
        mvpView.showLoading();
        addSubscription(mMapApi.isOrder(timeStamp,requestCheck,id), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                // Whatever the bean holds is not inspected here; the view receives it as a plain
                // Object.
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
