package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.bean.CertifyCommitBean;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends certification data as multipart; callers build every RequestBody and Part themselves.
 */
public class CompanyCertifyCommitPresenter extends BasePresenter<BaseView> {


    public CompanyCertifyCommitPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 提交认证信息
     *
     * @param timeStamp            时间戳
     * @param requestCheck         请求检验
     * @param uid                  用户Id
     * @param authid               认证Id
     * @param name                 姓名
     * @param idNum                身份证号码
     * @param contact              联系电话
     * @param gender               1-先生 0女士
     * @param idCardFront          身份证正面
     * @param idCardBack           身份证背面
     * @param companyName          公司名称
     * @param companyRegisterAddr  公司注册地址
     * @param companyIdNum         公司注册号
     * @param companyLicenseFront  营业执照正面
     * @param companyLicenseBack   营业执照背面
     * @param companyAddress       公司地址
     * @param companyDetailAddress 公司详细地址
     * @param companyLatitude      公司纬度
     * @param companyLongitude     公司经度
     */
    public void companyCertifyCommit(String timeStamp, String requestCheck, RequestBody uid, RequestBody authid, RequestBody name, RequestBody idNum,
                                     RequestBody contact, RequestBody gender, MultipartBody.Part idCardFront, MultipartBody.Part idCardBack,
                                     RequestBody companyName, RequestBody companyRegisterAddr,
                                     RequestBody companyIdNum, MultipartBody.Part companyLicenseFront, MultipartBody.Part companyLicenseBack, RequestBody companyAddress,
                                     RequestBody companyDetailAddress, RequestBody companyLatitude, RequestBody companyLongitude) {
        // timeStamp and requestCheck stay plain strings, while the four images are Parts rather
        // than RequestBody like the text fields.
        mvpView.showLoading();
        // Many parameters share the RequestBody type, so swapping two still compiles but sends the
        // wrong field; keep this order matched to mMapApi.
        addSubscription(mMapApi.companyCertifyCommit(timeStamp, requestCheck
                , uid, authid, name, idNum, contact, gender, idCardFront, idCardBack,
                companyName, companyRegisterAddr

                ,
                companyIdNum, companyLicenseFront, companyLicenseBack, companyAddress, companyDetailAddress, companyLatitude, companyLongitude)
                , new MySubsriber<>(new ApiCallback<CertifyCommitBean>() {
                    @Override
                    public void onSuccess(CertifyCommitBean model) {
                        // Unlike most presenters here, the result is typed as CertifyCommitBean.
                        mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The error code is dropped.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
