/*
 * Shows the forgot-password screen with its title and opens ModifyPasswordActivity when the submit
 * view is clicked, leaving this screen on the back stack.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;

import com.ixrabex.shop.R;

public class ForgotPasswordActivity extends BaseActivity {
    @Override
    protected int layoutID() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setTitle("忘记密码");
    }

    /**
     * The generated binding calls this without passing the clicked view.
     */
    @OnClick(R.id.text_submit)
    public void onViewClick() {
        startActivity(new Intent(this, ModifyPasswordActivity.class));
    }
}
