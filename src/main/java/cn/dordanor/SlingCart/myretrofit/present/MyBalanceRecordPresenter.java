/*
 * Fetches one page of balance records for an id and hands the response to a BaseView. The view is
 * attached in the constructor. MyBalanceRecord shows loading, subscribes and relays success,
 * failure and completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class MyBalanceRecordPresenter extends BasePresenter<BaseView>{
    public MyBalanceRecordPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * page is a String, so it is passed on as given and no numeric check happens here.
     */
    public void MyBalanceRecord(String timeStamp,String requestCheck,String id,String page) {
        mvpView.showLoading();
        addSubscription(mMapApi.MyBalanceRecord(timeStamp, requestCheck, id, page), new MySubsriber<>(new ApiCallback<Object>() {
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
