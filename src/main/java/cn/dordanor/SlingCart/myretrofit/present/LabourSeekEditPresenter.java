package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class LabourSeekEditPresenter extends BasePresenter<BaseView> {
    public LabourSeekEditPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * Loading is shown before subscribing so a completion callback can never hide it first. All
     * arguments are positional strings, so a swapped pair still compiles.
     */
    public void LabourSeekEdit(String city_id,String upload_id,String money,String mobile,String number) {
        mvpView.showLoading();
        addSubscription(mMapApi.LabourSeekEdit(city_id, upload_id, money, mobile, number), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                ((BaseView) mvpView).onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only msg reaches the view; the numeric code is dropped.
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                mvpView.hideLoading();

            }
        }));
    }
}
