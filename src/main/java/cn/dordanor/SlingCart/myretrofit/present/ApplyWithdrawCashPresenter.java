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
     * @param _ididen   用户标识
     * @param _time     时间戳
     * @param _source   组件来源 1：安卓 ；2：ios
     * @param _cardid   银行卡
     * @param _price    提现金额
     */
    public void ApplyWithdrawCash(String _ididen, String _time, String _source,
                            String _cardid,String _price ) {
        mvpView.showLoading();
        // _price is sent as the text given; no parsing, sign or range check happens here.
        addSubscription(mMapApi.ApplyWithdrawCash(_ididen,_time,_source,_cardid,_price), new MySubsriber<>(new ApiCallback<Object>() {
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
