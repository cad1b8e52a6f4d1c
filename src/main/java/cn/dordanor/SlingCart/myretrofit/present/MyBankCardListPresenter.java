package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class MyBankCardListPresenter extends BasePresenter<BaseView>{
    public MyBankCardListPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * id_typr is forwarded as named. The four strings must stay in the order
     * mMapApi.MyBankCardList expects.
     */
    public void MyBankCardList(String id,String uid,String id_typr,String token) {
        mvpView.showLoading();
        addSubscription(mMapApi.MyBankCardList(id, uid, id_typr, token), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                ((BaseView) mvpView).onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                // Loading is hidden only on completion, never in onFailure.
                mvpView.hideLoading();

            }
        }));
    }
}
