/*
 * Collects stateless helpers: list emptiness, regex checks such as the phone-number test, a label
 * for the active connection, JSON pretty-printing, and opening this app's store page. The nested
 * ConnectNetwork repeats only the connectivity test.
 */
package cn.com.quademex.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.regex.Pattern;

/**
 * @类介绍 常用工具类
 */
public class Utils {

    /**
     * 集合是否为空
     */
    public static boolean isListEmpty(List<?> list) {
        // A null list and a zero-size list both count as empty.
        return list == null || list.isEmpty();
    }

    /**
     * 是否为手机号：1 开头的 11 位数字，第二位 3-9
     */
    public static boolean isMobile(String mobile) {
        // The anchored pattern needs exactly eleven digits: a 1, then a digit from 3 to 9, then
        // nine more. A second digit of 2, a leading +86 or a twelfth digit fails.
        return checkPattern(mobile, "^1[3-9]\\d{9}$");
    }

    /**
     * 输入是否整体匹配正则
     */
    public static boolean checkPattern(String input, String regex) {
        // Pattern.matches compiles the regex on each call and must match the whole input. A null
        // input throws NullPointerException.
        return Pattern.matches(regex, input);
    }

    /**
     * 当前网络类型："WIFI"、"2G"、"3G"、"4G"、"5G"，移动网络认不出时为 "MOBILE"，没有网络为 "NONE"
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Needs the ACCESS_NETWORK_STATE permission. The result is null when there is no default
        // network, and the next check turns that into NONE.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Any connected type other than Wi-Fi and mobile, such as Ethernet, also gets the MOBILE
        // label here, with no subtype check.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "MOBILE";
        }
        // For mobile links the radio subtype picks the generation. For example, NETWORK_TYPE_HSPAP
        // gives 3G and NETWORK_TYPE_NR gives 5G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN, which carries cellular traffic over Wi-Fi, is counted as 4G.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                // Subtypes not listed, including NETWORK_TYPE_UNKNOWN, fall back to MOBILE.
                return "MOBILE";
        }
    }

    /**
     * 格式化 JSON 字符串（缩进显示）；不是 JSON 时原样返回
     */
    public static String jsonFormatter(String uglyJSONString) {
        try {
            // Parses the text into a tree and prints it again with two-space indentation. For
            // example, {"a":1} becomes three lines, with "a": 1 indented on the middle line.
            return new GsonBuilder().setPrettyPrinting().create()
                    .toJson(JsonParser.parseString(uglyJSONString));
        } catch (JsonParseException e) {
            // Malformed JSON raises JsonSyntaxException, a subclass caught here, and the input is
            // returned unchanged.
            return uglyJSONString;
        }
    }

    /**
     * 跳转到应用市场本应用的详情页
     */
    public static void toApplicationMarket(Context context) {
        // The market scheme opens whichever installed store handles it, pointed at the listing for
        // this package name.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Needed when context is not an Activity, because starting an activity from another
        // context without a new task throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the market URI.
            Toast.makeText(context, "没有找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 网络连接
     */
    public static class ConnectNetwork {

        /**
         * 是否有可用的网络连接
         */
        public static boolean checkNetwork(Context context) {
            // Same test as the NONE branch of getNetworkType: true only when an active network
            // reports itself connected.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
    }
}
