/*
 * Builds one HTTP request and runs it through Retrofit and RxJava 1, then unwraps the JSON
 * envelope for the caller's Subscriber. Builder collects the address, form fields, headers, files
 * and timeout, and the constructor resolves the final address. post, get or uploadMultipart take
 * an ApiService from a static cache keyed by origin and timeout. subscribe runs the call, records
 * it in debug builds, parses the result and delivers callbacks. The client holds the builder's own
 * maps, not copies.
 */
package cn.com.quademex.http;

import android.content.Context;

import cn.com.quademex.base.BaseApplication;
import cn.com.quademex.http.converter.JsonConverterFactory;
import cn.com.quademex.utils.DeviceUtils;
import cn.com.quademex.utils.Logger;
import cn.com.quademex.utils.TimeUtil;
import cn.com.quademex.utils.db.DatabaseOpenHelper;
import cn.com.quademex.utils.db.bean.RecordBean;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 网络请求。参数（addHeader / addParam）以表单字段提交，addExtraHeader 为 HTTP 头。
 * 响应格式：{"code":0,"msg":"...","data":...}；code 不为 0 时以 ApiException(code, msg) 结束于 onError，
 * 否则 data 按 Subscriber 的泛型参数解析后交给 onNext（未声明泛型时为 Gson 解析出的 Map/List/String/Double）。
 * 系统属性 shop.api.base（如 http://127.0.0.1:8080/）设置后，替换每个请求地址的协议、主机和端口。
 * 调试包中每个请求（地址、方法、参数、请求头、时间、响应）记入 RecordBean，在 RecordActivity 查看。
 */
public class ApiClient {

    /**
     * Read each time a client is constructed, so setting or clearing the property affects only
     * requests built afterwards.
     */
    public static final String BASE_URL_PROPERTY = "shop.api.base";
    public static final int CODE_SUCCESS = 0;

    private static final Gson GSON = new Gson();
    private static final Map<String, ApiService> SERVICES = new HashMap<>();

    private final String url;
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final Map<String, File> files;
    private final long timeout;
    private final boolean logging;

    private ApiClient(Builder builder, String baseUrl, String path) {
        String full = path.startsWith("http://") || path.startsWith("https://") ? path : baseUrl + path;
        url = encodeQuery(replaceBase(full));
        params = builder.params;
        headers = builder.headers;
        files = builder.files;
        timeout = builder.timeout;
        logging = builder.logging;
        // Written into the builder's header map, so the header is still there if the same builder
        // builds again.
        if (!builder.cache) headers.put("Cache-Control", "no-cache");
    }

    /**
     * 按系统属性 shop.api.base 替换地址的协议、主机和端口
     */
    static String replaceBase(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        // An unset or empty property leaves the address unchanged.
        if (base == null || base.isEmpty()) return url;
        String origin = HttpManager.getBaseUrl(url);
        // Keeps everything after the prefix HttpManager.getBaseUrl returns and puts it after base,
        // adding the trailing slash base may lack.
        return (base.endsWith("/") ? base : base + "/") + url.substring(origin.length());
    }

    /**
     * 地址中自带的查询参数（如 ?req= 后的 JSON）按表单规则重新编码，{} 等字符不能直接出现在地址中
     */
    static String encodeQuery(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        // Unparseable addresses and addresses without a query are returned as they are.
        if (parsed == null || parsed.querySize() == 0) return url;
        // Clears the query and adds each pair back; queryParameterValue decodes and
        // addQueryParameter re-encodes, so a raw value such as {"a":1} goes out percent-encoded ({
        // as %7B), while an already encoded value comes back the same. Pair order and repeated
        // names are kept.
        HttpUrl.Builder builder = parsed.newBuilder().query(null);
        for (int i = 0; i < parsed.querySize(); i++) {
            builder.addQueryParameter(parsed.queryParameterName(i), parsed.queryParameterValue(i));
        }
        return builder.build().toString();
    }

    /**
     * Drops the cached services, so the next request builds a new OkHttpClient and Retrofit
     * instance.
     */
    public static void reset() {
        synchronized (SERVICES) {
            SERVICES.clear();
        }
    }

