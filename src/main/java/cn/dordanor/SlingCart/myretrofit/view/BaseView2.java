/*
 * A third copy with BaseView2-prefixed names, so it does not clash with the other two.
 */
package cn.dordanor.SlingCart.myretrofit.view;

public interface BaseView2<T> {
    void showBaseView2Loading();

    void hideBaseView2Loading();

    void onBaseView2Success(T object);

    void onBaseView2Failed(String des);
}
