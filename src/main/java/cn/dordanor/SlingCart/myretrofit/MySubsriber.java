/*
 * Connects an RxJava Subscriber to an ApiCallback. Each value goes to onSuccess, and an error
 * becomes onFailure with the HTTP status code, or 0 for other failures. onCompleted is forwarded
 * both after an error and at normal completion.
 */
package cn.dordanor.SlingCart.myretrofit;

import retrofit2.HttpException;
import rx.Subscriber;

public class MySubsriber<T> extends Subscriber<T> {
    private final ApiCallback<T> apiCallback;

    public MySubsriber(ApiCallback<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onNext(T t) {
        apiCallback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // For example, an HTTP 404 reports 404 with its status message, while a network exception
        // reports 0 with the exception's message.
        if (e instanceof HttpException) {
            apiCallback.onFailure(((HttpException) e).code(), ((HttpException) e).message());
        } else {
            apiCallback.onFailure(0, e.getMessage());
        }
        // ApiCallback: the loading indicator is hidden only in onCompleted
        apiCallback.onCompleted();
    }

    @Override
    public void onCompleted() {
        apiCallback.onCompleted();
    }
}
