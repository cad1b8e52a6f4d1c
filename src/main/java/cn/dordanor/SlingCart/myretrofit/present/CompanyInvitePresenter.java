/*
 * Submits a company invite form through mMapApi.companyInvite. Fourteen Strings, from timeStamp to
 * projectIntroduce, are passed in the same order, and the BaseView is driven by the subscriber's
 * three callbacks.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class CompanyInvitePresenter extends BasePresenter<BaseView>{
    public CompanyInvitePresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * All fourteen parameters are positional Strings forwarded unchanged; editId sits between id
     * and iden, and a swapped pair still compiles.
     */
    public void companyInvite(String timeStamp, String requestCheck, String id,String editId,String iden,
                              String title, String areaId , String address,String longlat,String workNeed, String stayArrangeId,String workTime,String payTypeId,String projectIntroduce) {
        mvpView.showLoading();
        addSubscription(mMapApi.companyInvite(timeStamp, requestCheck, id,editId ,iden ,title , areaId , address,longlat,workNeed,stayArrangeId,workTime,payTypeId,projectIntroduce),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only msg reaches the view.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
