/*
 * Requests a page of company invites through mMapApi.companyInviteList, passing longlat, iden,
 * sequence, areaId, workCateId and page, and hands the result to a BaseView between showLoading
 * and hideLoading.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class CompanyInviteListPresenter extends BasePresenter<BaseView>{
    public CompanyInviteListPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * Eight String parameters are forwarded unchanged and in order. A misplaced one still compiles.
     */
    public void companyInviteList(String timeStamp, String requestCheck, String longlat,String iden,String sequence,String areaId,String workCateId ,String page) {
        // showLoading runs before addSubscription, so the indicator is already up before any
        // callback can fire and hide it.
        mvpView.showLoading();
        addSubscription(mMapApi.companyInviteList(timeStamp, requestCheck, longlat,iden,sequence,areaId,workCateId,page),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The view gets only msg; code is dropped. page is sent as a String, not a
                        // number.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
