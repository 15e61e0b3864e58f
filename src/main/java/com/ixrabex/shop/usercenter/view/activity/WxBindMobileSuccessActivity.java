/*
 * Confirmation screen shown after a phone number is bound. It reads the number from its launch
 * intent, or from saved state after recreation, formats it into a tip string, and closes when the
 * complete button is tapped. onSaveInstanceState writes the number back under the same key so a
 * recreated screen shows the same text.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;

import com.ixrabex.shop.R;

public class WxBindMobileSuccessActivity extends BaseActivity {

    /**
     * Shared key for both the intent extra and the saved-state bundle.
     */
    static final String KEY_MOBILE = "key_mobile";
    @BindView(R.id.wx_bind_success_mobile)
    TextView mobileTv;

    private String mobileNumber;

    @Override
    protected int layoutID() {
        return R.layout.activity_wx_bind_mobile_success;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);

    }

    private void init(Bundle savedInstanceState) {
        setTitle("绑定手机号");

        //获取传过来的手机号
        if (savedInstanceState != null) {
            mobileNumber = savedInstanceState.getString(KEY_MOBILE);
        } else {
            mobileNumber = getIntent().getStringExtra(KEY_MOBILE);
        }
        // If neither source held a number, mobileNumber is null and String.format inserts the text
        // "null".
        String tip = String.format(getResources().getString(R.string.bind_mobile_success_tip), mobileNumber);
        mobileTv.setText(tip);
    }

    @OnClick(R.id.bind_mobile_success_complete)
    public void onViewClick() {
        finish();
    }


    /**
     * Accepts only WeChatBindMobileActivity as the caller, which finishes itself right after this
     * call in onLoginNext.
     */
    public static void start(WeChatBindMobileActivity activity, String mobile) {
        Intent intent = new Intent(activity, WxBindMobileSuccessActivity.class);
        intent.putExtra(KEY_MOBILE, mobile);
        activity.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_MOBILE, mobileNumber);
    }
}
