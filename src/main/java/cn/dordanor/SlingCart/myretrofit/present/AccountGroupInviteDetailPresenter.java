/*
 * Requests one group-side invite's detail for a user and passes the result to the attached
 * BaseView. A loading indicator brackets the call, shown first and hidden when the request
 * completes.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class AccountGroupInviteDetailPresenter extends BasePresenter<BaseView> {


    /**
     * The view is attached during construction, before any request can touch mvpView.
     */
    public AccountGroupInviteDetailPresenter(BaseView view) {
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
    public void accountGroupInviteDetail(String timeStamp, String requestCheck, String id, String inviteId) {
        mvpView.showLoading();
        // The result is handed on as a plain Object; the view is responsible for casting it.
        addSubscription(mMapApi.accountGroupInviteDetail(timeStamp, requestCheck, id, inviteId), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The numeric failure code is discarded, and only msg is shown.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                // Loading is cleared in onCompleted rather than in the success or failure branch.
                mvpView.hideLoading();
            }
        }));
    }
}
