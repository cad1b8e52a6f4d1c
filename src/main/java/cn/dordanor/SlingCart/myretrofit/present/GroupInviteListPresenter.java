/*
 * Sends a group-invite list request through mMapApi and relays the result to a BaseView. The
 * constructor attaches the view. groupInviteList then shows loading and registers the call with
 * addSubscription. The callback passes success data or the failure message on, and hides loading
 * on completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class GroupInviteListPresenter extends BasePresenter<BaseView> {

    public GroupInviteListPresenter(BaseView view) {
        attachView(view);
    }

    public void groupInviteList(String timeStamp, String requestCheck, String longlat, String sequence, String areaId, String workCateId, String page) {
        mvpView.showLoading();
        addSubscription(mMapApi.groupInviteList(timeStamp,requestCheck,longlat,sequence,areaId,workCateId,page), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                mvpView.onSuccess(bean);
            }
            @Override
            public void onFailure(int code, String msg) {
                // Only msg reaches the view; the numeric code is dropped.
                mvpView.onFailed(msg);
            }
            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));

    }
}
