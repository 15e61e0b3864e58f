/*
 * Sends a request value as its toString() text, labelled as UTF-8 JSON.
 */
package cn.com.quademex.http.converter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");

    public JsonRequestBodyConverter() {
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }

    public RequestBody toRequestBody(T value) throws IOException {
        // A JSONObject value yields its JSON text here. For any other type the body is whatever
        // that type's toString returns.
        return RequestBody.create(mediaType, value.toString());
    }
}