    private ApiService service() {
        String baseUrl = HttpManager.getBaseUrl(url);
        // One service per origin and timeout: two requests to the same host with 60000 and 10000
        // ms get separate entries, because the timeout lives in the OkHttpClient.
        String key = baseUrl + "#" + timeout;
        // Lookup and insert happen under one lock, so concurrent callers don't build two services
        // for the same key.
        synchronized (SERVICES) {
            ApiService service = SERVICES.get(key);
            if (service == null) {
                // The single timeout value is used for connect, read and write alike.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                        .readTimeout(timeout, TimeUnit.MILLISECONDS)
                        .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                        .build();
                service = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(client)
                        .addConverterFactory(JsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .build()
                        .create(ApiService.class);
                SERVICES.put(key, service);
            }
            return service;
        }
    }

    public <T> Subscription post(Subscriber<T> subscriber) {
        return subscribe("POST", service().post(url, headers, params), subscriber);
    }

    public <T> Subscription execute(Subscriber<T> subscriber) {
        return post(subscriber);
    }

    public <T> Subscription get(Subscriber<T> subscriber) {
        return subscribe("GET", service().get(url, headers, params), subscriber);
    }

    public <T> Subscription uploadFiles(Subscriber<T> subscriber) {
        return uploadMultipart(subscriber);
    }

    /**
     * 参数和文件一起以 multipart/form-data 提交
     */
    public <T> Subscription uploadMultipart(Subscriber<T> subscriber) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Form fields go first, in insertion order, followed by the files.
        for (Map.Entry<String, String> param : params.entrySet()) {
            parts.add(MultipartBody.Part.createFormData(param.getKey(), param.getValue()));
        }
        for (Map.Entry<String, File> file : files.entrySet()) {
            File value = file.getValue();
            // Files added by setFiles carry the keys "#0", "#1", … and all go out under the field
            // name files; files from addFile use their own key. Each part keeps the file's own
            // name and is sent as application/octet-stream.
            String name = file.getKey().startsWith("#") ? "files" : file.getKey();
            parts.add(MultipartBody.Part.createFormData(name, value.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), value)));
        }
        return subscribe("UPLOAD", service().upload(url, headers, parts), subscriber);
    }

    private <T> Subscription subscribe(final String method, Observable<JSONObject> observable, Subscriber<T> subscriber) {
        // Resolved before subscribing, from the subscriber's runtime class.
        final Type type = resultType(subscriber.getClass());
        // Captured once, when the call is made, and stored with the response or the error.
        final String requestTime = TimeUtil.parseLongDateToString(System.currentTimeMillis(), TimeUtil.df);
        if (logging) Logger.d("ApiClient", url + " " + params);
        // doOnError sits upstream of map, so it records only transport or conversion failures; an
        // ApiException thrown by parse is not recorded here, but map has already recorded the raw
        // response. The request runs on the IO scheduler and the subscriber's callbacks arrive on
        // the main thread.
        return observable.doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                record(method, requestTime, String.valueOf(e));
            }
        }).map(new Func1<JSONObject, T>() {
            @Override
            public T call(JSONObject json) {
                if (logging) Logger.d("ApiClient", url + " -> " + json);
                record(method, requestTime, String.valueOf(json));
                // Runs on the IO thread, so decoding stays off the main thread; anything parse
                // throws reaches the subscriber's onError.
                return parse(json, type);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 调试包中记下这个请求及其响应（或错误）
     */
    private void record(String method, String requestTime, String answer) {
        Context context = BaseApplication.getContext();
        // Records only when an application context exists and the app is debuggable; other builds
        // never touch the database here.
        if (context == null || !DeviceUtils.isDebuggable(context)) return;
        try {
            DatabaseOpenHelper.getHelper(context).getRecordDao().create(
                    new RecordBean(url, method, GSON.toJson(params), GSON.toJson(headers), requestTime, answer));
        } catch (SQLException e) {
            Logger.e(String.valueOf(e));
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T parse(JSONObject json, Type type) {
        // A null body is reported with code -1.
        if (json == null) throw new ApiException(-1, "数据解析错误");
        // A missing code also becomes -1, so such a body fails with its msg, or with an empty
        // message when msg is missing too.
        int code = json.optInt("code", -1);
        if (code != CODE_SUCCESS) throw new ApiException(code, json.optString("msg"));
        Object data = json.opt("data");
        // An absent or JSON-null data passes null to onNext.
        if (data == null || data == JSONObject.NULL) return null;
        // String data is quoted back into JSON so that Gson reads it as a string: data abc becomes
        // "abc" and gives abc to a String subscriber. Objects, arrays, numbers and booleans use
        // their own JSON text.
        String raw = data instanceof String ? JSONObject.quote((String) data) : data.toString();
        return (T) GSON.fromJson(raw, type);
    }

    /**
     * Subscriber 子类（如 new ApiSubscriber<X>(){}）声明的泛型参数；未声明时为 Object
     */
    static Type resultType(Class<?> cls) {
        // Walks up from the subscriber's class to Subscriber itself and takes the first generic
        // superclass whose first argument is concrete; e.g. an anonymous subclass of X<List<Foo>>
        // gives List<Foo>. A type variable, as in a class declared X<T> extends Subscriber<T>, is
        // skipped and the walk goes on.
        for (Class<?> c = cls; c != null && c != Subscriber.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType) return arg;
            }
        }
        return Object.class;
    }

    /**
     * Every setter returns the builder for chaining; baseUrl, url, addParam, timeout and build
     * forward to their counterparts baseUrl2, apiPath, addHeader, connectTimeout and build2.
     */
    public static class Builder {
        private String baseUrl = "";
        private String path = "";
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, File> files = new LinkedHashMap<>();
        /**
         * Default is 60 seconds, in milliseconds.
         */
        private long timeout = 60 * 1000L;
        private boolean logging;
        /**
         * When false, the constructor adds Cache-Control: no-cache.
         */
        private boolean cache = true;

        public Builder(Context context) {
        }

        public Builder baseUrl2(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder apiPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * 请求参数（表单字段），多为 ("req", RequestParams)
         */
        public Builder addHeader(String key, String value) {
            // Goes into the form fields, not the HTTP headers; a repeated key replaces the earlier
            // value.
            params.put(key, value);
            return this;
        }

        /**
         * HTTP 头
         */
        public Builder addExtraHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public Builder connectTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder enableLogging(boolean logging) {
            this.logging = logging;
            return this;
        }

        public Builder addFile(String name, File file) {
            files.put(name, file);
            return this;
        }

        public Builder setFiles(List<File> list) {
            for (int i = 0; i < list.size(); i++) {
                // Keys are list positions, so a second setFiles call overwrites the entries at the
                // same positions and keeps any extra ones from a longer earlier list.
                files.put("#" + i, list.get(i));
            }
            return this;
        }

        public ApiClient build2() {
            return new ApiClient(this, baseUrl, path);
        }

        public Builder baseUrl(String baseUrl) {
            return baseUrl2(baseUrl);
        }

        public Builder url(String url) {
            return apiPath(url);
        }

        public Builder addParam(String key, String value) {
            return addHeader(key, value);
        }

        public Builder timeout(long timeout) {
            return connectTimeout(timeout);
        }

        public Builder cache(boolean cache) {
            this.cache = cache;
            return this;
        }

        public ApiClient build() {
            return build2();
        }
    }
}
