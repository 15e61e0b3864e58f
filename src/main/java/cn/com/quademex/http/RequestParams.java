/*
 * Builds the JSON "req" envelope sent with requests: top-level fields for the call, the session,
 * the signature and the device, plus a "data" object of business parameters. The Builder reads the
 * device id and network type from the Context up front and collects the rest through chainable
 * setters or their aliases. build() then copies the values into a Gson JsonObject whose toString()
 * is the text that gets sent. For example, setSchema("sign").setType("getSignKey").putData("page",
 * 1) yields schema "sign", type "getSignKey", deviceType "1" and "data":{"page":1}.
 */
package cn.com.quademex.http;

import android.content.Context;

import cn.com.quademex.utils.DeviceUtils;
import cn.com.quademex.utils.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 请求参数 req：{"schema":..., "type":..., "jsessionId":..., "signKey":..., "deviceId":..., "deviceType":...,
 * "netWorkType":..., "data":{...}}，toString() 即其 JSON
 */
public class RequestParams {

    private static final Gson GSON = new Gson();

    /**
     * Built once in the constructor; toString serialises it on every call.
     */
    private final JsonObject req;

    private RequestParams(Builder builder) {
        req = new JsonObject();
        req.addProperty("schema", builder.schema);
        req.addProperty("type", builder.type);
        req.addProperty("jsessionId", builder.jsessionId);
        req.addProperty("signKey", builder.signKey);
        req.addProperty("deviceId", builder.deviceId);
        req.addProperty("deviceType", builder.deviceType);
        req.addProperty("netWorkType", builder.netWorkType);
        // data is an object even when nothing was put, in which case it is empty.
        req.add("data", builder.data);
    }

    @Override
    public String toString() {
        return req.toString();
    }

    public static class Builder {
        private String schema;
        private String type;
        private String jsessionId;
        private String signKey;
        private String deviceId;
        /**
         * Defaults to "1", which marks Android; setDeviceType overrides it.
         */
        private String deviceType = "1";// 1 Android
        private String netWorkType;
        private final JsonObject data = new JsonObject();

        public Builder(Context context) {
            // Both values are read once, when the Builder is created; the setters below can
            // replace them.
            deviceId = DeviceUtils.getIMEI(context);
            netWorkType = Utils.getNetworkType(context);
        }

        public Builder setSchema(String schema) {
            this.schema = schema;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setJsessionId(String jsessionId) {
            this.jsessionId = jsessionId;
            return this;
        }

        public Builder setSignKey(String signKey) {
            this.signKey = signKey;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setDeviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder setNetWorkType(String netWorkType) {
            this.netWorkType = netWorkType;
            return this;
        }

        /**
         * 业务参数：字符串、数字、对象或列表
         */
        public Builder putData(String key, Object value) {
            // Gson turns the value into a tree, so numbers stay numbers and lists become arrays;
            // putting the same key again replaces the earlier value.
            data.add(key, GSON.toJsonTree(value));
            return this;
        }

        /**
         * 把对象的每个字段作为业务参数
         */
        public Builder putDataFromObject(Object object) {
            JsonElement tree = GSON.toJsonTree(object);
            // Only object-shaped values are merged; a string, a list or null adds nothing.
            if (tree.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
                    // Merged key by key into data, so these fields overwrite same-named entries
                    // put earlier, and later putData calls overwrite them in turn.
                    data.add(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        /**
         * Alias of setSchema; the next three aliases likewise forward to setType, setJsessionId
         * and putData.
         */
        public Builder service(String service) {
            return setSchema(service);
        }

        public Builder function(String function) {
            return setType(function);
        }

        public Builder jsessionId(String jsessionId) {
            return setJsessionId(jsessionId);
        }

        public Builder addParam(String key, Object value) {
            return putData(key, value);
        }

        public RequestParams build() {
            return new RequestParams(this);
        }
    }
}
