package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

/**
 * Group-side counterpart of the company invite list, with the same arguments and callbacks.
 */
public class AccountGroupInviteListPresenter extends BasePresenter<BaseView> {


    public AccountGroupInviteListPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 班组端查看邀约列表
     *
     * @param _ididen 用户标识
     * @param _time   时间戳
     * @param _source 组件来源 1：安卓 ；2：ios
     * @param _type   行业类型
     * @param _state  状态 -1：全部 0：待接受邀约 1：正在进行 2：已完成
     */
    public void accountGroupInviteList(String _ididen, String _time, String _source, String _type, String _state) {
        // Must precede addSubscription, so hideLoading in onCompleted can't run before the
        // indicator appears.
        mvpView.showLoading();
        addSubscription(mMapApi.accountGroupInviteList(_ididen, _time, _source, _type, _state), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure code is not forwarded.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
