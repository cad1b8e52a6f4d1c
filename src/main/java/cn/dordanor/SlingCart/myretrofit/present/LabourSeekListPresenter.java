/*
 * Fetches a filtered, paged list of labour seeks and relays the response to a BaseView.
 * Construction attaches the view. labourSeekList shows loading, subscribes the request and hands
 * the result, the error message or completion back to it.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class LabourSeekListPresenter extends BasePresenter<BaseView>{
    public LabourSeekListPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * The nine strings, from longlat through page, reach mMapApi.labourSeekList in this order.
     * Every one is a String, so a swapped pair still compiles.
     */
    public void labourSeekList(String timeStamp,String requestCheck,String longlat,String iden,String sequence,String areaId,String workCateId,String level,String page) {
        mvpView.showLoading();
        addSubscription(mMapApi.labourSeekList(timeStamp, requestCheck, longlat, iden, sequence, areaId, workCateId, level, page), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                mvpView.onSuccess(res);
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
