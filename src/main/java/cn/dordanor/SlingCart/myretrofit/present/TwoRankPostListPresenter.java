/*
 * Sends the two-rank post list request and relays its result, error text and loading state to the
 * attached BaseView.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class TwoRankPostListPresenter extends BasePresenter<BaseView> {

    public TwoRankPostListPresenter(BaseView view) {
        // The view goes to attachView before any request, because twoRankPostList reads mvpView as
        // soon as it runs.
        attachView(view);
    }

    public void twoRankPostList(String timeStamp,String requestCheck){
        // Loading is shown before the call is subscribed, so the indicator is up even if the reply
        // comes back at once.
        mvpView.showLoading();

        addSubscription(mMapApi.twoRankPostList(timeStamp,requestCheck),new MySubsriber<>
                (new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The numeric code is dropped here; the view only gets the message text.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
