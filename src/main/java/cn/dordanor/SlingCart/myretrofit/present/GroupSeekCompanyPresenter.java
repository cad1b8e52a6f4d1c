/*
 * Issues the groupSeekCompany request through mMapApi with an id and a companyInviteId, and
 * reports to a BaseView. The view is attached in the constructor. The request method shows loading
 * and registers the call via addSubscription, and the callback forwards success data or the
 * failure message and hides loading on completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

/**
 * 班组寻找开发者
 */

public class GroupSeekCompanyPresenter extends BasePresenter<BaseView> {

    public GroupSeekCompanyPresenter(BaseView view) {
        attachView(view);
    }
//班组寻找公司
    public void groupSeekCompany(String timeStamp,String requestCheck, String id, String companyInviteId) {
        mvpView.showLoading();
        addSubscription(mMapApi.groupSeekCompany(timeStamp,requestCheck,id,companyInviteId), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                mvpView.onSuccess(bean);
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
