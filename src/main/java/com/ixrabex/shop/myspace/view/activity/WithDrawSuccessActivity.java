/*
 * Shows the result of a completed withdrawal: the card info, the requested amount, the fee and the
 * amount actually paid. The four strings come from the start extras, or from saved state after
 * recreation, and are written into bound text views once during onCreate. The confirm button only
 * closes the screen.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;

import com.ixrabex.shop.R;

public class WithDrawSuccessActivity extends BaseActivity {

    @BindView(R.id.bank_info)
    TextView bankInfoTv;
    @BindView(R.id.withdraw_amount)
    TextView amountTv;
    @BindView(R.id.withdraw_success_payfee)
    TextView payFeeTv;
    @BindView(R.id.withdraw_actual_amount)
    TextView actualAmountTv;

    /**
     * These hold the raw strings exactly as received; no parsing or arithmetic is done on them.
     */
    private String bankInfo;
    private String amount;
    private String payFee;
    private String actualAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    @OnClick(R.id.confirm)
    void OnViewClick() {
        finish();
    }

    private void init(Bundle savedInstanceState) {
        setTitle("提现成功");
        // Saved state takes precedence, using the same keys that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            amount = savedInstanceState.getString("KEY_WITHDRAW_AMOUNT");
            bankInfo = savedInstanceState.getString(KEY_BANK);
            payFee = savedInstanceState.getString(KEY_PAYFEE);
            actualAmount = savedInstanceState.getString(KEY_ACTUAL_AMOUNT);
        } else {
            amount = getIntent().getStringExtra("KEY_WITHDRAW_AMOUNT");
            bankInfo = getIntent().getStringExtra(KEY_BANK);
            payFee = getIntent().getStringExtra(KEY_PAYFEE);
            actualAmount = getIntent().getStringExtra(KEY_ACTUAL_AMOUNT);
        }
        // The currency sign is prepended by plain concatenation, so a missing extra shows as
        // "￥null".
        amountTv.setText("￥" + amount);
        bankInfoTv.setText(bankInfo);
        payFeeTv.setText("￥" + payFee);
        actualAmountTv.setText("￥" + actualAmount);
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_with_draw_success;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    /**
     * SetPayPwdActivity calls this with the withdrawal amount and the payCard, payFee and
     * resultPay fields of the result.
     */
    public static void start(Context context, String amount, String bankInfo, String payFee, String actualAmount) {
        Intent intent = new Intent(context, WithDrawSuccessActivity.class);
        intent.putExtra("KEY_WITHDRAW_AMOUNT", amount);
        intent.putExtra(KEY_BANK, bankInfo);
        intent.putExtra(KEY_PAYFEE, payFee);
        intent.putExtra(KEY_ACTUAL_AMOUNT, actualAmount);
        context.startActivity(intent);
    }

    /**
     * The amount key is written inline elsewhere; these three keys serve both the intent and the
     * saved state.
     */
    private static final String KEY_BANK = "keyBank";
    private static final String KEY_PAYFEE = "payFee";
    private static final String KEY_ACTUAL_AMOUNT = "actualAmount";


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the same four values that init reads back.
        super.onSaveInstanceState(outState);
        outState.putString(KEY_BANK, bankInfo);
        outState.putString("KEY_WITHDRAW_AMOUNT", amount);
        outState.putString(KEY_PAYFEE, payFee);
        outState.putString(KEY_ACTUAL_AMOUNT, actualAmount);
    }
}
