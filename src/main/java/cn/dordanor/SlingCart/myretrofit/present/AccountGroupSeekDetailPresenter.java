package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class AccountGroupSeekDetailPresenter extends BasePresenter<BaseView> {


    public AccountGroupSeekDetailPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 班组找活详情
     *
     * @param _ididen    用户标识
     * @param _time      时间戳
     * @param _source    组件来源 1：安卓 ；2：ios
     * @param _groupSeek 找活id
     */
    public void accountGroupSeekDetail(String _ididen, String _time, String _source, String _groupSeek) {
        // Shown before subscribing; onCompleted is the only place it is hidden.
        mvpView.showLoading();
        addSubscription(mMapApi.accountGroupSeekDetail(_ididen, _time, _source, _groupSeek), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                // The model is passed on as a raw Object.
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // code is dropped; views can't branch on it.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
