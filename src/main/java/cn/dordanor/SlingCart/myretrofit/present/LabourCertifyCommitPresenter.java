package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.bean.CertifyCommitBean;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds no request bodies itself; the caller must supply each RequestBody and MultipartBody.Part
 * ready to send.
 */
public class LabourCertifyCommitPresenter extends BasePresenter<BaseView> {

    public LabourCertifyCommitPresenter(BaseView view) {
        attachView(view);
    }

    public void labourCertifyCommit(String access_token, String timestamp, RequestBody hand_photo,
                                    RequestBody cert_no,
                                    RequestBody cert_photo, RequestBody cert_expire_date,
                                    RequestBody cert_position, RequestBody cert_team_id,
                                    MultipartBody.Part certificate,
                                    MultipartBody.Part head_photo) {
        mvpView.showLoading();
        // Six RequestBody arguments share one type, so their order must match
        // mMapApi.labourCertifyCommit exactly; a swap compiles and sends a value under another
        // field.
        addSubscription(mMapApi.labourCertifyCommit(access_token,
                timestamp, hand_photo, cert_no, cert_photo, cert_expire_date, cert_position,
                cert_team_id, certificate, head_photo),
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
