/*
 * Sends a company invite id and a groupSeekId through mMapApi.companyInviteGroup. The view's
 * loading indicator is shown before the call and hidden in onCompleted, and the result is handed
 * on untyped as Object.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class CompanyInviteGroupPresenter extends BasePresenter<BaseView>{
    /**
     * The view goes to attachView at construction; companyInviteGroup then calls mvpView without a
     * null check.
     */
    public CompanyInviteGroupPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * inviteId and groupSeekId go last, in the order mMapApi.companyInviteGroup takes them. All are
     * Strings, so the compiler cannot check their order.
     */
    public void companyInviteGroup(String timeStamp, String requestCheck, String id,String inviteId,String groupSeekId) {
        mvpView.showLoading();
        addSubscription(mMapApi.companyInviteGroup(timeStamp, requestCheck, id,inviteId,groupSeekId),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // onFailure hands the view only msg; code is not forwarded.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
