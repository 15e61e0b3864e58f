/*
 * Resets the wallet payment password in two steps through ForgetPwdPresenter: the get-code button
 * requests an SMS for the account, and the next button submits the entered code. The presenter
 * answers through the ForgetPwdView callbacks, which show the masked phone number or a failure
 * message, or open SetPayPwdActivity. The account id and withdrawal amount arrive as extras from
 * start and are passed on unchanged to the password screen.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.quademex.base.BaseActivity;

import com.ixrabex.shop.R;
import com.ixrabex.shop.myspace.model.bean.ForgetPwdSendCodeResult;
import com.ixrabex.shop.myspace.model.bean.ForgetPwdVerifyResult;
import com.ixrabex.shop.myspace.presenter.ForgetPwdPresenter;
import com.ixrabex.shop.myspace.view.ForgetPwdView;

/**
 * 重置钱包支付密码：短信验证码验证后设置新的支付密码（提现时忘记密码，或支付时还没有支付密码）
 */
public class ForgotPwdActivity extends BaseActivity implements ForgetPwdView {

    private static final String KEY_ACCOUNTS_ID = "key_accountsid";

    private String accountsId;
    private String withDrawAmount;
    private ForgetPwdPresenter presenter;
    private TextView tipTv;
    private EditText codeEt;

    /**
     * Either extra may be null; the withdrawal amount uses a literal key that onCreate must read
     * with the same string.
     */
    public static void start(Context context, String accountsId, String withDrawAmount) {
        Intent intent = new Intent(context, ForgotPwdActivity.class);
        intent.putExtra(KEY_ACCOUNTS_ID, accountsId);
        intent.putExtra("KEY_WITHDRAW_AMOUNT", withDrawAmount);
        context.startActivity(intent);
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_forgot_pwd;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("重置支付密码");
        accountsId = getIntent().getStringExtra(KEY_ACCOUNTS_ID);
        withDrawAmount = getIntent().getStringExtra("KEY_WITHDRAW_AMOUNT");
        tipTv = (TextView) findViewById(R.id.forgot_pwd_tip);
        codeEt = (EditText) findViewById(R.id.forgot_pwd_code);
        presenter = new ForgetPwdPresenter();
        // The view is attached before any button can trigger a presenter call, and detached in
        // onDestroy.
        presenter.attachView(this);
        findViewById(R.id.forgot_pwd_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.forgetPayPassword(accountsId);
            }
        });
        findViewById(R.id.forgot_pwd_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code is stopped here with a toast, so the presenter never sends a blank
                // code.
                if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                presenter.convertCheckCode(accountsId, codeEt.getText().toString());
            }
        });
    }

    @Override
    public void onGetMobileSuccess(ForgetPwdSendCodeResult data) {
        tipTv.setText("验证码已发送至" + data.mobile);
    }

    @Override
    public void onGetMobileError(Throwable throwable) {
        showToast(throwable.getMessage());
    }

    @Override
    public void onVerifySuccess(ForgetPwdVerifyResult data) {
        // code is a string, so only "0" succeeds, and a null code counts as failure; the activity
        // finishes so that back from the password screen does not return to this form.
        if ("0".equals(data.code)) {
            SetPayPwdActivity.forgetPwdResetPwd(this, withDrawAmount, accountsId);
            finish();
        } else {
            // On failure the server message replaces the sent-to tip.
            tipTv.setText(data.msg);
        }
    }

    @Override
    public void onVerifyError(Throwable e) {
        showToast(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
