/*
 * Retrofit interface in which each call takes the full URL at call time plus a header map. post
 * sends form fields, get sends query parameters, upload sends multipart parts, and downloadRange
 * streams a raw body. Its Range header, for example "bytes=1024-", asks for the body from byte
 * 1024 on, and @Streaming keeps Retrofit from buffering the whole body in memory.
 */
package cn.com.quademex.http;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * ApiClient 的接口定义，响应体由 JsonConverterFactory 转为 JSONObject
 */
public interface ApiService {

    /**
     * Form-encoded POST, where params become the body fields.
     */
    @FormUrlEncoded
    @POST
    Observable<JSONObject> post(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @GET
    Observable<JSONObject> get(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @Multipart
    @POST
    Observable<JSONObject> upload(@Url String url, @HeaderMap Map<String, String> headers, @Part List<MultipartBody.Part> parts);

    /**
     * 断点下载
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadRange(@Header("Range") String range, @Url String url, @HeaderMap HashMap<String, String> headers);
}
