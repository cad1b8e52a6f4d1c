package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class UpdateJpushTokenPresenter extends BasePresenter<BaseView> {

    public UpdateJpushTokenPresenter(BaseView view) {
        attachView(view);
    }

    /**
     * All five strings go to mMapApi in this order; showLoading runs even though this only updates
     * a token.
     */
    public void UpdateJpushToken(String member_id,String token,String version,String client,String imsi){
        mvpView.showLoading();

        addSubscription(mMapApi.UpdateJpushToken(member_id,token,version,client,imsi),new
                MySubsriber<>
                (new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        mvpView.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only msg reaches the view; the code is ignored, and loading is hidden
                        // only by onCompleted.
                        mvpView.onFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
