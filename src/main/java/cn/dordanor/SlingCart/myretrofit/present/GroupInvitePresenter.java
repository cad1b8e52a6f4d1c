/*
 * Submits a group-invite form through mMapApi and reports back to a BaseView. groupInvite shows
 * loading, hands its fourteen strings to mMapApi.groupInvite in the order received, and registers
 * the call with addSubscription. The callback forwards the result or the failure message, and
 * hides loading in onCompleted.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class GroupInvitePresenter extends BasePresenter<BaseView> {

    public GroupInvitePresenter(BaseView view) {
        attachView(view);
    }

    public void groupInvite(String timeStamp, String requestCheck, String id, String editId, String inviteId, String title, String areaId, String address, String longlat, String workNeed,String stayArrangeId,String workTime,String payTypeId, String projectIntroduce) {
        mvpView.showLoading();
        // Every parameter is a String passed by position, so swapping two of them still compiles;
        // keep the order aligned with mMapApi.groupInvite.
        addSubscription(mMapApi.groupInvite(timeStamp,requestCheck,id,editId,inviteId,title,areaId,address,longlat,workNeed,stayArrangeId,workTime,payTypeId,projectIntroduce), new MySubsriber<>(new ApiCallback<Object>() {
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
