/*
 * Sends a group-seek edit request through mMapApi.GroupSeekEdit and reports to a BaseView. After
 * the constructor attaches the view, GroupSeekEdit shows loading and registers the call with
 * addSubscription. The callback hands success data or the failure message to the view, and
 * onCompleted hides loading.
 */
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
    public void GroupSeekEdit(String timeStamp,String requestCheck, String id, String seekId, String editType) {
        mvpView.showLoading();
        // Keep the same positional order as mMapApi.GroupSeekEdit: the four request strings, then
        // editType. Swapping strings still compiles.
        addSubscription(mMapApi.GroupSeekEdit(timeStamp,requestCheck,id,seekId,editType), new MySubsriber<>(new ApiCallback<Object>() {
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
                // hideLoading is called here and not in onSuccess or onFailure, so ending the
                // loading state depends on completion being signalled.
                mvpView.hideLoading();
            }
        }));

    }

}
