/*
 * Sends tracking events and user identity to the analytics SDK. The application-wide context is
 * used for events and a caller-given context for identity. The map overload first converts its
 * properties into a JSONObject.
 */
package cn.com.quademex.utils.statistics;

import android.content.Context;
import android.text.TextUtils;

import cn.com.quademex.base.BaseApplication;

import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 诸葛io。
 */
public class StatisticsUtils {

    /**
     * 事件追踪。
     *
     * @param eventName 事件名称
     * @param props 事件属性
     */
    public static void track(String eventName, Map<String, String> props) {

        try{
            // props must not be null. An empty map or an empty name sends nothing, so use
            // track(eventName) for events with no properties.
            if(!TextUtils.isEmpty(eventName)&&props.size()!=0){
                JSONObject json = new JSONObject();
                for (String key:props.keySet()){
                    // The Android JSONObject removes a key whose value is null, and it throws
                    // JSONException for a null key.
                    json.put(key,props.get(key));
                }

                ZhugeSDK.getInstance()
                        .track(BaseApplication.applicationContext, eventName, json);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 事件追踪。
     *
     * @param eventName 事件名称
     */
    public static void track(String eventName) {

        try{
            // Unlike the map overload, this catches every exception.
            ZhugeSDK.getInstance()
                    .track(BaseApplication.applicationContext,eventName);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 设置用户身份及属性。
     *
     * @param json 用户标识对象，用于存储用户昵称等用户属性。
     * @param id   用户身份标识符，用于查询用户。
     */
    public static void initUser(Context context, JSONObject json, String id) {
        // There is no catch here, so exceptions from the SDK reach the caller.
        ZhugeSDK.getInstance()
                .identify(context, id, json);
    }




}
