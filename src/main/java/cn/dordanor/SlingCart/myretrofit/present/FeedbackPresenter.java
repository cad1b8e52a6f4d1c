/*
 * Posts a feedback title and content through mMapApi.Feedback and reports the outcome to a
 * BaseView. The loading indicator is raised before the request and lowered only in onCompleted.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class FeedbackPresenter extends BasePresenter<BaseView>{
    public FeedbackPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * title and content follow the leading timeStamp, requestCheck and id arguments, in the order
     * mMapApi.Feedback expects.
     */
    public void Feedback(String timeStamp, String requestCheck, String id,String title,String content) {
        // showLoading comes before addSubscription, so the indicator is already up when any
        // callback runs.
        mvpView.showLoading();
        addSubscription(mMapApi.Feedback(timeStamp, requestCheck, id,title,content),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The error code is not passed on; the view receives msg alone.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
