/*
 * Requests the detail of one individual seek entry for a user and passes the result to the
 * attached BaseView. Loading brackets the call, shown first and hidden on completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class AccountLabourSeekDetailPresenter extends BasePresenter<BaseView> {


    /**
     * The view is attached up front so that mvpView exists when the request method runs.
     */
    public AccountLabourSeekDetailPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 个人找活详情
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param id           用户Id
     * @param seekId       找活id
     */
    public void accountLabourSeekDetail(String timeStamp, String requestCheck, String id, String seekId) {
        mvpView.showLoading();
        // The response is passed on as a plain Object for the view to cast.
        addSubscription(mMapApi.accountLabourSeekDetail(timeStamp, requestCheck, id, seekId), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure code is discarded before the view sees the error.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                // Hiding loading depends on the completion callback alone.
                mvpView.hideLoading();
            }
        }));
    }
}
