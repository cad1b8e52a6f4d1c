/*
 * Loads a paged work list for one id through mMapApi.groupSeekWorkList and reports to a BaseView.
 * The constructor attaches the view. The request method shows loading and registers the call with
 * addSubscription, and the callback forwards the result or the failure message and hides loading
 * once complete.
 */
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
     * Takes only timeStamp, requestCheck, id and page, with no filter argument.
     */
    public void groupSeekWorkList(String timeStamp, String requestCheck, String id, String page) {
        mvpView.showLoading();
        addSubscription(mMapApi.groupSeekWorkList(timeStamp,requestCheck,id,page), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                mvpView.onSuccess(bean);
            }
            @Override
            public void onFailure(int code, String msg) {
                // The int code is dropped, so the view sees only the message text.
                mvpView.onFailed(msg);
            }
            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));

    }
}
