/*
 * Base for presenters that call the server through a Retrofit MapApi and report to a view of type
 * V. attachView must run before any request: it stores the view and builds mMapApi against
 * Constant.Base_Url, with Gson parsing and RxJava call adapters. Requests handed to
 * addSubscription are collected in one lazily created CompositeSubscription, which detachView
 * unsubscribes after dropping the view.
 */
package cn.dordanor.SlingCart.myretrofit.present;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.myretrofit.MapApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V> implements Presenter<V> {
    public V mvpView;
    protected MapApi mMapApi;
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
        mMapApi = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(MapApi.class);
    }

    @Override
    public void detachView() {
        this.mvpView = null;
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Subscribes on the io scheduler and observes on the Android main thread, so the subscriber
     * may touch views directly.
     */
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
