/*
 * Fetches the work categories under one kind id and reports the result, errors and loading state
 * to the attached BaseView.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class WorkCateListPresenter extends BasePresenter<BaseView> {

    public WorkCateListPresenter(BaseView view) {
        // The view is attached before use because workCateList calls mvpView with no null check.
        attachView(view);
    }

    /**
     * Requests the work categories for kindId; loading is shown before the call
     * starts.
     */
    public void workCateList(String timeStamp,String requestCheck,String kindId){
        mvpView.showLoading();

        // kindId is forwarded unchanged after timeStamp and requestCheck, in the order the API
        // method takes them.
        addSubscription(mMapApi.workCateList(timeStamp,requestCheck,kindId),new MySubsriber<>
                (new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        // The category list reaches the view as an untyped Object.
                        mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The int code is not forwarded; the view only sees msg.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        // Hiding loading is left to onCompleted alone.
                        mvpView.hideLoading();
                    }
                }));
    }
}
