package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

/**
 * 主页推荐班组寻找
 */

public class HomeGroupSeekPresenter extends BasePresenter<BaseView> {

    public HomeGroupSeekPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * Takes the four common request strings only, passed in the order mMapApi.homeGroupSeek takes
     * them.
     */
    public void homeGroupSeek(String access_token, String signature, String timestamp, String ver) {
        mvpView.showLoading();
        addSubscription(mMapApi.homeGroupSeek(access_token,signature,timestamp,ver), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                mvpView.onSuccess(bean);
            }
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }
            @Override
            public void onCompleted() {
                // Nothing else hides loading, so this callback is the only way out of the loading
                // state here.
                mvpView.hideLoading();
            }
        }));

    }
}
