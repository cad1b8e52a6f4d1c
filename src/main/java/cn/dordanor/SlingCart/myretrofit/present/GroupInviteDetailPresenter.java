/*
 * Fetches one group invite's detail through mMapApi.groupInviteDetail and drives a BaseView from
 * the subscriber's callbacks: showLoading before the request, onSuccess with an untyped model,
 * onFailed with the message and hideLoading from onCompleted.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class GroupInviteDetailPresenter extends BasePresenter<BaseView>{
    /**
     * The view goes to attachView here; groupInviteDetail then calls mvpView directly, with no
     * null check.
     */
    public GroupInviteDetailPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * The fifth argument is uid, after id and longlat. All five are forwarded by position to
     * mMapApi.groupInviteDetail.
     */
    public void groupInviteDetail(String timeStamp, String requestCheck, String id, String longlat, String uid) {
        mvpView.showLoading();
        addSubscription(mMapApi.groupInviteDetail(timeStamp, requestCheck, id,longlat,uid),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      // The model is passed on as Object, unparsed.
                      mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The numeric code is dropped.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
