/*
 * Requests the homeBannerNotice data through mMapApi for an areaId and iden, and reports to a
 * BaseView. Loading is shown first and the call is registered with addSubscription. The callback
 * passes on the result or the failure message, and hides loading on completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

/**
 * 主页Banner和滚动公告
 */

public class HomeBannerNoticePresenter extends BasePresenter<BaseView> {

    public HomeBannerNoticePresenter(BaseView view) {
        attachView(view);
    }

    /**
     * Takes timeStamp, requestCheck, areaId and iden; nothing here is validated or defaulted.
     */
    public void homeBannerNotice(String timeStamp, String requestCheck, String areaId, String iden) {
        mvpView.showLoading();
        addSubscription(mMapApi.homeBannerNotice(timeStamp,requestCheck,areaId,iden), new MySubsriber<>(new ApiCallback<Object>() {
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
                // Loading ends only here, not in onSuccess or onFailure.
                mvpView.hideLoading();
            }
        }));

    }

}
