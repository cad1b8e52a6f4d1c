package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class LabourSeekPresenter extends BasePresenter<BaseView> {
    public LabourSeekPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * Twelve positional strings are forwarded unchanged. None is checked for null or empty here,
     * and any reordering must be mirrored in mMapApi.labourSeek.
     */
    public void labourSeek(String labour_id,String labour_one,String labour_two,String city_id,String area_id,String money,String number,String type,String cate_id,String user_id,String user_name,String contact) {
        mvpView.showLoading();
        addSubscription(mMapApi.labourSeek(labour_id, labour_one, labour_two, city_id, area_id, money, number, type, cate_id, user_id, user_name, contact), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                ((BaseView) mvpView).onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The view gets only the message text; the failure code is discarded.
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                mvpView.hideLoading();

            }
        }));
    }
}
