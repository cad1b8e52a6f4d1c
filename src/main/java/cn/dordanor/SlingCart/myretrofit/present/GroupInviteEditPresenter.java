/*
 * Sends inviteId and editType through mMapApi.GroupInviteEdit and reports to a BaseView, with
 * loading raised before the call and lowered in onCompleted.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class GroupInviteEditPresenter extends BasePresenter<BaseView>{
    public GroupInviteEditPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * inviteId and editType follow id, in the order mMapApi.GroupInviteEdit takes them; all are
     * Strings, so a swap still compiles.
     */
    public void GroupInviteEdit(String timeStamp, String requestCheck, String id, String inviteId, String editType) {
        mvpView.showLoading();
        addSubscription(mMapApi.GroupInviteEdit(timeStamp, requestCheck, id,inviteId,editType),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only msg is passed on.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
