package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class CompanyInvitePresenter extends BasePresenter<BaseView>{
    public CompanyInvitePresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * Fourteen String parameters are forwarded to mMapApi.companyInvite in declaration order. With
     * this many arguments of the same type, a swapped pair compiles silently.
     */
    public void companyInvite(String id, String key, String extra,String gid,String p,
                              String b, String ic , String is,String ip,String intr, String iId,String Id,String bt,String pt) {
        mvpView.showLoading();
        addSubscription(mMapApi.companyInvite(id, key, extra,gid ,p ,b , ic , is,ip,intr,iId,Id,bt,pt),
                new MySubsriber<Object>(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                      (mvpView).onSuccess(model);
                    }

                    // The view receives only the message; the code stays here.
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
