/*
 * Receives the outcome of a request: server success, a server-side non-200 code, or a network or
 * parse failure.
 */
package cn.dordanor.SlingCart.retrofit;

public interface RequestCallback {
    //请求结果判断操作 code=200 code≠200
    void onSuccess(String entity, String message);

    void onSuccessFalse(String message);

    //没网或其他问题
    void onFailure(Throwable t);
}
