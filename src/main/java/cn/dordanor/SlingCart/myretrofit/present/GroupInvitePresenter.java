package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class GroupInvitePresenter extends BasePresenter<BaseView> {

    public GroupInvitePresenter(BaseView view) {
        attachView(view);
    }

    public void groupInvite(String access_token, String signature, String timestamp, String ver, String id, String begin_time, String end_time, String address, String labour_sort, String validity_conditions,String people_number,String price,String people_sort, String officer) {
        mvpView.showLoading();
        // All fourteen arguments are strings, so a misordered pair compiles and sends the wrong
        // fields; keep this order identical to mMapApi.groupInvite.
        addSubscription(mMapApi.groupInvite(access_token,signature,timestamp,ver,id,begin_time,end_time,address,labour_sort,validity_conditions,people_number,price,people_sort,officer), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                mvpView.onSuccess(bean);
            }
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }
            @Override
            public void onCompleted() {
                // Loading is cleared only here; neither onSuccess nor onFailure hides it.
                mvpView.hideLoading();
            }
        }));

    }
}
