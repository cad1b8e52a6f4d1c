package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class LabourSeekListPresenter extends BasePresenter<BaseView>{
    public LabourSeekListPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * Nine positional strings, including page for paging. Their order must match
     * mMapApi.labourSeekList, since a swap between string arguments still compiles.
     */
    public void labourSeekList(String labour_id,String city_id,String area_id,String front_one,String front_two,String type,String cate_id,String page,String userid) {
        mvpView.showLoading();
        addSubscription(mMapApi.labourSeekList(labour_id, city_id, area_id, front_one, front_two, type, cate_id, page, userid), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                ((BaseView) mvpView).onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                // Loading is hidden only here, not in onFailure.
                mvpView.hideLoading();

            }
        }));
    }
}
