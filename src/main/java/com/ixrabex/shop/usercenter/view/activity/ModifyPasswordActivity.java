/*
 * Password-entry screen with two fields, each of which can be shown or masked by tapping the eye
 * icon beside it. Each icon has its own boolean flag; a tap flips the flag and changeStatue
 * applies the new value to the matching field and icon.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;

import com.ixrabex.shop.R;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.login_new_pwd_et)
    EditText loginNewPwdEt;
    @BindView(R.id.login_new_pwd_again_et)
    EditText loginNewPwdAgainEt;
    @BindView(R.id.img_hide)
    ImageView imgHide;
    @BindView(R.id.img_hide_again)
    ImageView imgHideAgain;

    /**
     * Both flags start false and are flipped before use, so the first tap on an icon passes true
     * to changeStatue. Until that first tap, each field keeps the input type set by the layout.
     */
    private boolean isHide;
    private boolean isHideAgain;

    @Override
    protected int layoutID() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("忘记密码");
    }

    @OnClick({R.id.img_hide, R.id.img_hide_again})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_hide:
                // Example: isHide goes from false to true, so changeStatue shows login_show_pwd
                // and switches the field to visible-password input. A second tap sets it back to
                // false and masks the field again.
                isHide = !isHide;
                changeStatue(loginNewPwdEt, imgHide, isHide);
                break;
            case R.id.img_hide_again:
                isHideAgain = !isHideAgain;
                changeStatue(loginNewPwdAgainEt, imgHideAgain, isHideAgain);
                break;
        }
    }

    /**
     * The isHide parameter shadows the field of the same name. true selects the login_show_pwd
     * image and visible-password input, and false selects the other image and masked password
     * input. TYPE_CLASS_TEXT is kept in both branches, so only the variation changes.
     */
    private void changeStatue(EditText editText, ImageView view, boolean isHide) {
        view.setImageResource(isHide ? R.drawable.login_show_pwd : R.drawable.login_dis_show_pwd);
        editText.setInputType(isHide ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
