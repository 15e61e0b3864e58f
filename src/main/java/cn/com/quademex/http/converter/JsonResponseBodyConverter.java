/*
 * Reads the whole response body as a string and parses it into a JSONObject.
 */
package cn.com.quademex.http.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 将响应体解析为JSONObject，解析失败时返回null
 */
final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public JsonResponseBodyConverter() {
        super();
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseJson(value);
    }
    public T parseJson(ResponseBody value) throws IOException {
        JSONObject json = null;
        try {
            // string() consumes the full body. An array or malformed text throws JSONException,
            // and json then stays null.
            json = new JSONObject(value.string());
        } catch (JSONException e) {
        }
        return (T)json;
    }
}
