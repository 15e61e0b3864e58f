/*
 * Verifies the logged-in user's identity by SMS code before opening BindMobileActivity. The mobile
 * number is read from the stored user JSON and shown masked in a disabled field. Requesting a code
 * starts a 60-second countdown on the button and asks the presenter to send it; when the countdown
 * ends the button is enabled again and the voice-code option appears, and a send error cancels the
 * countdown early. Submit is enabled only while the code box holds exactly six characters.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.customer.CustomerUtils;

import com.google.gson.Gson;
import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBean;
import com.ixrabex.shop.usercenter.presenter.VerificationPresenter;
import com.ixrabex.shop.usercenter.view.VerificationView;
import com.ixrabex.shop.usercenter.view.dialog.SpeechVerificationDialog;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class VerifyIdentityActivity extends BaseActivity implements VerificationView {

    @BindView(R.id.text_bottom)
    TextView textBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.text_remind)
    TextView textRemind;
    @BindView(R.id.view_phone)
    View viewPhone;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.img_phone_delete)
    ImageView imgPhoneDelete;
    @BindView(R.id.linear_phone)
    LinearLayout linearPhone;
    @BindView(R.id.view_pwd)
    View viewPwd;
    @BindView(R.id.login_verification)
    EditText loginVerification;
    @BindView(R.id.img_verification_delete)
    ImageView imgVerificationDelete;
    @BindView(R.id.linear_pwd)
    LinearLayout linearPwd;
    @BindView(R.id.login_get_verification)
    TextView loginGetVerification;
    @BindView(R.id.text_user_submit)
    TextView textUserSubmit;
    @BindView(R.id.ll_speech)
    LinearLayout llSpeech;
    @BindView(R.id.tv_speech)
    TextView tvSpeech;

    /**
     * Countdown subscription from the latest code request, cancelled by onVerificationError.
     */
    private Subscription subscription;
    private VerificationPresenter mPresenter;
    /**
     * Unmasked number from the stored user; presenter calls use this, not the masked text in
     * loginPhone. It stays null when no user or number is stored.
     */
    private String mobile;

    @Override
    protected int layoutID() {
        return R.layout.activity_verify_identity;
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
        setTitle("验证身份");
        // The voice-code option stays hidden until an SMS countdown has run to its end.
        llSpeech.setVisibility(View.GONE);
        loginPhone.setEnabled(false);

        mPresenter = new VerificationPresenter(this);
        mPresenter.attachView(this);
        loginGetVerification.setEnabled(true);
        // Submit starts disabled; VerificationCodeWatcher enables it at six characters.
        textUserSubmit.setEnabled(false);

        loginVerification.addTextChangedListener(new VerificationCodeWatcher());
        initMobile();
    }

    private void initMobile() {
        String userInfo = PublicDataUtils.getInstance(AppContext.getContext()).getUser();
        if (!StringUitls.isEmpty(userInfo)) {
            mobile = new Gson().fromJson(userInfo, UserCenterBean.UserBean.class).getMobile();
            // Masks the middle four of eleven digits: 13812345678 becomes 138****5678. Text with
            // no run of eleven digits is shown unchanged.
            if (!StringUitls.isEmpty(mobile)) {
                //手机号码中间替换成****
                loginPhone.setText(mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }
        }
    }

    @Override
    public void onVerificationSuccess() {

    }


    @Override
    public void onVerificationError() {
        // Unsubscribing ends the countdown without onCompleted, so the button text and state are
        // reset here; the voice option is left as it was.
        subscription.unsubscribe();
        loginGetVerification.setText("重新发送");
        loginGetVerification.setEnabled(true);
    }

    @Override
    public void onSubmitSuccess() {
        showToast("验证身份成功");
        // This screen is not finished and stays on the back stack.
        Intent intent = new Intent(this, BindMobileActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSpeechVerificationSuccess() {
        new SpeechVerificationDialog(this).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @OnClick({R.id.login_get_verification, R.id.tv_speech, R.id.text_user_submit, R.id.text_representations})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_get_verification:
                // The countdown starts before the send, so the button is disabled at once.
                subscription = countDown();
                mPresenter.sendVerificationCode(mobile);
                break;
            case R.id.tv_speech:
                mPresenter.sendSpeechVerification(mobile);
                break;
            case R.id.text_user_submit:
                String verCode = loginVerification.getText().toString();
                // Same six-character rule as the watcher; whether the code is right is left to the
                // presenter.
                if (verCode.length() != 6) {
                    showToast("请输入正确的验证码");
                    return;
                }
                mPresenter.submitVerification(mobile, verCode);
                break;
            case R.id.text_representations:
                // With no stored user JSON, Gson yields null and an empty avatar is passed to
                // customer service.
                String userInfo = PublicDataUtils.getInstance(AppContext.getContext()).getUser();
                UserCenterBean.UserBean user = new Gson().fromJson(userInfo, UserCenterBean.UserBean.class);
                CustomerUtils.startCustomerService(this, PublicDataUtils.getInstance(this).getMemberId(), user == null ? "" : user.getMemberAvatar());
                break;
        }
    }

    private Subscription countDown() {
        // interval emits 0, 1, 2 and so on one second apart; take(60) stops after 60 ticks and map
        // turns tick n into 59 minus n, so the label counts from 59 down to 0 after the 60 set in
        // doOnSubscribe. bindUntilEvent ends the stream on destroy, and updates are observed on
        // the main thread.
        return Observable.interval(1L, TimeUnit.SECONDS)
                .take(60)
                .map(new Func1<Object, Long>() {
                    @Override
                    public Long call(Object aLong) {
                        return 59 - (Long) aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        loginGetVerification.setText("重新发送60秒");
                        loginGetVerification.setEnabled(false);
                    }
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // Guards against completion arriving after the view fields have been
                        // cleared.
                        if (loginGetVerification != null) {
                            loginGetVerification.setText("重新发送");
                            loginGetVerification.setEnabled(true);
                            llSpeech.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        showCountdown((Long) o);
                    }

                    private void showCountdown(Long o) {
                        loginGetVerification.setText("重新发送" + o + "秒");
                    }
                });
    }

    /**
     * Submit is enabled only at exactly six characters, so five or seven disable it.
     */
    class VerificationCodeWatcher implements TextWatcher {

        @Override

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = s.toString();
            if (phone.length() == 6) {
                textUserSubmit.setEnabled(true);
            } else {
                textUserSubmit.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
