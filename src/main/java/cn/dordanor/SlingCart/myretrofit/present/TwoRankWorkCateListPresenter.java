/*
 * Fetches the two-rank work category list and reports the untyped result, any error text and the
 * loading state to the attached BaseView.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class TwoRankWorkCateListPresenter extends BasePresenter<BaseView> {

    public TwoRankWorkCateListPresenter(BaseView view) {
        // Attaching in the constructor lets twoRankWorkCateList use mvpView without setup of its
        // own.
        attachView(view);
    }

    public void twoRankWorkCateList(String timeStamp,String requestCheck){
        mvpView.showLoading();

        addSubscription(mMapApi.twoRankWorkCateList(timeStamp,requestCheck),new MySubsriber<>
                (new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        // The model is passed on as a plain Object, so the view must cast it to
                        // whatever type it expects.
                        mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        // Only this callback hides loading; onFailure does not hide it itself.
                        mvpView.hideLoading();
                    }
                }));
    }
}
