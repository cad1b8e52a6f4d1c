package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class GroupInviteDetailPresenter extends BasePresenter<BaseView>{
    public GroupInviteDetailPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * The fifth argument is type, after extra and extra2. All five are forwarded by position to
     * mMapApi.groupInviteDetail.
     */
    public void groupInviteDetail(String id, String key, String extra, String extra2, String type) {
        // Raised before subscribing; hideLoading in onCompleted is its only counterpart.
        mvpView.showLoading();
        addSubscription(mMapApi.groupInviteDetail(id, key, extra,extra2,type),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      (mvpView).onSuccess(model);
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
