package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.bean.CertifyCommitBean;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends a multipart upload: text fields as okhttp RequestBody parts, and the card and factory
 * files as MultipartBody.Part.
 */
public class GroupCertifyCommitPresenter extends BasePresenter<BaseView>{
    public GroupCertifyCommitPresenter(BaseView mvpView) {
        attachView(mvpView);
    }
    /**
     * ID and key stay plain Strings. The caller must build every other field as a RequestBody or
     * Part, in the order mMapApi.groupCertifyCommit takes them.
     */
    public void groupCertifyCommit(String ID, String key, RequestBody type, RequestBody areaname,
                                   RequestBody number,RequestBody name, RequestBody person, RequestBody idcard,
                                   RequestBody companyname, MultipartBody.Part card,MultipartBody.Part factory) {
        mvpView.showLoading();
        addSubscription(mMapApi.groupCertifyCommit(ID, key,type,areaname,number,name,person,idcard,companyname,card,factory),
                new MySubsriber<CertifyCommitBean>(new ApiCallback<CertifyCommitBean>() {
                    @Override
                    public void onSuccess(CertifyCommitBean model) {
                      (mvpView).onSuccess(model);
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
