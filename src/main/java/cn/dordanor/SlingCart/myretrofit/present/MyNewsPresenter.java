/*
 * Requests a page of news items for an id and delivers the result to a BaseView. Construction
 * attaches the view. MyNews raises loading, subscribes and relays each callback event.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class MyNewsPresenter extends BasePresenter<BaseView>{
    public MyNewsPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    public void MyNews(String timeStamp,String requestCheck,String id,String page) {
        mvpView.showLoading();
        // The result is untyped Object, so the view decides how to read it.
        addSubscription(mMapApi.MyNews(timeStamp, requestCheck, id, page), new MySubsriber<>(new ApiCallback<Object>() {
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
