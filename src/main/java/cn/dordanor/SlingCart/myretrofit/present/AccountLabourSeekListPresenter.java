/*
 * Requests one page of an individual's seek entries, filtered by state, and relays the outcome to
 * the attached BaseView. Loading is shown before the request and hidden once it completes.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class AccountLabourSeekListPresenter extends BasePresenter<BaseView> {


    /**
     * The view must be attached before LabourSeekList runs, since that method calls mvpView first.
     */
    public AccountLabourSeekListPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 个人找活列表
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param id           用户Id
     * @param state        订阅状态  1有效 0失效
     * @param page         页码
     */
    public void LabourSeekList(String timeStamp, String requestCheck, String id, String state, String page) {
        mvpView.showLoading();
        // The presenter method shares its capitalised name with the API method it calls; state and
        // page are forwarded as strings, unchanged.
        addSubscription(mMapApi.LabourSeekList(timeStamp, requestCheck, id, state, page), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message reaches the view; the code is dropped.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
