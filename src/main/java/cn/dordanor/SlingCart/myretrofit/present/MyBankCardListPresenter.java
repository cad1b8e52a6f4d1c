/*
 * Loads a page of bank cards for an id and relays the response to a BaseView. The constructor
 * attaches the view. MyBankCardList shows loading, subscribes the mMapApi call and forwards the
 * callback results.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class MyBankCardListPresenter extends BasePresenter<BaseView>{
    public MyBankCardListPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * The four strings must stay in the order mMapApi.MyBankCardList expects.
     */
    public void MyBankCardList(String timeStamp,String requestCheck,String id,String page) {
        mvpView.showLoading();
        addSubscription(mMapApi.MyBankCardList(timeStamp, requestCheck, id, page), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                mvpView.onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure code is dropped, and the view only gets the message text.
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                // hideLoading runs only from onCompleted.
                mvpView.hideLoading();

            }
        }));
    }
}
