// Stand-in for the Zhuge analytics SDK (com.zhuge.analysis), which no registry serves: only the members this
// app calls. Nothing is sent anywhere; events are only written to the debug log.
package com.zhuge.analysis.stat;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class ZhugeSDK {

    private static final String TAG = "ZhugeSDK";
    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    private ZhugeSDK() {
    }

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public void track(Context context, String eventName) {
        track(context, eventName, null);
    }

    public void track(Context context, String eventName, JSONObject properties) {
        Log.d(TAG, "track " + eventName + (properties == null ? "" : " " + properties));
    }

    public void identify(Context context, String userId, JSONObject properties) {
        Log.d(TAG, "identify " + userId + (properties == null ? "" : " " + properties));
    }

    /** The object web pages reach as a JavaScript interface; the app only creates it and adds it to a WebView. */
    public static class ZhugeJS {
    }
}
