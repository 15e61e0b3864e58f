/*
 * Thin wrappers over android.util.Log; the one-argument forms use the tag "Logger", and
 * String.valueOf turns a null message into "null".
 */
package cn.com.quademex.utils;

import android.util.Log;

/**
 * @类介绍 日志工具类
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
