package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

/**
 * Mirrors the company invite detail presenter, but queries by group invite id.
 */
public class AccountGroupInviteDetailPresenter extends BasePresenter<BaseView> {


    public AccountGroupInviteDetailPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 邀约详情
     *
     * @param _ididen      用户标识
     * @param _time        时间戳
     * @param _source      组件来源 1：安卓 ；2：ios
     * @param _groupInvite 邀请id
     */
    public void accountGroupInviteDetail(String _ididen, String _time, String _source, String _groupInvite) {
        mvpView.showLoading();
        addSubscription(mMapApi.accountGroupInviteDetail(_ididen, _time, _source, _groupInvite), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                // Untyped Object result; casting is left to the view.
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only msg reaches the view; code is discarded.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
