/*
 * Exchanges a WeChat authorization code for a login through the API, passing the outcome to a
 * BaseView.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class WXLoginPresenter extends BasePresenter<BaseView> {

    public WXLoginPresenter(BaseView view) {
        // Attaching in the constructor means WXLogin can use mvpView with no other setup.
        attachView(view);
    }

    /**
     * Sends timeStamp, requestCheck and the WeChat code unchanged; the view learns the outcome only
     * through its callbacks.
     */
    public void WXLogin(String timeStamp,String requestCheck,String wxcode){
        // The loading indicator is raised before the login call is subscribed.
        mvpView.showLoading();

        addSubscription(mMapApi.WXLogin(timeStamp,requestCheck,wxcode), new MySubsriber<>
                (new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        // The login reply is passed as a raw Object, so the view must cast it.
                        mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The failure code is dropped, so the view cannot tell error kinds apart
                        // except by their text.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        // Loading is hidden here only.
                        mvpView.hideLoading();
                    }
                }));
    }
}
