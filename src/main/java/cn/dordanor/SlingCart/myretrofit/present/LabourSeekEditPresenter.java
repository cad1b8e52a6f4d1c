/*
 * Sends a labour-seek edit request through mMapApi and reports its outcome to the attached
 * BaseView. The constructor attaches the view. LabourSeekEdit raises the loading indicator and
 * subscribes the request, and the callback then forwards a success, a failure or a completion to
 * that view.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class LabourSeekEditPresenter extends BasePresenter<BaseView> {
    public LabourSeekEditPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    public void LabourSeekEdit(String timeStamp,String requestCheck,String id,String seekId,String editType) {
        mvpView.showLoading();
        // onFailure drops the numeric code, so the view sees only msg.
        addSubscription(mMapApi.LabourSeekEdit(timeStamp, requestCheck, id, seekId, editType), new MySubsriber<>(new ApiCallback<Object>() {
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
