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
     * page_size and page_index are strings passed straight through, with no paging arithmetic or
     * range check here, so the caller must format them.
     */
    public void groupSeekList(String access_token, String signature, String timestamp, String ver, String num ,String page_size ,String page_index ) {
        mvpView.showLoading();
        addSubscription(mMapApi.groupSeekList(access_token,signature,timestamp,ver,num,page_size,page_index), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                mvpView.onSuccess(bean);
            }
            @Override
            public void onFailure(int code, String msg) {
                // The failure code is discarded before reaching the view.
                mvpView.onFailed(msg);
            }
            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));

    }
}
