package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class GroupCertifyTypePresenter extends BasePresenter<BaseView>{
    public GroupCertifyTypePresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * Takes only id and value, without the key and extra the other requests send.
     */
    public void groupCertifyType(String id, String value) {
        mvpView.showLoading();
        addSubscription(mMapApi.groupCertifyType(id, value),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      (mvpView).onSuccess(model);
                    }

                    // The view gets msg alone and code is dropped. Loading is cleared in
                    // onCompleted.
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
