/*
 * Submits a group request for a labour seek and reports the result to a BaseView. The view is
 * attached at construction. The request method shows loading, subscribes the mMapApi call and lets
 * the callback relay success, failure and completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class LabourSeekGroupPresenter extends BasePresenter<BaseView>{
    public LabourSeekGroupPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * Four strings are forwarded in this exact order. mMapApi.labourSeekGroup must take the
     * same order, because the compiler cannot catch a swap.
     */
    public void labourSeekGroup(String timeStamp,String requestCheck,String id,String groupInviteId) {
        // showLoading comes before addSubscription, so the indicator is up before any callback can
        // call hideLoading.
        mvpView.showLoading();
        addSubscription(mMapApi.labourSeekGroup(timeStamp, requestCheck, id, groupInviteId), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                mvpView.onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                // This handler only passes msg on and leaves hiding the indicator to onCompleted.
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                mvpView.hideLoading();

            }
        }));
    }
}
