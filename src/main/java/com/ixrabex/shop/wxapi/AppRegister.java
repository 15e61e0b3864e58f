/*
 * On every broadcast received, creates a WeChat API object for the fixed app id and registers the
 * app with WeChat; the intent itself is never read.
 */
package com.ixrabex.shop.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 注册APPid 到微信 为了接收到onReceive 回调  此处广播对应AndroidMainfest 中配置
 */

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String app_id = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(context, app_id);
        api.registerApp(app_id);
    }
}
