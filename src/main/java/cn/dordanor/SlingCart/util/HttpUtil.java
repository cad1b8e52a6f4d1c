/*
 * Sends signed POST requests through Retrofit to `SysConstant.SERVER_URL` and turns each reply
 * into a `RequestCallback` call. Each request sends a millisecond timestamp header and a
 * `requestCheck` header: the lowercase MD5 of the joined parameters, then the timestamp, then
 * `SysConstant.salt`. The body is parsed into `BaseBean`; code "200" goes to `onSuccess`, other
 * codes to `onSuccessFalse`, and an unparseable or missing body or a transport error to
 * `onFailure`. Every request method builds a new `Retrofit` and `OkHttpClient`. A single static
 * progress dialog is shared by all requests.
 */
package cn.dordanor.SlingCart.util;

import android.app.ProgressDialog;
import android.content.Context;

import cn.dordanor.SlingCart.retrofit.ProjectApi;
import cn.dordanor.SlingCart.retrofit.RequestCallback;
import cn.dordanor.SlingCart.retrofit.UploadFile;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.retrofit.stringjson.StringConverterFactory;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HttpUtil {

    /**
     * One dialog for all requests. If two requests with dialogs overlap, whichever finishes first
     * cancels the dialog opened by the other.
     */
    private static ProgressDialog waitDialog;

    //postString请求，传值
    public static void postRequest(Context context, final String showDialog, String urlpath, HashMap<String, Object> map, final RequestCallback requestCallback) {
        // A `null` `showDialog` means no spinner; any other value becomes the spinner's message.
        if (showDialog != null) {
            showDialog(showDialog, context);
        }

        // Retrofit needs the base URL to end with "/", and `urlpath` is resolved against it.
        Retrofit mRetrofit = new Retrofit.Builder().baseUrl(SysConstant.SERVER_URL).addConverterFactory(StringConverterFactory.create()).client(HttpUtil.getLogging()).build();
        // The same timestamp goes into both the header and the signature, so the two match.
        long timeStamp = System.currentTimeMillis();
        ProjectApi view = mRetrofit.create(ProjectApi.class);
        Call<String> callMsg = view.postMethod(
                String.valueOf(timeStamp),
                // 第二参数 requestCheck 请求校验参数 方式
                //第一 将提交方法传过来的参数 拼接起来
                //第二 拼接时间戳
                //第三 将盐值（常量）拼接到上式后面，MD5后转小写
                EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map) + timeStamp + SysConstant.salt).toLowerCase(),
                urlpath, map);
        callMsg.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // For non-2xx responses Retrofit gives a `null` body, and Gson returns `null` for
                // it. A 500 therefore reaches `onFailure` as "HTTP 500".
                BaseBean baseBean = (new Gson()).fromJson(response.body(), BaseBean.class);
                if (baseBean != null) {
                    // The code is compared as the string "200", so the body must carry a `code`
                    // field.
                    if (baseBean.code.equals("200")) {
                        requestCallback.onSuccess(response.body(),baseBean.message);
                    } else {
                        requestCallback.onSuccessFalse(baseBean.message);
                    }
                } else {
                    requestCallback.onFailure(new Exception("HTTP " + response.code()));
                }

                // The spinner is closed only after the callback has run, so it is still visible
                // while the callback executes.
                if (showDialog != null) {
                    if (waitDialog != null && waitDialog.isShowing())
                        waitDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network, conversion or cancellation errors go straight to the caller.
                requestCallback.onFailure(t);
                if (showDialog != null) {
                    if (waitDialog != null && waitDialog.isShowing())
                        waitDialog.cancel();
                }

            }
        });
    }

    /**
     * Multipart variant. Only `map` is sent as request parts, while `param` is used only to
     * compute the signature.
     */
    public static void postFileRequest(Context context, final String showDialog, String urlpath, Map<String, RequestBody> map, Map<String, Object> param, final RequestCallback requestCallback) {
        if (showDialog != null) {
            showDialog(showDialog, context);
        }

        // Built the same way as in `postRequest`, with a new client for each request.
        Retrofit mRetrofit = new Retrofit.Builder().baseUrl(SysConstant.SERVER_URL).addConverterFactory(StringConverterFactory.create()).client(HttpUtil.getLogging()).build();
        long timeStamp = System.currentTimeMillis();
        UploadFile view = mRetrofit.create(UploadFile.class);
        Call<String> callMsg = view.postMethod(
                String.valueOf(timeStamp),
                // 第二参数 requestCheck 请求校验参数 方式
                //第一 将提交方法传过来的参数 拼接起来
                //第二 拼接时间戳
                //第三 将盐值（常量）拼接到上式后面，MD5后转小写
                EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(param) + timeStamp + SysConstant.salt).toLowerCase(),
                urlpath, map);
        callMsg.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Same result routing as `postRequest`.
                BaseBean baseBean = (new Gson()).fromJson(response.body(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.code.equals("200")) {
                        requestCallback.onSuccess(response.body(),baseBean.message);
                    } else {
                        requestCallback.onSuccessFalse(baseBean.message);
                    }
                } else {
                    requestCallback.onFailure(new Exception("HTTP " + response.code()));
                }

                if (showDialog != null) {
                    if (waitDialog != null && waitDialog.isShowing())
                        waitDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                requestCallback.onFailure(t);
                if (showDialog != null) {
                    if (waitDialog != null && waitDialog.isShowing())
                        waitDialog.cancel();
                }

            }
        });
    }

    /**
     * Cancels any dialog that is still showing before replacing the shared reference. Otherwise
     * the old one would stay on screen with nothing left to close it.
     */
    public static void showDialog(String showText, Context context) {
        if (waitDialog != null && waitDialog.isShowing())
            waitDialog.cancel();
        waitDialog = new ProgressDialog(context);
        waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back can dismiss the spinner, but touches outside it cannot.
        waitDialog.setCancelable(true);
        waitDialog.setMessage(showText);
        waitDialog.setCanceledOnTouchOutside(false);
        if (!waitDialog.isShowing())
            waitDialog.show();
    }

    /**
     * Returns an `OkHttpClient` with default settings and no interceptors.
     */
    public static OkHttpClient getLogging() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        return client.build();
    }

}
