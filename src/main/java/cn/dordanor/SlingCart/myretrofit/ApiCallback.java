/*
 * Receives a request's result model, its failure code and message, or completion.
 */
package cn.dordanor.SlingCart.myretrofit;

public interface ApiCallback<M> {

    void onSuccess(M model);

    void onFailure(int code, String msg);
    
    void onCompleted();
}
