/*
 * Callbacks a screen implements so a presenter can show loading and report results.
 */
package cn.dordanor.SlingCart.myretrofit.view;

public interface BaseView<T> {
    void showLoading();

    void hideLoading();

    void onSuccess(T object);

    void onFailed(String des);
}
