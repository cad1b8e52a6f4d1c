package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class CompanyInviteGroupPresenter extends BasePresenter<BaseView>{
    public CompanyInviteGroupPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * gid and acience go last, in the order mMapApi.companyInviteGroup takes them. All are
     * Strings, so the compiler cannot check their order.
     */
    public void companyInviteGroup(String id, String key, String extra,String gid,String acience) {
        mvpView.showLoading();
        addSubscription(mMapApi.companyInviteGroup(id, key, extra,gid,acience),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      (mvpView).onSuccess(model);
                    }

                    // Only msg reaches the view; code is not passed on.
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
