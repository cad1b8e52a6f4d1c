package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class BaseInfoPresenter extends BasePresenter<BaseView> {


    public BaseInfoPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 基础信息
     *
     * @param time   时间戳
     * @param iden   用户标识
     * @param source 组件来源 1：安卓 ；2：ios
     */
    public void baseInfo(String time, String iden, String source) {
        mvpView.showLoading();
        // Arguments go in time, iden, source order, unlike the invite presenters that take the
        // user identifier first.
        addSubscription(mMapApi.baseInfo(time, iden, source), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // code is dropped; only msg is forwarded.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
