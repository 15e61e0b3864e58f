/*
 * Gives access to values kept in the private SharedPreferences file "public_data": session, guest
 * cart serial number, login state and mode, user json, signing token, cart count, per-channel home
 * cache, red-packet flag and download task id. Nothing is cached in fields: each getter and setter
 * fetches the preferences again through BaseApplication's context, so BaseApplication.onCreate
 * must have run first. Writes use apply(), which updates the in-memory values at once and saves
 * them to disk in the background, so a read right after a write sees the new value. Absent string
 * keys read as "" except in getHomeList, which returns null.
 */
package cn.com.quademex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.quademex.base.BaseApplication;

/**
 * @类介绍 公共数据（登录信息、购物车数量、首页缓存等），保存在 SharedPreferences 文件 public_data 中
 */
public class PublicDataUtils {

    private static final String FILE_NAME = "public_data";

    private static final String KEY_JSESSION_ID = "jsessionId";
    private static final String KEY_SERIAL_NUMBER = "serialNumber";
    private static final String KEY_MEMBER_ID = "memberId";
    private static final String KEY_LOGIN_STATE = "loginState";
    private static final String KEY_LOGIN_SUCCESS_MODE = "loginSuccessMode";
    private static final String KEY_USER = "user";
    private static final String KEY_SIGN_TOKEN = "signToken";
    private static final String KEY_SECURITY_KEY = "securityKey";
    private static final String KEY_SHOP_CART_NUM = "shopCartNum";
    private static final String KEY_HOME_LIST = "homeList_";
    private static final String KEY_SHOW_RED_PACKAGE = "showRedPackage";
    private static final String KEY_DOWNLOAD_ID = "downLoadId";

    /**
     * volatile, so the double-checked creation below hands other threads a fully built instance.
     */
    private static volatile PublicDataUtils instance;

    private PublicDataUtils() {
    }

    /**
     * 数据在当前 Application 的 SharedPreferences 中
     */
    public static PublicDataUtils getInstance(Context context) {
        // Checked once without the lock, then again inside it, so two threads arriving together
        // cannot both create an instance.
        if (instance == null) {
            synchronized (PublicDataUtils.class) {
                if (instance == null) {
                    instance = new PublicDataUtils();
                }
            }
        }
        return instance;
    }

    private SharedPreferences preferences() {
        // MODE_PRIVATE keeps the file readable only by this app.
        return BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 登录会话 id，未登录时为 ""
     */
    public String getJsessionId() {
        // The default "" is also the logged-out value that LogoutUtils writes back.
        return preferences().getString(KEY_JSESSION_ID, "");
    }

    public void setJsessionId(String jsessionId) {
        preferences().edit().putString(KEY_JSESSION_ID, jsessionId).apply();
    }

    /**
     * 未登录时加入购物车服务器返回的流水号（游客购物车）
     */
    public String getSerialNumber() {
        return preferences().getString(KEY_SERIAL_NUMBER, "");
    }

    public void setSerialNumber(String serialNumber) {
        preferences().edit().putString(KEY_SERIAL_NUMBER, serialNumber).apply();
    }

    public void removeSerialNumber() {
        // Removes the key outright, so the next read returns the default "".
        preferences().edit().remove(KEY_SERIAL_NUMBER).apply();
    }

    public String getMemberId() {
        return preferences().getString(KEY_MEMBER_ID, "");
    }

    public void setMemberId(String memberId) {
        preferences().edit().putString(KEY_MEMBER_ID, memberId).apply();
    }

    /**
     * 是否已登录
     */
    public boolean getLoginState() {
        return preferences().getBoolean(KEY_LOGIN_STATE, false);
    }

    public void setLoginState(boolean loginState) {
        preferences().edit().putBoolean(KEY_LOGIN_STATE, loginState).apply();
    }

    /**
     * 登录方式：1 手机，2 微信
     */
    public int getLoginSuccessMode() {
        // 0 means no login mode has been saved yet.
        return preferences().getInt(KEY_LOGIN_SUCCESS_MODE, 0);
    }

    public void setLoginSuccessMode(int loginSuccessMode) {
        preferences().edit().putInt(KEY_LOGIN_SUCCESS_MODE, loginSuccessMode).apply();
    }

    /**
     * 用户资料（json）
     */
    public String getUser() {
        return preferences().getString(KEY_USER, "");
    }

    public void setUser(String user) {
        preferences().edit().putString(KEY_USER, user).apply();
    }

    /**
     * 签名密钥（启动时由 HttpManager 向服务器获取）
     */
    public String getSignToken() {
        return preferences().getString(KEY_SIGN_TOKEN, "");
    }

    public void setSignToken(String signToken) {
        // Written by HttpManager.init after the server replies.
        preferences().edit().putString(KEY_SIGN_TOKEN, signToken).apply();
    }

    /**
     * AES 密钥（AesCode）
     */
    public String getSecurityKey() {
        return preferences().getString(KEY_SECURITY_KEY, "");
    }

    /**
     * 购物车商品数量
     */
    public int getShopCartNum() {
        return preferences().getInt(KEY_SHOP_CART_NUM, 0);
    }

    public void setShopCartNum(int shopCartNum) {
        preferences().edit().putInt(KEY_SHOP_CART_NUM, shopCartNum).apply();
    }

    /**
     * 首页频道数据缓存（json），没有缓存时为 null
     */
    public String getHomeList(String channelId) {
        // The key is the prefix plus the channel id, so channel "3" is stored under "homeList_3";
        // returning null, unlike the other string getters, tells callers there is no cache.
        return preferences().getString(KEY_HOME_LIST + channelId, null);
    }

    public void saveHomeList(String channelId, String json) {
        preferences().edit().putString(KEY_HOME_LIST + channelId, json).apply();
    }

    /**
     * 是否还要弹新人红包（新装时为 true）
     */
    public boolean isShowRedPackage() {
        // Defaults to true, so a fresh install shows the red packet until
        // saveShowRedPackage(false) is called.
        return preferences().getBoolean(KEY_SHOW_RED_PACKAGE, true);
    }

    public void saveShowRedPackage(boolean showRedPackage) {
        preferences().edit().putBoolean(KEY_SHOW_RED_PACKAGE, showRedPackage).apply();
    }

    /**
     * 系统 DownloadManager 下载 apk 的任务 id
     */
    public long getDownLoadId() {
        // 0 when no download id has been saved.
        return preferences().getLong(KEY_DOWNLOAD_ID, 0);
    }

    public void setDownLoadId(long downLoadId) {
        preferences().edit().putLong(KEY_DOWNLOAD_ID, downLoadId).apply();
    }
}
