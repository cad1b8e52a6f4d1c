package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class UsableCompanyInviteListPresenter extends BasePresenter<BaseView> {

    public UsableCompanyInviteListPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * Page and page_size are passed as strings exactly as given; the key is forwarded unchanged
     * with the filters.
     */
    public void usableCompanyInviteList(String member_id,String city,String page,String page_size,String key){
        mvpView.showLoading();

        addSubscription(mMapApi.usableCompanyInviteList(member_id,city,page,page_size,key),new
                MySubsriber<>
                (new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The view sees only the message; the numeric code is dropped, and
                        // hideLoading waits for onCompleted.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
