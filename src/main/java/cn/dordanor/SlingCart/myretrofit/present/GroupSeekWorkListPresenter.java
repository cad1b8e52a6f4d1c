package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

/**
 * 班组寻找工种清单
 */

public class GroupSeekWorkListPresenter extends BasePresenter<BaseView> {

    public GroupSeekWorkListPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * Takes only the four common request strings, with no filter or paging argument.
     */
    public void groupSeekWorkList(String access_token, String signature, String timestamp, String ver) {
        mvpView.showLoading();
        addSubscription(mMapApi.groupSeekWorkList(access_token,signature,timestamp,ver), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                // The view gets an untyped Object and must know the response shape itself.
                mvpView.onSuccess(bean);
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
