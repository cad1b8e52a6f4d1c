package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class MyNewsPresenter extends BasePresenter<BaseView>{
    public MyNewsPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * page comes before token here, the reverse of MyBalanceRecord. A swap between these strings
     * would still compile.
     */
    public void MyNews(String id,String uid,String page,String token) {
        mvpView.showLoading();
        addSubscription(mMapApi.MyNews(id, uid, page, token), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                ((BaseView) mvpView).onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The numeric failure code is not passed on.
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                mvpView.hideLoading();

            }
        }));
    }
}
