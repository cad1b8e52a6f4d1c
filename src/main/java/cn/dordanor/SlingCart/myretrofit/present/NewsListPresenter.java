/*
 * Fetches a paged news list for a category value and relays the response to a BaseView. The view
 * is attached at construction. NewsList shows loading, subscribes and forwards the callbacks.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class NewsListPresenter extends BasePresenter<BaseView>{
    public NewsListPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * cid and page are sent as raw strings; no conversion to a number happens here.
     */
    public void NewsList(String timeStamp,String requestCheck,String page,String cid) {
        mvpView.showLoading();
        // page goes before cid here, matching the method's own parameter order. Reordering either
        // list sends page as cid.
        addSubscription(mMapApi.NewsList(timeStamp, requestCheck, page, cid), new MySubsriber<>(new ApiCallback<Object>() {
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
