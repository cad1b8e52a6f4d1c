package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

/**
 * Same flow as the group seek detail, keyed by a personal seek id.
 */
public class AccountLabourSeekDetailPresenter extends BasePresenter<BaseView> {


    public AccountLabourSeekDetailPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * 个人找活详情
     *
     * @param _ididen    用户标识
     * @param _time      时间戳
     * @param _source    组件来源 1：安卓 ；2：ios
     * @param _labourSeek 找活id
     */
    public void accountLabourSeekDetail(String _ididen, String _time, String _source, String _labourSeek) {
        mvpView.showLoading();
        addSubscription(mMapApi.accountLabourSeekDetail(_ididen, _time, _source, _labourSeek), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                // Raw Object result; the view must cast it.
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // code is dropped before reaching the view.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }
}
