/*
 * Loads group-seek listings through mMapApi.groupSeekList and reports to a BaseView, passing
 * longlat, sequence, areaId, certifyTypeId and page after the two request strings. Loading starts
 * before the call is registered with addSubscription. The callback forwards the result or the
 * failure message, and ends loading on completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

/**
 * 班组寻找列表
 */

public class GroupSeekListPresenter extends BasePresenter<BaseView> {

    public GroupSeekListPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * page is a string passed straight through, with no paging arithmetic or range check here, so
     * the caller must format it.
     */
    public void groupSeekList(String timeStamp, String requestCheck, String longlat, String sequence, String areaId ,String certifyTypeId ,String page ) {
        mvpView.showLoading();
        addSubscription(mMapApi.groupSeekList(timeStamp,requestCheck,longlat,sequence,areaId,certifyTypeId,page), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                // The bean is passed on as an untyped Object; this presenter does no parsing into
                // list items.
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
