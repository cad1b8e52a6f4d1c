/*
 * Sends a group invite id with a labourSeekId through mMapApi.groupInviteLabour and relays the
 * untyped result or the error message to a BaseView. showLoading runs before the request, and
 * hideLoading runs only from onCompleted.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class GroupInviteLabourPresenter extends BasePresenter<BaseView>{
    public GroupInviteLabourPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * Same parameters as companyInviteLabour, sent through mMapApi.groupInviteLabour; inviteId and
     * labourSeekId go fourth and fifth.
     */
    public void groupInviteLabour(String timeStamp, String requestCheck, String id,String inviteId,String labourSeekId) {
        // The indicator is raised before addSubscription, so it is already showing when any
        // callback fires.
        mvpView.showLoading();
        addSubscription(mMapApi.groupInviteLabour(timeStamp, requestCheck, id,inviteId,labourSeekId),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // code is dropped and loading is not hidden here; only msg reaches the
                        // view.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
