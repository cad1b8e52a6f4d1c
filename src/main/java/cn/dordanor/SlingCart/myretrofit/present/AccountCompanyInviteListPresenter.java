package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class AccountCompanyInviteListPresenter extends BasePresenter<BaseView> {


    public AccountCompanyInviteListPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 企业端查看邀约
     *
     * @param _ididen 用户标识
     * @param _time   时间戳
     * @param _source 组件来源 1：安卓 ；2：ios
     * @param _type   行业类型
     * @param _state  状态 -1：全部 0：待接受邀约 1：正在进行 2：已完成
     */
    public void accountCompanyInviteList(String _ididen, String _time, String _source, String _type, String _state) {
        // Loading is shown first and hidden only in onCompleted, not on failure.
        mvpView.showLoading();
        // All arguments, including _state, go out as strings.
        addSubscription(mMapApi.accountCompanyInviteList(_ididen, _time, _source, _type, _state), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                // The result arrives untyped as Object; the view must cast it.
                mvpView.onSuccess(model);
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
