/*
 * Receives WeChat Pay results. onCreate builds the API for the app id and hands it the launching
 * intent, and onNewIntent does the same for later intents, so each delivery reaches onResp. For
 * pay responses, codes 0, -1 and -2 show a toast and post a PayResultEvent on RxBus, and every pay
 * response closes the activity.
 */
package com.ixrabex.shop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.quademex.utils.Logger;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.ToastUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixrabex.shop.R;
import com.ixrabex.shop.order.event.PayResultEvent;

/**
 * 微信支付结果接收页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String logTag = "MicroMsg.SDKSample.WXPayEntryActivity";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        //此处  注意设置微信开放平台注册的appId
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls return this newest delivery
        // rather than the launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.d(logTag, "onPayFinish, errCode = " + resp.errCode);
        // Responses of any other type are ignored and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Code 0 maps to SUCCESS; -1 (failed) and -2 (user cancelled) both map to ERROR and
            // differ only in toast text.
            if (resp.errCode == 0) {
                ToastUtils.showToast("支付成功",Toast.LENGTH_SHORT);
                RxBus.getDefault().send(new PayResultEvent(PayResultEvent.PayResult.SUCCESS));

            } else if (resp.errCode == -1) {
                ToastUtils.showToast("支付失败",Toast.LENGTH_SHORT);
                RxBus.getDefault().send(new PayResultEvent(PayResultEvent.PayResult.ERROR));

            } else if (resp.errCode == -2) {
                ToastUtils.showToast("用户取消支付",Toast.LENGTH_SHORT);
                RxBus.getDefault().send(new PayResultEvent(PayResultEvent.PayResult.ERROR));

            }
            // Runs for every pay response, including codes other than 0, -1 and -2, which get no
            // toast or event.
            finish();
        }
    }
}
