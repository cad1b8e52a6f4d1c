/*
 * Uploads labour certification data as a multipart request through mMapApi.labourCertifyCommit and
 * reports to a BaseView. The text fields arrive as okhttp RequestBody parts and the two idCard
 * fields as MultipartBody.Part, while timeStamp and requestCheck stay plain strings. The method
 * shows loading and registers the call with addSubscription. The callback forwards a typed
 * CertifyCommitBean or the failure message, and hides loading on completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.bean.CertifyCommitBean;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LabourCertifyCommitPresenter extends BasePresenter<BaseView> {

    public LabourCertifyCommitPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * The caller must build every RequestBody and Part beforehand; this method passes them through
     * without checking their content or nulls.
     */
    public void labourCertifyCommit(String timeStamp, String requestCheck, RequestBody uid,
                                    RequestBody authid,
                                    RequestBody name, RequestBody idNum,
                                    RequestBody contact, RequestBody gender,
                                    MultipartBody.Part idCardFront,
                                    MultipartBody.Part idCardBack) {
        mvpView.showLoading();
        addSubscription(mMapApi.labourCertifyCommit(timeStamp,
                requestCheck, uid, authid, name, idNum, contact,
                gender, idCardFront, idCardBack),
                new MySubsriber<>(new ApiCallback<CertifyCommitBean>() {
                    @Override
                    public void onSuccess(CertifyCommitBean bean) {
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
