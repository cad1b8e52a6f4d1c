/*
 * Changes a password by sending the old and new values for an id, and reports the outcome to a
 * BaseView. Construction attaches the view. ModifyPwd raises loading, subscribes and relays the
 * callback events.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class ModifyPwdPresenter extends BasePresenter<BaseView> {
    public ModifyPwdPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * Five positional strings are forwarded unchanged. Their order must match mMapApi.ModifyPwd.
     */
    public void ModifyPwd(String timeStamp,String requestCheck,String id,String oldPwd,String newPwd) {
        mvpView.showLoading();
        // oldPwd and newPwd sit next to each other as plain strings, so passing them the other way
        // round would compile without complaint.
        addSubscription(mMapApi.ModifyPwd(timeStamp, requestCheck, id,oldPwd,newPwd), new MySubsriber<>(new ApiCallback<Object>() {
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
