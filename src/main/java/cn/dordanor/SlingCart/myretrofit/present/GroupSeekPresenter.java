/*
 * Submits a group-seek form through mMapApi.groupSeek and reports to a BaseView. groupSeek shows
 * loading, forwards its twelve strings in the order received, and registers the call with
 * addSubscription. The callback passes on success data or the failure message, and hides loading
 * in onCompleted.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

/**
 * 班组寻找
 */

public class GroupSeekPresenter extends BasePresenter<BaseView> {


    public GroupSeekPresenter(BaseView view) {
        attachView(view);
    }

    //班组寻找
    public void groupSeek(String timeStamp,String requestCheck, String id, String editId, String workNeedId, String experienceYear, String nativePalceId, String areaId, String address, String longlat, String experienceDescription, String intention) {
        mvpView.showLoading();
        // experienceYear is a String like every other field, so no number parsing or range check
        // happens here.
        addSubscription(mMapApi.groupSeek(timeStamp,requestCheck,id,editId,workNeedId,experienceYear,nativePalceId,areaId,address,longlat,experienceDescription,intention), new MySubsriber<>(new ApiCallback<Object>() {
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
