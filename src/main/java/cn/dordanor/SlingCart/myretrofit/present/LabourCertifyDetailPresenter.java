/*
 * Fetches labour certification detail for a uid through mMapApi.labourCertifyDetail and reports to
 * a BaseView1. Unlike the BaseView presenters, it uses the data-specific view methods:
 * showDataLoading before the call, onDataSuccess with a typed LabourCertifyDetailBean,
 * onDataFailed with the message, and hideDataLoading on completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.bean.LabourCertifyDetailBean;
import cn.dordanor.SlingCart.myretrofit.view.BaseView1;

public class LabourCertifyDetailPresenter extends BasePresenter<BaseView1> {

    public LabourCertifyDetailPresenter(BaseView1 view) {
        attachView(view);
    }

    public void labourCertifyDetail(String timeStamp, String requestCheck, String uid) {
        mvpView.showDataLoading();
        addSubscription(mMapApi.labourCertifyDetail(timeStamp,requestCheck,uid), new MySubsriber<>(new ApiCallback<LabourCertifyDetailBean>() {
            @Override
            public void onSuccess(LabourCertifyDetailBean bean) {
                mvpView.onDataSuccess(bean);
            }
            @Override
            public void onFailure(int code, String msg) {
                // The int code is dropped; only the message is shown to the view.
                mvpView.onDataFailed(msg);
            }
            @Override
            public void onCompleted() {
                mvpView.hideDataLoading();
            }
        }));

    }

}
