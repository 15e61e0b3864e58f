/*
 * Lets a user who signed in through WeChat attach a phone number: they type a number, request an
 * SMS code (or later a voice code), type the code and submit. A LoginPresenter does the requests
 * and reports back through the LoginVerificationView callbacks. onCreate must run before any click
 * because it creates and attaches the presenter, and onDestroy detaches it. The text watcher and
 * the countdown callbacks share isCountDown and currentPhoneNumber to decide when the code and
 * submit buttons are enabled and when the voice-code link shows. A login not already tied to
 * another account is broadcast on RxBus and opens the success screen.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.ToastUtils;
import cn.com.quademex.utils.Utils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.event.UserInfoHolder;
import com.ixrabex.shop.usercenter.model.bean.UserInfomationBean;
import com.ixrabex.shop.usercenter.presenter.LoginPresenter;
import com.ixrabex.shop.usercenter.view.LoginVerificationView;
import com.ixrabex.shop.usercenter.view.dialog.SpeechVerificationDialog;

public class WeChatBindMobileActivity extends BaseActivity implements LoginVerificationView {
    /**
     * Intent extra key written by start and read back in onCreate; both must use this constant.
     */
    private static final String WECHAT_AUTH_CODE = "weChatCode";

    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_verification)
    EditText loginVerification;
    @BindView(R.id.login_get_verification)
    TextView loginGetVerification;
    @BindView(R.id.img_phone_delete)
    ImageView imgPhoneDelete;
    @BindView(R.id.linear_phone)
    LinearLayout linearPhone;
    @BindView(R.id.view_phone)
    View viewPhone;
    @BindView(R.id.img_verification_delete)
    ImageView imgVerificationDelete;
    @BindView(R.id.linear_pwd)
    LinearLayout linearPwd;
    @BindView(R.id.view_pwd)
    View viewPwd;
    @BindView(R.id.text_remind)
    TextView textRemind;
    @BindView(R.id.text_user_submit)
    TextView textUserSubmit;
    /**
     * Voice-code link; hidden until an SMS countdown finishes, and hidden again when the phone
     * number is edited away from the number a code was requested for.
     */
    @BindView(R.id.wx_bind_send_voice_code)
    TextView sendVoiceCode;

    private LoginPresenter mPresenter;
    /**
     * True from onCountDownStart until the countdown ends or the request fails; the phone watcher
     * checks it so typing a valid number cannot re-enable the code button mid-countdown.
     */
    private boolean isCountDown = false;
    private boolean isResend;
    /**
     * Number the last SMS code was requested for, compared against each edit of the phone field.
     */
    private String currentPhoneNumber;
    private String wxAuthCode;

    @Override
    protected int layoutID() {
        return R.layout.activity_wx_bind_mobile;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("绑定新手机");

        mPresenter = new LoginPresenter(this, this);
        mPresenter.attachView(this);

        // Both buttons start disabled; only the text watchers and the countdown callbacks enable
        // them, once the input is valid.
        loginGetVerification.setEnabled(false);
        textUserSubmit.setEnabled(false);
        loginPhone.addTextChangedListener(new ViewIdTextWatcher(R.id.login_phone));
        loginVerification.addTextChangedListener(new ViewIdTextWatcher(R.id.login_verification));
        // Null if the activity was started without this extra; it is passed unchanged to
        // wechatLogin on submit.
        wxAuthCode = getIntent().getStringExtra(WECHAT_AUTH_CODE);
        sendVoiceCode.setText(Html.fromHtml(getResources().getString(R.string.voice_code_tips)));
        sendVoiceCode.setVisibility(View.GONE);
    }

    @OnClick({R.id.img_phone_delete, R.id.login_get_verification, R.id.text_user_submit, R.id.wx_bind_send_voice_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_phone_delete:
                loginPhone.setText("");
                break;
            case R.id.login_get_verification:
                String phoneNumber = loginPhone.getText().toString();
                // Only the length is checked here, so a 10-digit entry is rejected. The button
                // itself is enabled only when Utils.isMobile accepts the number, making this a
                // second guard.
                if (phoneNumber.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                } else {
                    // Recorded before the request so the watcher can later tell whether the user
                    // changed the number after asking for a code.
                    currentPhoneNumber = phoneNumber;
                    mPresenter.requestVerificationCode(loginPhone.getText().toString(), false, "5");
                }
                break;
            case R.id.text_user_submit:
                // Sends the WeChat code together with the typed phone number and verification
                // code; the result arrives through onLoginNext.
                mPresenter.wechatLogin(wxAuthCode, loginPhone.getText().toString(), loginVerification.getText().toString(), "2");
                break;
            case R.id.wx_bind_send_voice_code:
                mPresenter.requestRingCode(loginPhone.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detached before the base class tears down, so later presenter callbacks stop reaching
        // this activity's views.
        mPresenter.detachView();
        super.onDestroy();
    }

    public static void start(Context context, String wechatCode) {
        Intent intent = new Intent(context, WeChatBindMobileActivity.class);
        intent.putExtra(WECHAT_AUTH_CODE, wechatCode);

        context.startActivity(intent);
    }

    @Override
    public void onLoginNext(UserInfomationBean userInfomationBean) {
        // A number already tied to another WeChat account stops here with a toast, and the user
        // stays on this screen to try a different number.
        if (userInfomationBean.isBoundOtherMobile()) {
            ToastUtils.showToast(" 此手机号已与其他微信账户绑定,请换绑其他手机号", Toast.LENGTH_SHORT);
            return;
        }
        // Listeners on RxBus receive the updated user info before this screen finishes.
        RxBus.getDefault().send(new UserInfoHolder(userInfomationBean));
        WxBindMobileSuccessActivity.start(this, userInfomationBean.getMobile());
        finish();
    }

    @Override
    public void onLoginCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onPhoneEmpty() {
        ToastUtils.showToast("手机号为空", Toast.LENGTH_SHORT);
    }

    @Override
    public void onVerificationEmpty() {
        ToastUtils.showToast("验证码为空", Toast.LENGTH_SHORT);
    }

    @Override
    public void onCountDownStart() {
        loginGetVerification.setEnabled(false);
        // Starts at 60 seconds; onCountDownNext then rewrites the label with each remaining value.
        loginGetVerification.setText("重新发送60秒");
        isCountDown = true;
    }

    @Override
    public void onCountDownNext(Long aLong) {
        loginGetVerification.setText("重新发送" + aLong + "秒");
    }

    @Override
    public void onCountDownCompleted() {
        // The binding's unbind nulls these fields, so this check skips the update if the countdown
        // ends after unbinding.
        if (loginGetVerification != null) {
            loginGetVerification.setText("重新发送");
            isCountDown = false;
            // Re-enabled only if the number now in the field is valid, since the user may have
            // edited it during the countdown.
            if (Utils.isMobile(loginPhone.getText().toString())) {
                loginGetVerification.setEnabled(true);
            }else {
                loginGetVerification.setEnabled(false);
            }
        }
        if(sendVoiceCode != null){
            // The voice-code option appears only after an SMS countdown has run out.
            sendVoiceCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onVerificationSuccess() {
        isResend = true;
    }

    @Override
    public void onVerificationError(Throwable e) {
        // A failed request ends the countdown early and restores the same button state as
        // onCountDownCompleted, without showing the voice-code link.
        loginGetVerification.setText("重新发送");
        isCountDown = false;
        if (Utils.isMobile(loginPhone.getText().toString())) {
            loginGetVerification.setEnabled(true);
        }else {
            loginGetVerification.setEnabled(false);
        }
    }

    @Override
    public void onSpeechVerificationSuccess() {
        new SpeechVerificationDialog(this).show();
    }

    @Override
    public void onSpeechVerificationCompleted() {

    }

    /**
     * One watcher class serves both fields; viewId, fixed at construction, picks which validation
     * branch runs.
     */
    class ViewIdTextWatcher implements TextWatcher {
        private int viewId;

        public ViewIdTextWatcher(int viewId) {
            this.viewId = viewId;
        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The reminder is hidden on every edit and shown again below only when the phone
            // number starts with a digit other than 1.
            textRemind.setVisibility(View.GONE);
            switch (viewId) {
                case R.id.login_phone:
                    String phoneNumberString = charSequence.toString();
                    if (TextUtils.isEmpty(phoneNumberString)) {
                        textRemind.setVisibility(View.GONE);
                    }
                    // Editing the number away from the one a code was requested for hides the
                    // voice link; it stays hidden until the next countdown ends.
                    if (!phoneNumberString.equals(currentPhoneNumber)) {
                        sendVoiceCode.setVisibility(View.GONE);
                    }
                    if (phoneNumberString.length() > 0) {
                        // Only the first digit drives the reminder: typing "2" shows it at once,
                        // while "13" keeps it hidden even though the number is incomplete.
                        if (!phoneNumberString.substring(0, 1).equals("1")) {
                            textRemind.setText("请输入正确的手机号");
                            textRemind.setVisibility(View.VISIBLE);
                        } else {
                            textRemind.setVisibility(View.GONE);
                        }
                    }
                    if (Utils.isMobile(phoneNumberString)) {
                        loginGetVerification.setEnabled(true);
                        // Valid number but a countdown still running: the button stays disabled so
                        // another code cannot be requested early.
                        if (isCountDown) {
                            loginGetVerification.setEnabled(false);
                        }
                        // Submit needs both a valid number and a six-character code, so it is
                        // enabled from whichever field is completed last.
                        if (loginVerification.getText().toString().length() == 6) {
                            textUserSubmit.setEnabled(true);
                        }
                    } else {
                        loginGetVerification.setEnabled(false);
                        textUserSubmit.setEnabled(false);
                    }
                    break;
                case R.id.login_verification:
                    // Mirror of the phone branch: typing the sixth code character enables submit
                    // only if the phone field already holds a valid number.
                    if (Utils.isMobile(loginPhone.getText().toString()) && charSequence.toString().length() == 6) {
                        textUserSubmit.setEnabled(true);
                    } else {
                        textUserSubmit.setEnabled(false);
                    }
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

}
