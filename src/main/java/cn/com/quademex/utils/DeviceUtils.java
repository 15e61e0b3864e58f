/*
 * Static helpers for device and app facts (device id, local IPv4 address, screen width,
 * versionCode and debuggable flag) and for two system actions, opening the dialer and copying
 * text. The lookups that can fail catch their own expected error and fall back: ANDROID_ID for the
 * device id, null for the IP address and 0 for versionCode.
 */
package cn.com.quademex.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * @类介绍 设备信息工具类
 */
public class DeviceUtils {

    /**
     * 设备号：IMEI；系统不允许读取（Android 10 起普通应用拿不到）或为空时用 ANDROID_ID
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without the phone-state permission this throws a SecurityException, which is caught
            // below and leaves deviceId null.
            deviceId = tm.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(deviceId)) {
            // Used both when the IMEI read failed and when it returned null or empty.
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * 本机 IPv4 地址（第一个非回环地址），没有时返回 null
     */
    public static String getIpAddressV4() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // Interfaces and addresses are walked in the order the system lists them; the
                    // first IPv4 address that is not loopback wins, and IPv6 addresses are
                    // skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        // Width in the current orientation, taken from the resource display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 应用版本号（versionCode）
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // 0 signals that the package lookup failed.
            return 0;
        }
    }

    /**
     * 是否调试包（debuggable）：请求记录和崩溃记录只在调试包中保存
     */
    public static boolean isDebuggable(Context context) {
        // Tests the FLAG_DEBUGGABLE bit in the installed app's flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 打开拨号界面并填好号码
     */
    public static void callDial(Context context, String phoneNumber) {
        // ACTION_DIAL only fills in the number; the user still presses call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // Needed when the context is not an Activity, because starting an activity from another
        // context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 复制文本到剪贴板
     */
    public static void coptyToClipBoard(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current clipboard content; "text" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", content));
    }
}
