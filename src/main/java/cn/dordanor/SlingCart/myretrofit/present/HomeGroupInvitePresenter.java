/*
 * Requests homeGroupInvite data through mMapApi using areaId and longlat, and reports to a
 * BaseView. After the constructor attaches the view, the request method shows loading and
 * registers the call with addSubscription. The callback forwards success data or the failure
 * message, and hides loading in onCompleted.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

/**
 * 主页的推荐班组招募
 */

public class HomeGroupInvitePresenter extends BasePresenter<BaseView> {

    public HomeGroupInvitePresenter(BaseView view) {
        attachView(view);
    }

    /**
     * No iden is passed here, unlike the company invite and labour seek home calls.
     */
    public void homeGroupInvite(String timeStamp, String requestCheck, String areaId, String longlat) {
        mvpView.showLoading();
        addSubscription(mMapApi.homeGroupInvite(timeStamp,requestCheck,areaId,longlat), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                mvpView.onSuccess(bean);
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
