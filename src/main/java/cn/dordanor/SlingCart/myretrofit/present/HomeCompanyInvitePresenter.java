/*
 * Requests the homeCompanyInvite data through mMapApi, passing areaId, longlat and iden, and
 * reports to a BaseView. The view is attached in the constructor. The request method shows loading
 * and registers the call via addSubscription, and the callback forwards the result or the failure
 * message, then hides loading on completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class HomeCompanyInvitePresenter extends BasePresenter<BaseView> {

    public HomeCompanyInvitePresenter(BaseView view) {
        attachView(view);
    }

    /**
     * iden follows the other four strings and is passed without any check.
     */
    public void homeCompanyInvite(String timeStamp, String requestCheck, String areaId, String longlat, String iden) {
        mvpView.showLoading();
        addSubscription(mMapApi.homeCompanyInvite(timeStamp,requestCheck,areaId,longlat,iden), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                mvpView.onSuccess(bean);
            }
            @Override
            public void onFailure(int code, String msg) {
                // Only msg is forwarded; the code is dropped.
                mvpView.onFailed(msg);
            }
            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));

    }
}
