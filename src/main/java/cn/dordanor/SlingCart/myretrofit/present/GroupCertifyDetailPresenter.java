/*
 * Loads a group certification record for uid through mMapApi.groupCertifyDetail. The record goes,
 * typed as GroupCertifyDetailBean, to a BaseView1 through its data-prefixed methods, with
 * showDataLoading before the call and hideDataLoading in onCompleted.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.bean.GroupCertifyDetailBean;
import cn.dordanor.SlingCart.myretrofit.view.BaseView1;

/**
 * It uses BaseView1 rather than BaseView, so its callbacks are onDataSuccess, onDataFailed and the
 * data loading pair.
 */
public class GroupCertifyDetailPresenter extends BasePresenter<BaseView1>{
    public GroupCertifyDetailPresenter(BaseView1 mvpView) {
        attachView(mvpView);
    }
    public void groupCertifyDetail(String timeStamp, String requestCheck, String uid) {
        mvpView.showDataLoading();
        addSubscription(mMapApi.groupCertifyDetail(timeStamp, requestCheck,uid),
                new MySubsriber<GroupCertifyDetailBean>(new ApiCallback<GroupCertifyDetailBean>() {
                    @Override
                    public void onSuccess(GroupCertifyDetailBean model) {
                      mvpView.onDataSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only msg reaches the view.
                        mvpView.onDataFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideDataLoading();
                    }
                }));
    }
}
