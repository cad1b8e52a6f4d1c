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
     * @param time         时间戳
     * @param iden         用户标识
     * @param type         认证类型（2企业，3班组）
     * @param company      公司名称
     * @param companyOrder 社会统一信用代码
     * @param establish    成立时间
     * @param principal    法定代表人
     * @param province     所在省
     * @param cardGFront   法人身份证正面照（multipart/form-data）
     * @param cardGBack    法人身份证背面照
     * @param cardGFrontId 对应身份证正面照的id
     * @param cardGBackId  对应身份证背面照的id
     * @param infoUrl      对应身份证正面照的中文件的Url
     * @param infoIdcardNo 身份证号码，参考中文件识别内容所得
     * @param infoName     姓名，参考中文件识别内容所得
     * @param perMobile    分管人手机号
     * @param conPerson    联系人
     * @param conMobile    联系方式
     * @param position     职务
     */
    public void companyCertifyCommit(String time, String iden, RequestBody type, RequestBody company, RequestBody companyOrder, RequestBody establish,
                                     RequestBody principal, RequestBody province, MultipartBody.Part cardGFront, MultipartBody.Part cardGBack,
                                     RequestBody cardGFrontId, RequestBody cardGBackId,
                                     RequestBody infoUrl, MultipartBody.Part infoIdcardNo, MultipartBody.Part infoName, RequestBody perMobile,
                                     RequestBody conPerson, RequestBody conMobile, RequestBody position) {
        // time and iden stay plain strings, while infoIdcardNo and infoName are Parts rather than
        // RequestBody like the other text fields.
        mvpView.showLoading();
        // Many parameters share the RequestBody type, so swapping two still compiles but sends the
        // wrong field; keep this order matched to mMapApi.
        addSubscription(mMapApi.companyCertifyCommit(time, iden
                , type, company, companyOrder, establish, principal, province, cardGFront, cardGBack,
                cardGFrontId, cardGBackId

                ,
                infoUrl, infoIdcardNo, infoName, perMobile, conPerson, conMobile, position)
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
