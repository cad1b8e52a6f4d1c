package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.myretrofit.ApiCallback;
import cn.dordanor.SlingCart.myretrofit.MySubsriber;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;

public class ProjectListPresenter extends BasePresenter<BaseView>{
    public ProjectListPresenter(BaseView mvpView) {
        attachView(mvpView);
    }

    /**
     * projectid, city_id, page and userid are forwarded unchanged in this order. None is checked
     * for null or empty here.
     */
    public void ProjectList(String projectid,String city_id,String page,String userid) {
        mvpView.showLoading();
        addSubscription(mMapApi.ProjectList(projectid, city_id, page, userid), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object res) {
                ((BaseView) mvpView).onSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only msg reaches the view.
                mvpView.onFailed(msg);

            }


            @Override
            public void onCompleted() {

                mvpView.hideLoading();

            }
        }));
    }
}
