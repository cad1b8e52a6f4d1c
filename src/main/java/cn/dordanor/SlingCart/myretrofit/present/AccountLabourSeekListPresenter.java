package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class AccountLabourSeekListPresenter extends BasePresenter<BaseView> {


    public AccountLabourSeekListPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 个人找活列表
     *
     * @param _ididen    用户标识
     * @param _time      时间戳
     * @param _source    组件来源 1：安卓 ；2：ios
     * @param _type      行业类型
     * @param _ssx       所属省份
     */
    public void LabourSeekList(String _ididen, String _time, String _source, String _type, String _ssx) {
        // Shown first; hidden only in onCompleted, never in onFailure.
        mvpView.showLoading();
        // Unlike the other list presenters, the API method is named LabourSeekList without an
        // account prefix.
        addSubscription(mMapApi.LabourSeekList(_ididen, _time, _source, _type, _ssx), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only msg is forwarded.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
