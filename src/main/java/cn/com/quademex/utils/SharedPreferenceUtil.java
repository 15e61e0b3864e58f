/*
 * Reads and writes int and string values in one private preferences file named by FILE_NAME,
 * fetching it from the given Context on each call.
 */
package cn.com.quademex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @类介绍 SharedPreferences 存取工具（保存在同一个文件 config 中）
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns 0 for a missing key, so a missing key and a stored 0 look the same.
     */
    public static int getInt(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static void saveInt(Context context, String key, int value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so an
        // immediate getInt already sees the new value.
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key gives an empty string.
        return getPreferences(context).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
