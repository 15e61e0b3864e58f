/*
 * Drives the screen for binding a new mobile number. Two text watchers decide when the send-code
 * and submit buttons are enabled, based on the phone and code input. A click handler starts a
 * 60-second resend countdown and passes each request to BindMobilePresenter. The presenter reports
 * back through the BindMobileView callbacks at the end of the class. The countdown and the
 * watchers share the isCountDown and countDownEnd flags: the resend button stays disabled while
 * ticking, and the voice-code row reappears only after a countdown has finished. The presenter is
 * attached in onCreate and detached in onDestroy.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.Utils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.presenter.BindMobilePresenter;
import com.ixrabex.shop.usercenter.view.BindMobileView;
import com.ixrabex.shop.usercenter.view.dialog.SpeechVerificationDialog;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.functions.Func1;
import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class BindMobileActivity extends BaseActivity implements BindMobileView {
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
    @BindView(R.id.tv_speech)
    TextView tvSpeech;
    @BindView(R.id.ll_speech)
    LinearLayout llSpeech;

    /**
     * Handle of the running countdown, replaced each time a code is requested; onVerificationError
     * unsubscribes it to stop the ticking early.
     */
    private Subscription subscription;
    private BindMobilePresenter mPresenter;

    /**
     * True from countdown subscription until completion or a verification error; while set, a
     * valid phone number does not re-enable the resend button.
     */
    private boolean isCountDown = false;
    /**
     * Set when a countdown runs to its end and cleared when the phone text stops being a valid
     * mobile; while set, the watcher shows the voice-code row again once the number is valid.
     */
    private boolean countDownEnd = false;

    @Override
    protected int layoutID() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("绑定新手机");
        mPresenter = new BindMobilePresenter(this);
        mPresenter.attachView(this);
        // Both buttons start disabled; the watchers added below enable them only once the typed
        // input qualifies.
        loginGetVerification.setEnabled(false);
        textUserSubmit.setEnabled(false);
        loginPhone.addTextChangedListener(new InputWatcher(R.id.login_phone));
        loginVerification.addTextChangedListener(new InputWatcher(R.id.login_verification));
    }

    /**
     * One watcher class serves both fields, and the id passed in picks the branch of
     * onTextChanged, since the callback itself does not say which field changed.
     */
    class InputWatcher implements TextWatcher {
        private int watchedViewId;

        public InputWatcher(int watchedViewId){
            this.watchedViewId = watchedViewId;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit hides the reminder first, and only the phone branch may show it again.
            textRemind.setVisibility(View.GONE);
            switch (watchedViewId) {
                case R.id.login_phone:
                    String phoneStr = s.toString();
                    if (TextUtils.isEmpty(phoneStr)) {
                        textRemind.setVisibility(View.GONE);
                    }
                    if (phoneStr.length() > 0) {
                        // A non-empty number whose first digit is not 1 shows the reminder and
                        // hides the voice-code row at once, before the full validity check; typing
                        // 2 shows it after one character.
                        if (!phoneStr.substring(0, 1).equals("1")) {
                            textRemind.setText("请输入正确的手机号");
                            textRemind.setVisibility(View.VISIBLE);
                            llSpeech.setVisibility(View.GONE);
                        } else {
                            textRemind.setVisibility(View.GONE);
                        }
                    }
                    // Validity is decided by Utils.isMobile; submit is enabled here only when the
                    // code field already holds exactly 6 characters, so finishing the phone after
                    // the code still unlocks it.
                    if (Utils.isMobile(phoneStr)) {
                        loginGetVerification.setEnabled(true);
                        // A running countdown overrides the enable just above, keeping resend
                        // locked until it ends.
                        if (isCountDown) {
                            loginGetVerification.setEnabled(false);
                        }
                        if (countDownEnd) {
                            llSpeech.setVisibility(View.VISIBLE);
                        }
                        if (loginVerification.getText().toString().length() == 6) {
                            textUserSubmit.setEnabled(true);
                        }

                    } else {
                        loginGetVerification.setEnabled(false);
                        textUserSubmit.setEnabled(false);
                        llSpeech.setVisibility(View.GONE);
                        // Invalid input forgets the finished countdown, so the voice row stays
                        // hidden until another countdown completes.
                        countDownEnd = false;
                    }
                    break;
                case R.id.login_verification:
                    // The code field enables submit only if the phone is also valid and the code
                    // is exactly 6 characters; a length of 5 or 7 disables it.
                    if (Utils.isMobile(loginPhone.getText().toString()) && s.toString().length() == 6) {
                        textUserSubmit.setEnabled(true);
                    } else {
                        textUserSubmit.setEnabled(false);
                    }
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    @OnClick({R.id.login_get_verification, R.id.text_user_submit, R.id.tv_speech})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_get_verification:
                // Only a length of 11 is checked here, not Utils.isMobile.
                if (loginPhone.getText().toString().length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The countdown starts before the request is sent, so the button is locked at
                // once; if the presenter reports an error, onVerificationError cancels it.
                subscription = countDown();
                mPresenter.sendBindMobileCode(loginPhone.getText().toString());
                break;
            case R.id.tv_speech:
                mPresenter.sendSpeechCode(loginPhone.getText().toString());
                break;
            case R.id.text_user_submit:
                // The raw texts are passed as typed; the watchers required a valid phone and a
                // 6-character code for this button to be enabled.
                mPresenter.bindMobile(loginPhone.getText().toString(), loginVerification.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching keeps the presenter from calling back into this destroyed activity.
        mPresenter.detachView();
    }

    // 60-second resend countdown, ticking once per second
    private Subscription countDown() {
        // interval emits 0, 1, 2 … once per second and take(60) ends the stream after the 60th
        // value, so the countdown lasts 60 seconds.
        return Observable.interval(1L, TimeUnit.SECONDS).take(60)
                .map(new Func1() {
                    @Override
                    public Object call(Object aLong) {
                        return toRemaining((Long) aLong);
                    }

                    // Converts a tick to seconds left: tick 0, emitted one second after start,
                    // becomes 59, and the last tick, 59, becomes 0.
                    public Long toRemaining(Long aLong) {
                        return 59 - aLong;
                    }
                })
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        loginGetVerification.setText("重新发送60秒");
                        loginGetVerification.setEnabled(false);
                        isCountDown = true;
                    }
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        showCountdown((Long) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Guards against the bound view field already being null when the stream
                        // finishes.
                        if (loginGetVerification != null) {
                            loginGetVerification.setText("重新发送");
                            isCountDown = false;
                            countDownEnd = true;
                            // At the end, the resend button and voice row follow the current phone
                            // validity: a valid number enables the button and shows the row, an
                            // invalid one disables and hides them.
                            if (Utils.isMobile(loginPhone.getText().toString())) {
                                loginGetVerification.setEnabled(true);
                                llSpeech.setVisibility(View.VISIBLE);
                            } else {
                                loginGetVerification.setEnabled(false);
                                llSpeech.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void showCountdown(Long time) {
                        loginGetVerification.setText("重新发送" + time + "秒");
                    }
                });
    }

    @Override
    public void onBindingMobile(String mobile) {
        // On this callback the presenter is asked to resend the voice code for the given number.
        mPresenter.resendVoiceCode(mobile);
    }

    @Override
    public void onBindMobileSuccess() {
        startActivity(new Intent(this, PersonalCenterActivity.class));
    }

    @Override
    public void onVerificationError() {
        // Stops the countdown early and restores the resend label; unlike onCompleted,
        // countDownEnd is left unchanged, so the voice row is not shown here.
        subscription.unsubscribe();
        loginGetVerification.setText("重新发送");
        isCountDown = false;
        if (Utils.isMobile(loginPhone.getText().toString())) {
            loginGetVerification.setEnabled(true);
        } else {
            loginGetVerification.setEnabled(false);
        }
    }

    @Override
    public void onSpeechVerificationSuccess() {
        // A successful voice-code request is confirmed with a dialog.
        new SpeechVerificationDialog(this).show();
    }
}
