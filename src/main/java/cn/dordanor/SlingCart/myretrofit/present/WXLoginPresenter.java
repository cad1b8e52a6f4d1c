package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class WXLoginPresenter extends BasePresenter<BaseView> {

    public WXLoginPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * Sends the three WeChat profile values unchanged; the view learns the outcome only through
     * its callbacks.
     */
    public void WXLogin(String unionid,String nickname,String headimgurl){
        mvpView.showLoading();

        addSubscription(mMapApi.WXLogin(unionid,nickname,headimgurl), new MySubsriber<>
                (new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The code is dropped and only the message shown; loading is hidden only
                        // in onCompleted.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
