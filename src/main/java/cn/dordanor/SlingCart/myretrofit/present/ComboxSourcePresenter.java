package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.bean.ComboxSourceBean;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class ComboxSourcePresenter extends BasePresenter<BaseView> {


    public ComboxSourcePresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 获取页面所需数据
     *
     * @param timeStamp    时间戳
     * @param requestCheck 请求检验
     * @param type
     */
    public void comboxSource(String timeStamp, String requestCheck, String type) {
        // Hidden again only in onCompleted.
        mvpView.showLoading();
        // The API method itself is capitalised ComboxSource.
        addSubscription(mMapApi.ComboxSource(timeStamp, requestCheck, type), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                // Untyped Object result; the view casts it. The reply is tagged with its type, so a
                // view that asked for two lists knows which one arrived.
                if (model instanceof ComboxSourceBean) {
                    ((ComboxSourceBean) model).type = type;
                }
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
