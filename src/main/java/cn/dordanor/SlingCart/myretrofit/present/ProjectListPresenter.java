/*
 * Loads a page of projects for an id and relays the result to a BaseView. Construction attaches
 * the view. ProjectList raises loading, subscribes the mMapApi call and forwards the callbacks.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class ProjectListPresenter extends BasePresenter<BaseView>{
    public ProjectListPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * timeStamp, requestCheck, id and page are forwarded unchanged in this order. None is checked
     * for null or empty here.
     */
    public void ProjectList(String timeStamp,String requestCheck,String id,String page) {
        mvpView.showLoading();
        addSubscription(mMapApi.ProjectList(timeStamp, requestCheck, id, page), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                mvpView.onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The numeric failure code is dropped, and the view sees only msg.
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                // hideLoading is reached only through onCompleted.
                mvpView.hideLoading();

            }
        }));
    }
}
