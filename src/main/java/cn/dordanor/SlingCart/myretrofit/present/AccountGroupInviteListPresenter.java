/*
 * Requests one page of a group's invites, filtered by state, and forwards the reply to the
 * attached BaseView. Loading is shown before the request and hidden once it completes.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class AccountGroupInviteListPresenter extends BasePresenter<BaseView> {


    /**
     * The view is attached before any list request, since the method below calls mvpView right
     * away.
     */
    public AccountGroupInviteListPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 班组端查看邀约列表
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param id           用户Id
     * @param state        班组邀请状态  1有效 0失效
     * @param page         页码
     */
    public void accountGroupInviteList(String timeStamp, String requestCheck, String id, String state, String page) {
        mvpView.showLoading();
        // state and page go out as strings unchanged, so the caller formats the page number; the
        // reply reaches the view as an untyped Object.
        addSubscription(mMapApi.accountGroupInviteList(timeStamp, requestCheck, id, state, page), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The view gets only the message, not the failure code.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
