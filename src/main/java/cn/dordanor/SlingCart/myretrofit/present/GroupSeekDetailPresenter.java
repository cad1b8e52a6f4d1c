/*
 * Fetches group-seek detail data through mMapApi.groupSeekDetail and reports to a BaseView,
 * passing id, longlat and uid after the two request strings. Loading is shown before the call is
 * registered with addSubscription, and it is hidden only from onCompleted.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

/**
 * 班组寻的要求列表
 */

public class GroupSeekDetailPresenter extends BasePresenter<BaseView> {

    public GroupSeekDetailPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * uid is forwarded without any check, so null or empty values reach mMapApi as given.
     */
    public void groupSeekDetail(String timeStamp, String requestCheck, String id, String longlat, String uid) {
        mvpView.showLoading();
        addSubscription(mMapApi.groupSeekDetail(timeStamp,requestCheck,id,longlat,uid), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                mvpView.onSuccess(bean);
            }
            @Override
            public void onFailure(int code, String msg) {
                // The failure code is not passed on; the view gets only the message.
                mvpView.onFailed(msg);
            }
            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));

    }
}
