package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.bean.CertifyCommitBean;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends a multipart upload: text fields as okhttp RequestBody parts, and the licenseFront and
 * licenseBack files as MultipartBody.Part.
 */
public class GroupCertifyCommitPresenter extends BasePresenter<BaseView>{
    public GroupCertifyCommitPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * timeStamp and requestCheck stay plain Strings. The caller must build every other field as a
     * RequestBody or Part, in the order mMapApi.groupCertifyCommit takes them.
     */
    public void groupCertifyCommit(String timeStamp, String requestCheck, RequestBody uid, RequestBody authid,
                                   RequestBody name,RequestBody idNum, RequestBody contact, RequestBody gender,
                                   RequestBody groupName, MultipartBody.Part licenseFront,MultipartBody.Part licenseBack) {
        mvpView.showLoading();
        addSubscription(mMapApi.groupCertifyCommit(timeStamp, requestCheck,uid,authid,name,idNum,contact,gender,groupName,licenseFront,licenseBack),
                new MySubsriber<CertifyCommitBean>(new ApiCallback<CertifyCommitBean>() {
                    @Override
                    public void onSuccess(CertifyCommitBean model) {
                      mvpView.onSuccess(model);
                    }

                    // Only msg reaches the view.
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
