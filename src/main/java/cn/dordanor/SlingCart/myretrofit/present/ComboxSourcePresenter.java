package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class ComboxSourcePresenter extends BasePresenter<BaseView> {


    public ComboxSourcePresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 获取页面所需数据
     *
     * @param time   时间戳
     * @param iden   用户标识
     * @param source 组件来源 1：安卓 ；2：ios
     */
    public void comboxSource(String time, String iden, String source) {
        // Hidden again only in onCompleted.
        mvpView.showLoading();
        // Same time, iden, source order as baseInfo; the API method itself is capitalised
        // ComboxSource.
        addSubscription(mMapApi.ComboxSource(time, iden, source), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                // Untyped Object result; the view casts it.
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
