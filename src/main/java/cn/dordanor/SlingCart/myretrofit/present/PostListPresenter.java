package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class PostListPresenter extends BasePresenter<BaseView>{
    public PostListPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * page is the first argument here, not the last as in most list presenters. Keep it in step
     * with mMapApi.postList.
     */
    public void postList( String page, String id, String two_id) {
        mvpView.showLoading();
        addSubscription(mMapApi.postList(page, id, two_id), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                ((BaseView) mvpView).onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure code is discarded.
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                mvpView.hideLoading();

            }
        }));
    }
}
