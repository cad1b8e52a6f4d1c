package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class ApplyWithdrawCashPresenter extends BasePresenter<BaseView> {


    public ApplyWithdrawCashPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 申请提现
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param id           用户Id
     * @param money        提现金额
     * @param BCId         银行卡
     */
    public void ApplyWithdrawCash(String timeStamp, String requestCheck, String id,
                            String money,String BCId ) {
        mvpView.showLoading();
        // money is sent as the text given; no parsing, sign or range check happens here.
        addSubscription(mMapApi.ApplyWithdrawCash(timeStamp,requestCheck,id,money,BCId), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                // The result passes on as a raw Object.
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message reaches the view; code is dropped.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
