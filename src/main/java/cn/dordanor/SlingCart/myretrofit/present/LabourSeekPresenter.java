/*
 * Submits a labour-seek record built from twelve string fields and reports the outcome to a
 * BaseView. The view attached in the constructor receives showLoading first. The subscribed
 * callback then forwards success, failure or completion.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class LabourSeekPresenter extends BasePresenter<BaseView> {
    public LabourSeekPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * Each argument, including nativePalceId as it stands, must line up with the parameter at the
     * same position in mMapApi.labourSeek. The compiler cannot tell these strings apart.
     */
    public void labourSeek(String timeStamp,String requestCheck,String id,String editId,String workContentId,String experienceYear,String nativePalceId,String areaId,String address,String longlat,String experienceDescription,String intention) {
        mvpView.showLoading();
        addSubscription(mMapApi.labourSeek(timeStamp, requestCheck, id, editId, workContentId, experienceYear, nativePalceId, areaId, address, longlat, experienceDescription, intention), new MySubsriber<>(new ApiCallback<Object>() {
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

                // hideLoading is reached only through onCompleted, not from onSuccess or
                // onFailure.
                mvpView.hideLoading();

            }
        }));
    }
}
