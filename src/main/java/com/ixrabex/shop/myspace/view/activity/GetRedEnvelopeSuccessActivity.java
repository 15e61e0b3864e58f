/*
 * Shows the amount won from a red envelope, which arrives as a string extra through start, and
 * closes when the confirm button is tapped.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.quademex.base.BaseActivity;

import com.ixrabex.shop.R;

/**
 * 抢红包成功：抢到的金额（已存入钱包）
 */
public class GetRedEnvelopeSuccessActivity extends BaseActivity {

    private static final String KEY_PRICE = "price";

    /**
     * The price is passed as text and displayed as it is after the ￥ sign, so "8.88" shows as
     * ￥8.88 and callers must format it.
     */
    public static void start(Activity activity, String price) {
        Intent intent = new Intent(activity, GetRedEnvelopeSuccessActivity.class);
        intent.putExtra(KEY_PRICE, price);
        activity.startActivity(intent);
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_get_red_envelope_success;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("抢红包");
        ((TextView) findViewById(R.id.red_envelope_success_price)).setText("￥" + getIntent().getStringExtra(KEY_PRICE));
        findViewById(R.id.red_envelope_success_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whichever screen started this one.
                finish();
            }
        });
    }
}
