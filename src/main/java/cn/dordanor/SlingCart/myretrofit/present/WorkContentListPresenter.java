/*
 * Fetches the work content list and forwards its result, error text and loading state to the
 * attached BaseView.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class WorkContentListPresenter extends BasePresenter<BaseView> {

    public WorkContentListPresenter(BaseView view) {
        // attachView runs here, because workContentList uses mvpView as soon as it is called.
        attachView(view);
    }

    /**
     * Shows loading, then requests the content list through the shared
     * subscriber.
     */
    public void workContentList(String timeStamp,String requestCheck){
        mvpView.showLoading();

        // Only the timestamp and check string are sent; this request takes no id or page.
        addSubscription(mMapApi.workContentList(timeStamp,requestCheck),new MySubsriber<>
                (new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        // The result is handed over as a raw Object, with no parsing in the
                        // presenter.
                        mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The failure code is dropped; only the message reaches the view.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        // Loading is hidden only when onCompleted fires.
                        mvpView.hideLoading();
                    }
                }));
    }
}
