package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class AddBankCardPresenter extends BasePresenter<BaseView> {


    public AddBankCardPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 添加银行卡
     *
     * @param _ididen   用户标识
     * @param _time     时间戳
     * @param _source   组件来源 1：安卓 ；2：ios
     * @param _name     银行卡所属人的真实姓名
     * @param _cardNum  银行卡号
     * @param _bankName 银行卡名称
     * @param _idcardNo 身份证号码
     * @param _mobile   手机号码
     */
    public void AddBankCard(String _ididen, String _time, String _source,
                            String _name, String _cardNum, String _bankName, String _idcardNo, String _mobile) {
        // Shown before the call; hidden only in onCompleted.
        mvpView.showLoading();
        // Card number, ID number and mobile go to the API exactly as given; no format check
        // happens here.
        addSubscription(mMapApi.AddBankCard(_ididen,_time,_source,_name,_cardNum,_bankName,_idcardNo,_mobile), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The error code is dropped; the view only sees the message text.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
