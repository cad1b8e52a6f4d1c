/*
 * Issues the labourSeekCompany request through mMapApi with an id and a companyInviteId, and
 * reports to a BaseView. The constructor attaches the view. The request method shows loading and
 * registers the call via addSubscription, and the callback forwards success data or the failure
 * message and hides loading on completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

/**
 * 个人工人寻找开发者
 */

public class LabourSeekCompanyPresenter extends BasePresenter<BaseView> {

    public LabourSeekCompanyPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * Takes the same four strings as groupSeekCompany, passed by position.
     */
    public void labourSeekCompany(String timeStamp,String requestCheck, String id, String companyInviteId) {
        mvpView.showLoading();
        addSubscription(mMapApi.labourSeekCompany(timeStamp,requestCheck,id,companyInviteId), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                mvpView.onSuccess(bean);
            }
            @Override
            public void onFailure(int code, String msg) {
                // Only the message reaches the view; the code is dropped.
                mvpView.onFailed(msg);
            }
            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));

    }
}
