/*
 * Fetches labour-seek detail data through mMapApi.labourSeekDetail and reports to a BaseView,
 * passing id, longlat and uid after the two request strings. Loading is shown before the call is
 * registered with addSubscription. The callback hands the view the result or the failure message,
 * and hides loading in onCompleted.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

/**
 * 个人工人寻找要求
 */

public class LabourSeekDetailPresenter extends BasePresenter<BaseView> {

    public LabourSeekDetailPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * uid is forwarded without any check as the fifth string, so null or empty values go to
     * mMapApi.labourSeekDetail unchanged.
     */
    public void labourSeekDetail(String timeStamp, String requestCheck, String id, String longlat, String uid) {
        mvpView.showLoading();
        addSubscription(mMapApi.labourSeekDetail(timeStamp,requestCheck,id,longlat,uid), new MySubsriber<>(new ApiCallback<Object>() {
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
                // Loading ends here only, not in onSuccess or onFailure.
                mvpView.hideLoading();
            }
        }));

    }
}
