/*
 * Requests one page of a group's seek entries for a user and forwards the reply to the attached
 * BaseView. Loading is shown first and hidden when the request completes.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class AccountGroupSeekListPresenter extends BasePresenter<BaseView> {


    /**
     * The view is attached before any request, because the list method uses mvpView immediately.
     */
    public AccountGroupSeekListPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 班组找活列表
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param id           用户Id
     * @param state
     * @param page         页码
     */
    public void accountGroupSeekList(String timeStamp, String requestCheck, String id, String state, String page) {
        mvpView.showLoading();
        // state is passed through unchanged, as is page, both as strings; the reply reaches the
        // view as an untyped Object.
        addSubscription(mMapApi.accountGroupSeekList(timeStamp, requestCheck, id, state, page), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only msg is forwarded; the numeric code is lost here.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
