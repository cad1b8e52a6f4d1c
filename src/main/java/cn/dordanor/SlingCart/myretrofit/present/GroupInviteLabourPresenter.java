package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class GroupInviteLabourPresenter extends BasePresenter<BaseView>{
    /**
     * Every callback uses mvpView, so attachView must run here before any request is made.
     */
    public GroupInviteLabourPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * Same parameters as companyInviteLabour, sent through mMapApi.groupInviteLabour; gid and
     * acience go fourth and fifth.
     */
    public void groupInviteLabour(String id, String key, String extra,String gid,String acience) {
        mvpView.showLoading();
        addSubscription(mMapApi.groupInviteLabour(id, key, extra,gid,acience),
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
