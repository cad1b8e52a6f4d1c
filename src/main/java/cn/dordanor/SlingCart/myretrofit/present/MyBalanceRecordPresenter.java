package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class MyBalanceRecordPresenter extends BasePresenter<BaseView>{
    public MyBalanceRecordPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * page comes after token here, unlike MyNews, where it comes before it. Keep each order
     * matched to its mMapApi method.
     */
    public void MyBalanceRecord(String id,String uid,String token,String page) {
        mvpView.showLoading();
        addSubscription(mMapApi.MyBalanceRecord(id, uid, token, page), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                ((BaseView) mvpView).onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only msg is forwarded, and the failure code is dropped.
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                mvpView.hideLoading();

            }
        }));
    }
}
