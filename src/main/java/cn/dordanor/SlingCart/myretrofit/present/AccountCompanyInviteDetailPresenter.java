/*
 * Requests one company-side invite's detail for a user and hands the outcome to the attached
 * BaseView. Loading is shown before the call and hidden when the request completes.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class AccountCompanyInviteDetailPresenter extends BasePresenter<BaseView> {


    /**
     * The view is attached here so that mvpView is usable by the time a request method runs.
     */
    public AccountCompanyInviteDetailPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 邀约详情
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param id           用户Id
     * @param inviteId     邀请id
     */
    public void accountCompanyInviteDetail(String timeStamp, String requestCheck, String id, String inviteId) {
        mvpView.showLoading();
        // The reply stays an untyped Object, so the view must know its shape to cast it.
        addSubscription(mMapApi.accountCompanyInviteDetail(timeStamp, requestCheck, id, inviteId), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message reaches the view; the failure code is dropped.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                // hideLoading is tied to completion, not to success or failure.
                mvpView.hideLoading();
            }
        }));
    }
}
