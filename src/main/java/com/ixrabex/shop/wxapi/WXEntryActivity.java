/*
 * Receives WeChat responses delivered to this activity. It checks login results against a state
 * value saved under the uuid preference. It republishes the outcome on RxBus as a ReasonOption
 * carrying the auth code and a type: 1 for ERR_OK, 2 for ERR_AUTH_DENIED, 3 for ERR_USER_CANCEL.
 * onCreate registers the app id and passes the launching intent to the API, which calls onResp;
 * onDestroy unregisters and detaches.
 */
package com.ixrabex.shop.wxapi;

import android.os.Bundle;
import android.text.TextUtils;

import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.SharedPreferenceUtil;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixrabex.shop.usercenter.event.ReasonOption;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

@SuppressWarnings("all")
/**
 * 回调Activity 接收微信返回数据
 */
public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    String appId = "YOUR_WECHAT_APP_ID";
    private String authCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, appId);
        api.registerApp(appId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The WXCallbackActivity base handles the response first, before the local switch.
        super.onResp(baseResp);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:

                SendAuth.Resp resp = (SendAuth.Resp) baseResp;

                String state = SharedPreferenceUtil.getString(this, "uuid");

                // Only a response whose state equals the stored uuid counts. A null or different
                // state returns here, so no event is sent and finish() is skipped.
                if (resp.state != null && resp.state.equals(state)) {
                    // authCode is kept per activity instance, so a repeated success within the
                    // same instance sends no second event.
                    if (TextUtils.isEmpty(authCode)) {
                        authCode = ((SendAuth.Resp) baseResp).code;
                        RxBus.getDefault().send(new ReasonOption(authCode, 1));
                    }
                } else {
                    return;
                }

                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED://拒绝授权
                RxBus.getDefault().send(new ReasonOption(authCode, 2));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://取消授权
                RxBus.getDefault().send(new ReasonOption(authCode, 3));
                break;
        }

        // Reached for the three handled codes and for any other error code, which sends no event.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (api != null) {
            api.unregisterApp();
            api.detach();
        }

        super.onDestroy();
    }


}
