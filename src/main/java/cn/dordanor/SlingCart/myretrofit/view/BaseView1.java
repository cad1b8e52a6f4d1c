/*
 * BaseView's four callbacks under distinct names, so one class can implement both.
 */
package cn.dordanor.SlingCart.myretrofit.view;

public interface BaseView1<T> {
    void showDataLoading();

    void hideDataLoading();

    void onDataSuccess(T object);

    void onDataFailed(String des);
}
