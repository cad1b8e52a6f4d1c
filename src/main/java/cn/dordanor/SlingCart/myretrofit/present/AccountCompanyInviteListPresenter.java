package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class AccountCompanyInviteListPresenter extends BasePresenter<BaseView> {


    public AccountCompanyInviteListPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 企业端查看邀约
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param id           用户Id
     * @param state        工头邀请状态  1有效 0失效
     * @param page         页码
     */
    public void accountCompanyInviteList(String timeStamp, String requestCheck, String id, String state, String page) {
        // Loading is shown first and hidden only in onCompleted, not on failure.
        mvpView.showLoading();
        // All arguments, including page, go out as strings.
        addSubscription(mMapApi.accountCompanyInviteList(timeStamp, requestCheck, id, state, page), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                // The result arrives untyped as Object; the view must cast it.
                mvpView.onSuccess(model);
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
