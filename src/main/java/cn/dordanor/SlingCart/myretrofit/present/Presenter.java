/*
 * Declares the attach and detach pair that presenters implement for a view type V.
 */
package cn.dordanor.SlingCart.myretrofit.present;

public interface Presenter<V> {
    void attachView(V mvpView);

    void detachView();
}
