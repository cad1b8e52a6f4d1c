package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

/**
 * 班组寻找
 */

public class GroupSeekPresenter extends BasePresenter<BaseView> {


    public GroupSeekPresenter(BaseView view) {
        attachView(view);
    }

    //班组寻找
    public void groupSeek(String access_token,String signature, String timestamp, String ver, String team_name, String team_kind, String price, String address, String labor_force, String design_insurance_mark, String steel_mark, String class_past) {
        mvpView.showLoading();
        // Twelve strings go in a fixed order. Every parameter has the same type, so reordering
        // here or in mMapApi.groupSeek still compiles but sends values under the wrong names.
        addSubscription(mMapApi.groupSeek(access_token,signature,timestamp,ver,team_name,team_kind,price,address,labor_force,design_insurance_mark,steel_mark,class_past), new MySubsriber<>(new ApiCallback<Object>() {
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
                // Loading is hidden only from onCompleted.
                mvpView.hideLoading();
            }
        }));

    }
}
