/*
 * Drives a bottom-sheet phone login. The user types a mobile number, requests an SMS code (or a
 * voice code once the countdown ends), types the six-digit code and submits; a WeChat button
 * starts the WeChat OAuth flow instead. The class acts as the LoginVerificationView for
 * LoginPresenter, which runs the requests and reports back through the on... callbacks that update
 * buttons and flags. WeChat results arrive later through RxBus as ReasonOption or UserInfoHolder
 * events. showLoginDialog must run before any callback that touches views, since it inflates them,
 * and release detaches the presenter.
 */
package com.ixrabex.shop.usercenter.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.quademex.base.BaseApplication;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.SharedPreferenceUtil;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.utils.statistics.StatisticsUtils;
import cn.com.quademex.views.dialog.DialogBottomUtils;

import com.sobot.chat.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.event.ReasonOption;
import com.ixrabex.shop.usercenter.event.UserInfoHolder;
import com.ixrabex.shop.usercenter.model.bean.UserInfomationBean;
import com.ixrabex.shop.usercenter.presenter.LoginPresenter;
import com.ixrabex.shop.usercenter.view.LoginVerificationView;
import com.ixrabex.shop.webview.WebViewActivity;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import rx.Observer;

/**
 * 登录弹框
 */

public class LoginDialog implements View.OnClickListener,
        View.OnFocusChangeListener, LoginVerificationView {
    private RxFragmentActivity activity;
    private Context context;
    /**
     * View clicked again after a successful login unless its tag is a Boolean; set through
     * setClickTarget.
     */
    private View clickTarget;
    private LoginCallback callback;
    private DialogBottomUtils loginDialog;
    private LinearLayout speechLayout;
    private ImageView phoneDeleteButton;
    private ImageView verificationDeleteButton;
    private TextView loginButton;
    private TextView getVerificationButton;
    private TextView remindText;
    private TextView speechText;
    private LinearLayout wechatLoginLayout;
    private EditText phoneInput;
    private EditText verificationInput;
    /**
     * True while the SMS countdown runs; it keeps the get-code button disabled even when the phone
     * number becomes valid.
     */
    private boolean countingDown = false;
    /**
     * Blocks double submission; set on a login click and cleared by onPhoneEmpty,
     * onVerificationEmpty, onError and onLoginCompleted.
     */
    private boolean loginInProgress = false;
    /**
     * Sent with each code request; set by onVerificationSuccess and cleared only by
     * resetVerification, which the close button calls, not by showLoginDialog.
     */
    private boolean verificationPassed = false;
    /**
     * True once a countdown has ended; it gates the voice-code option and is cleared when the
     * number becomes invalid.
     */
    private boolean countDownFinished = false;
    private LoginPresenter presenter;
    private View loadingView;
    private RxFragment fragment;

    public LoginDialog(Context context, RxFragmentActivity activity,
                       LoginCallback callback) {
        this.context = context;
        this.activity = activity;
        this.presenter = new LoginPresenter(context, activity);
        presenter.attachView(this);
        this.callback = callback;
        subscribeRxBus();
    }

    public LoginDialog(Context context, RxFragment fragment,
                       LoginCallback callback) {
        // The host activity of the fragment must be an RxFragmentActivity, because the cast fails
        // at runtime otherwise and the RxBus subscription binds to its lifecycle.
        this(context, (RxFragmentActivity) fragment.getActivity(), callback);
    }

    private void subscribeRxBus() {
        // The subscription ends at the activity's DESTROY event, and each LoginDialog instance
        // adds its own subscription.
        RxBus.getDefault().toObservable()
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onNext(Object object) {
                        if (object instanceof ReasonOption) {
                            handleLoginEvent((ReasonOption) object);
                        } else if (object instanceof UserInfoHolder) {
                            handleLoginBean(((UserInfoHolder) object).userInfo);
                        }
                    }

                });
    }

    private void handleLoginBean(UserInfomationBean bean) {
        // Mode 2 is the value onLoginNext reports as WeChat, so it is set before onLoginNext runs.
        presenter.saveLoginInfo(bean);
        PublicDataUtils.getInstance(context.getApplicationContext())
                .setLoginSuccessMode(2);

        onLoginNext(bean);
    }

    private void handleLoginEvent(ReasonOption option) {
        // Events are ignored once the user is logged in. Type 1 closes the sheet and passes
        // option.label to presenter.wechatLogin as its first argument, with the other arguments
        // fixed.
        if (!PublicDataUtils.getInstance(activity).getLoginState()) {
            if (1 == option.type) {
                loginDialog.dismiss();
                presenter.wechatLogin(option.label, "", "", "1");
            } else if (3 == option.type) {
            }
        }
    }

    /**
     * 实例化登录dialog
     */
    public void showLoginDialog() {
        // A second call while the sheet is visible keeps the current sheet and its typed input.
        if (null != loginDialog && loginDialog.isShowing()) {
            return;
        }
        loginDialog = null;
        // Each new sheet starts with cleared flags and no running countdown, so state left from an
        // earlier sheet cannot disable buttons on the fresh views.
        countingDown = false;
        loginInProgress = false;
        countDownFinished = false;
        presenter.cancelCountDown();
        // A new DialogBottomUtils and view tree are built on every call, replacing the fields that
        // the presenter callbacks and the text watchers use.
        loginDialog = new DialogBottomUtils(context, 1.0f);
        View view = View.inflate(context, R.layout.dialog_login, null);
        ImageView closeButton = (ImageView) view.findViewById(R.id.img_close);
        TextView userProtocol = (TextView) view.findViewById(R.id.text_user_terms);
        TextView privacyClause = (TextView) view.findViewById(R.id.text_privacy_clause);
        phoneInput = (EditText) view.findViewById(R.id.login_phone);
        verificationInput = (EditText) view.findViewById(R.id.login_verification);
        getVerificationButton = (TextView) view
                .findViewById(R.id.login_get_verification);
        loginButton = (TextView) view.findViewById(R.id.text_user_login);
        phoneDeleteButton = (ImageView) view.findViewById(R.id.img_phone_delete);
        verificationDeleteButton = (ImageView) view
                .findViewById(R.id.img_verification_delete);
        remindText = (TextView) view.findViewById(R.id.text_remind);
        wechatLoginLayout = (LinearLayout) view.findViewById(R.id.login_with_wechat);
        speechLayout = (LinearLayout) view.findViewById(R.id.ll_speech);
        speechText = (TextView) view.findViewById(R.id.tv_speech);
        loadingView = view.findViewById(R.id.loading);
        phoneInput.addTextChangedListener(new FieldTextWatcher(R.id.login_phone));
        verificationInput.addTextChangedListener(new FieldTextWatcher(
                R.id.login_verification));
        phoneInput.setOnFocusChangeListener(this);
        verificationInput.setOnFocusChangeListener(this);
        closeButton.setOnClickListener(this);
        getVerificationButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        phoneDeleteButton.setOnClickListener(this);
        verificationDeleteButton.setOnClickListener(this);
        wechatLoginLayout.setOnClickListener(this);
        userProtocol.setOnClickListener(this);
        privacyClause.setOnClickListener(this);
        speechText.setOnClickListener(this);
        // Both buttons start disabled; FieldTextWatcher enables them once the phone passes
        // Utils.isMobile and, for login, the code has six characters.
        getVerificationButton.setEnabled(false);
        loginButton.setEnabled(false);
        loginDialog.init(view);
        loginDialog.show();
        // 微信登录防重复点击
        com.jakewharton.rxbinding.view.RxView.clicks(wechatLoginLayout)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .compose(
                        activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        new Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Only the first click in each one-second window reaches loginWithWechat,
                        // and this stream also stops at activity DESTROY.
                        loginWithWechat();
                    }
                });
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void noData() {

    }

    @Override
    public void onLoginNext(UserInfomationBean userInfo) {
        Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
        Map<String, String> map = new HashMap();
        // Mode 1 is reported as phone and mode 2 as WeChat; any other value sends the event with
        // an empty map.
        if (PublicDataUtils.getInstance(context).getLoginSuccessMode() == 1) {
            map.put("登录方式", "手机");
        } else if (PublicDataUtils.getInstance(context).getLoginSuccessMode() == 2) {
            map.put("登录方式", "微信");
        }
        StatisticsUtils.track("登录成功", map);
        if (callback != null) callback.success(userInfo);
        // Replays the click that led to the login prompt, so the guarded action now runs as a
        // logged-in user; a Boolean tag on the target suppresses the replay.
        if (null != clickTarget && !(clickTarget.getTag() instanceof Boolean)) {
            clickTarget.performClick();
        }
    }

    @Override
    public void onPhoneEmpty() {
        loginInProgress = false;
        Toast.makeText(context, "手机号为空", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVerificationEmpty() {
        loginInProgress = false;
        Toast.makeText(context, "验证码为空", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCountDownStart() {
        getVerificationButton.setEnabled(false);
        // The text starts at 60 seconds, then onCountDownNext shows the remaining seconds from the
        // presenter, for example 42 becomes "重新发送42秒".
        getVerificationButton.setText("重新发送60秒");
        countingDown = true;
    }

    @Override
    public void onCountDownNext(Long left) {
        getVerificationButton.setText("重新发送" + left + "秒");
    }

    @Override
    public void onCountDownCompleted() {
        // Returns early when showLoginDialog has not yet inflated the views.
        if (getVerificationButton == null || phoneInput == null) return;
        getVerificationButton.setText("重新发送");
        countDownFinished = true;
        countingDown = false;
        // After a countdown the get-code button and the voice option come back only for a valid
        // number; an invalid number keeps both off.
        if (Utils.isMobile(phoneInput.getText().toString())) {
            getVerificationButton.setEnabled(true);
            speechLayout.setVisibility(View.VISIBLE);
        } else {
            getVerificationButton.setEnabled(false);
            speechLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVerificationSuccess() {
        verificationPassed = true;
    }

    @Override
    public void onVerificationError(Throwable e) {
        // A failed code request clears countingDown and restores the button text, so the user can
        // ask again if the number is still valid.
        getVerificationButton.setText("重新发送");
        countingDown = false;
        if (Utils.isMobile(phoneInput.getText().toString())) {
            getVerificationButton.setEnabled(true);
        } else {
            getVerificationButton.setEnabled(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        loginInProgress = false;
        // The login click had dismissed the sheet, so it is shown again for the user to correct
        // the input or retry.
        loginDialog.show();
        // Timeouts, refused connections and unknown hosts get network toasts through the
        // application context; any other error shows its message inline in remindText.
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(BaseApplication.getContext(),
                    "请求超时，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(BaseApplication.getContext(),
                    "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else if (e instanceof UnknownHostException) {
            Toast.makeText(BaseApplication.getContext(),
                    "网络异常", Toast.LENGTH_SHORT).show();
        } else {
            remindText.setText(e.getMessage());
            remindText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoginCompleted() {
        loginInProgress = false;
    }

    @Override
    public void onSpeechVerificationSuccess() {
        // Hides the loading overlay that the voice-code click showed, then shows the notice
        // dialog.
        loadingView.setVisibility(View.GONE);
        new SpeechVerificationDialog(context).show();
    }

    @Override
    public void onSpeechVerificationCompleted() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // 删除手机号
            case R.id.img_phone_delete:
                phoneInput.setText("");
                break;
            // 获取验证码
            case R.id.login_get_verification:
                String mobile = phoneInput.getText().toString();
                // The request carries verificationPassed and the fixed "1"; the presenter starts
                // the countdown through onCountDownStart.
                presenter.requestVerificationCode(mobile, verificationPassed, "1");
                break;
            // 删除验证码
            case R.id.img_verification_delete:
                verificationInput.setText("");
                break;

            // 点击登录按钮
            case R.id.text_user_login:
                // Both fields are passed because either one may hold the keyboard.
                hideKeyboard(verificationInput);
                hideKeyboard(phoneInput);
                remindText.setVisibility(View.GONE);
                if (!loginInProgress) {
                    loginInProgress = true;
                    StatisticsUtils.track("点击-手机号登录页登录");
                    String phone = phoneInput.getText().toString();
                    String verifyCode = verificationInput.getText().toString();
                    presenter.login(phone, verifyCode);
                    // The sheet closes as soon as the login request starts; onError shows it again
                    // on failure.
                    loginDialog.dismiss();
                }
                break;
            //语音验证码
            case R.id.tv_speech:
                //播放动画
                LinearInterpolator linearInterpolator = new LinearInterpolator();//匀速
                Animation animation = AnimationUtils.loadAnimation(context,
                        R.anim.anim_progress);
                animation.setInterpolator(linearInterpolator);
                View progressBar = loadingView.findViewById(R.id.progressBar);
                progressBar.startAnimation(animation);
                // The overlay is made clickable so taps do not reach the form underneath while the
                // voice code is requested; the two speech callbacks hide it.
                loadingView.setVisibility(View.VISIBLE);
                loadingView.setClickable(true);
                presenter.requestVoiceCode(phoneInput.getText().toString());
                break;
            case R.id.img_close:
                hideKeyboard(verificationInput);
                hideKeyboard(phoneInput);
                loginDialog.dismiss();
                // Closing clears verificationPassed, so the next code request after reopening
                // sends false.
                resetVerification();
                break;
            case R.id.text_user_terms:
                WebViewActivity.start(context,"https://h.app.example/#/agreement","服务协议");
                break;
            case R.id.text_privacy_clause:
                WebViewActivity.start(context,"https://h.app.example/#/secret","隐私政策");
                break;
        }
    }

    /**
     * 跳转微信登陆
     */
    private void loginWithWechat() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        // A missing WeChat app only shows a toast, and the request below is still sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(activity, "还没安装微信哦");
        }
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // A fresh random UUID is sent as the OAuth state and is also stored in shared preferences
        // under "uuid"; the SDK returns the state with the auth response, so it can be matched
        // there.
        String uuid = UUID.randomUUID().toString();
        SharedPreferenceUtil.saveString(activity, "uuid", uuid);
        req.state = uuid;

        api.sendReq(req);
    }

    @Override
    public void onFocusChange(View view, boolean focusHasChanged) {
        switch (view.getId()) {
            case R.id.login_phone:
                // Each delete icon is visible only while its own field has focus.
                if (focusHasChanged) {
                    phoneDeleteButton.setVisibility(View.VISIBLE);
                } else {
                    phoneDeleteButton.setVisibility(View.GONE);
                }
                break;
            case R.id.login_verification:
                if (focusHasChanged) {
                    verificationDeleteButton.setVisibility(View.VISIBLE);
                } else {
                    verificationDeleteButton.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void hideKeyboard(EditText inputView) {
        InputMethodManager inputman = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field's window token identifies the window whose keyboard is hidden; flag 0 adds no
        // extra conditions.
        inputman.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
    }

    public void setClickTarget(View view) {
        this.clickTarget = view;
    }

    public void dismissDialog() {
        if (null != loginDialog) {
            loginDialog.dismiss();
        }
    }

    /**
     * Call when the host goes away: it closes the sheet and detaches this view from the presenter.
     */
    public void release() {
        if (null != loginDialog) loginDialog.dismiss();
        if (null != presenter) presenter.detachView();
    }

    public void resetVerification() {
        verificationPassed = false;
    }

    /**
     * One watcher is created per input field, and fieldId picks which validation rules run on each
     * change.
     */
    class FieldTextWatcher implements TextWatcher {

        private int fieldId;

        public FieldTextWatcher(int fieldId) {
            this.fieldId = fieldId;
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Every edit first hides the inline message.
            remindText.setVisibility(View.GONE);
            switch (fieldId) {
                case R.id.login_phone:
                    String phone = arg0.toString();
                    if (TextUtils.isEmpty(phone)) {
                        remindText.setVisibility(View.GONE);
                    }
                    if (phone.length() > 0) {
                        // A first digit other than 1 shows the wrong-number hint at once, before
                        // the number is long enough for the full check; typing "2" shows the hint,
                        // while "1" hides it.
                        String first = phone.substring(0, 1);
                        if (!first.equals("1")) {
                            remindText.setText("请输入正确的手机号");
                            remindText.setVisibility(View.VISIBLE);
                            speechLayout.setVisibility(View.GONE);
                        } else {
                            remindText.setVisibility(View.GONE);
                        }
                    }
                    if (Utils.isMobile(phone)) {
                        getVerificationButton.setEnabled(true);
                        // A running countdown takes priority over a valid number, so the button
                        // stays disabled until onCountDownCompleted.
                        if (countingDown) getVerificationButton.setEnabled(false);
                        //如果倒计时完毕，并且电话号码正确，则显示语音验证码。
                        if (countDownFinished)
                            speechLayout.setVisibility(View.VISIBLE);
                        // Login becomes available here only if the code field already holds
                        // exactly six characters.
                        if (verificationInput.getText().toString().length() == 6) loginButton
                                .setEnabled(true);
                    } else {
                        getVerificationButton.setEnabled(false);
                        loginButton.setEnabled(false);
                        speechLayout.setVisibility(View.GONE);
                        // Leaving the valid state hides the voice option and clears
                        // countDownFinished, so the option returns only after another countdown
                        // ends.
                        countDownFinished = false;
                    }
                    break;
                case R.id.login_verification:
                    // The login button needs both a valid phone number and exactly six code
                    // characters; for example, "12345" keeps it disabled.
                    if (Utils.isMobile(phoneInput.getText().toString())
                            && arg0.toString().length() == 6) {
                        loginButton.setEnabled(true);
                    } else {
                        loginButton.setEnabled(false);
                    }
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    public interface LoginCallback {
        void success(UserInfomationBean user);
    }
}
