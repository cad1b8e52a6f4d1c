/*
 * Same contract as `ProjectApi`, except the POST is multipart with one part per map entry.
 * `HttpUtil.postFileRequest` computes `requestCheck` from a separate parameter map, not from these
 * parts.
 */
package cn.dordanor.SlingCart.retrofit;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface UploadFile {
    @GET
    Call<String> getMethod(@Url String url);

    @Multipart
    @POST
    Call<String> postMethod(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @Url String url, @PartMap Map<String, RequestBody> fileParts);
}
