package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

/**
 * 班组寻找编辑
 */

public class GroupSeekEditPresenter extends BasePresenter<BaseView> {

    public GroupSeekEditPresenter(BaseView view) {
        attachView(view);
    }
//班组寻找编辑
    public void GroupSeekEdit(String access_token,String signature, String timestamp, String ver, String team_id) {
        mvpView.showLoading();
        // Keep the same positional order as mMapApi.GroupSeekEdit: the four request strings, then
        // team_id. Swapping strings still compiles.
        addSubscription(mMapApi.GroupSeekEdit(access_token,signature,timestamp,ver,team_id), new MySubsriber<>(new ApiCallback<Object>() {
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
                // This is the only call that hides loading; onFailure leaves that to this
                // callback.
                mvpView.hideLoading();
            }
        }));

    }

}
