/*
 * Fetches a company's certification detail for a user and hands a typed CompanyCertifyDetailBean
 * to the attached BaseView1. Unlike the BaseView presenters, it drives the view's data-specific
 * loading, success and failure methods.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.bean.CompanyCertifyDetailBean;
import cn.dordanor.SlingCart.myretrofit.view.BaseView1;

public class CompanyCertifyDetailPresenter extends BasePresenter<BaseView1> {


    /**
     * The view is attached at construction, so mvpView is set before the request method is called.
     */
    public CompanyCertifyDetailPresenter(BaseView1 view) {
        attachView(view);
    }

    /**
     * 认证详情
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param uid          用户Id
     */
    public void companyCertifyDetail(String timeStamp, String requestCheck, String uid) {
        // The data-specific loading call pairs with hideDataLoading on completion, not with
        // showLoading.
        mvpView.showDataLoading();
        // The callback is typed, so onDataSuccess receives the bean without a cast.
        addSubscription(mMapApi.companyCertifyDetail(timeStamp, requestCheck, uid), new MySubsriber<>(new ApiCallback<CompanyCertifyDetailBean>() {
            @Override
            public void onSuccess(CompanyCertifyDetailBean model) {
                mvpView.onDataSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure code is dropped, and only the message goes to onDataFailed.
                mvpView.onDataFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideDataLoading();
            }
        }));
    }
}
