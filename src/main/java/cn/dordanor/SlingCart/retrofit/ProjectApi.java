/*
 * Retrofit service that returns raw string bodies, with the relative URL given on each call. The
 * POST form-encodes `fieldMap` and carries the `timeStamp` and `requestCheck` headers that
 * `HttpUtil` computes.
 */
package cn.dordanor.SlingCart.retrofit;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ProjectApi {

    @GET
    Call<String> getMethod(@Url String url);

    @FormUrlEncoded
    @POST
    Call<String> postMethod(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @Url String url, @FieldMap Map<String, Object> fieldMap);
}
