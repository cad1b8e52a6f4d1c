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
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param id           用户Id
     * @param BCId
     * @param BCNumber     银行卡号
     * @param BCUser       银行卡所属人的真实姓名
     * @param BCPhone      手机号码
     * @param BCName       银行卡名称
     */
    public void AddBankCard(String timeStamp, String requestCheck, String id,
                            String BCId, String BCNumber, String BCUser, String BCPhone, String BCName) {
        // Shown before the call; hidden only in onCompleted.
        mvpView.showLoading();
        // Card number and mobile go to the API exactly as given; no format check happens here.
        addSubscription(mMapApi.AddBankCard(timeStamp,requestCheck,id,BCId,BCNumber,BCUser,BCPhone,BCName), new MySubsriber<>(new ApiCallback<Object>() {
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
