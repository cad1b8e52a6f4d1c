package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class AccountGroupSeekListPresenter extends BasePresenter<BaseView> {


    public AccountGroupSeekListPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 班组找活列表
     *
     * @param _ididen 用户标识
     * @param _time   时间戳
     * @param _source 组件来源 1：安卓 ；2：ios
     * @param _type   行业类型
     * @param _ssx    所属省份
     */
    public void accountGroupSeekList(String _ididen, String _time, String _source, String _type, String _ssx) {
        // The loading indicator stays up until onCompleted, the only place it is hidden.
        mvpView.showLoading();
        // _ssx is passed through as given; no province lookup happens here.
        addSubscription(mMapApi.accountGroupSeekList(_ididen, _time, _source, _type, _ssx), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                // Untyped result; the view casts it.
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message reaches the view.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
