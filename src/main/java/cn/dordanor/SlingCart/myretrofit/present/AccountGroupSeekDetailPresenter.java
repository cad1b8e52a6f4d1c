/*
 * Requests the detail of one group seek entry for a user and relays the outcome to the attached
 * BaseView. A loading indicator is shown before the call and hidden on completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class AccountGroupSeekDetailPresenter extends BasePresenter<BaseView> {


    /**
     * The view is attached at construction so that mvpView is ready for the request method.
     */
    public AccountGroupSeekDetailPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 班组找活详情
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param id           用户Id
     * @param seekId       找活id
     */
    public void accountGroupSeekDetail(String timeStamp, String requestCheck, String id, String seekId) {
        mvpView.showLoading();
        // The detail comes back as an untyped Object that the view must cast itself.
        addSubscription(mMapApi.accountGroupSeekDetail(timeStamp, requestCheck, id, seekId), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure code is dropped; only the message text is forwarded.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                // The loading indicator is cleared on completion, not per outcome.
                mvpView.hideLoading();
            }
        }));
    }
}
