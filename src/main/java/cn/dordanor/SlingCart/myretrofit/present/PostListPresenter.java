/*
 * Requests a post list for a work category and hands the response to a BaseView. The view is
 * attached in the constructor. postList shows loading, subscribes and relays success, failure and
 * completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class PostListPresenter extends BasePresenter<BaseView>{
    public PostListPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    public void postList( String timeStamp, String requestCheck, String workCateId) {
        mvpView.showLoading();
        // Only workCateId follows the timestamp and request check, and no user id is sent.
        addSubscription(mMapApi.postList(timeStamp, requestCheck, workCateId), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                mvpView.onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                mvpView.hideLoading();

            }
        }));
    }
}
