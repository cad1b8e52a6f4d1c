/*
 * Requests group info for an id through mMapApi.GroupInfo and passes the untyped result or the
 * error message to a BaseView. Loading is shown before the call and hidden in onCompleted.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class GroupInfoPresenter extends BasePresenter<BaseView>{
    public GroupInfoPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * timeStamp, requestCheck and id are forwarded in that order, without any checks.
     */
    public void GroupInfo(String timeStamp, String requestCheck, String id) {
        mvpView.showLoading();
        addSubscription(mMapApi.GroupInfo(timeStamp, requestCheck,id),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // code is not forwarded to the view; only msg is.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
