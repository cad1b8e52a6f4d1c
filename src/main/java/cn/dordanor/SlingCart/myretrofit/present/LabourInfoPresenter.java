/*
 * Fetches labour info for an id through mMapApi.LabourInfo and reports to a BaseView. LabourInfo
 * shows loading and registers the call with addSubscription. The callback forwards the result or
 * the failure message, and hides loading on completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

/**
 * 工人个人信息
 */

public class LabourInfoPresenter extends BasePresenter<BaseView> {

    public LabourInfoPresenter(BaseView view) {
        attachView(view);
    }

    public void LabourInfo(String timeStamp, String requestCheck, String id) {
        mvpView.showLoading();
        addSubscription(mMapApi.LabourInfo(timeStamp,requestCheck,id), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                // The bean is passed on as an Object, with no parsing here.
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
