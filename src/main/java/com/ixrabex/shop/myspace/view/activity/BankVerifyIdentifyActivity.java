/*
 * Collects a phone number, an SMS code and an issuing bank, then submits them with the owner name,
 * ID and card number passed in by the caller, to verify a bank card. Two text watchers keep the
 * send and next buttons enabled only while their fields hold text. The send button asks the
 * presenter for a code and starts a 60-second countdown. Submitting shows the loading dialog and
 * hands six values to the presenter. Its callbacks either show the server message or open
 * SelectBankCardActivity or SetPayPwdActivity, then post BankVerifySuccessEvent on RxBus. init
 * copies the extras into fields, and onSaveInstanceState writes them back under the same keys.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.Logger;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.ToastUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.R;
import com.ixrabex.shop.myspace.event.BankVerifySuccessEvent;
import com.ixrabex.shop.myspace.model.bean.BankCardVO;
import com.ixrabex.shop.myspace.model.bean.SubmitVerifyResultBean;
import com.ixrabex.shop.myspace.model.bean.VerifyCodeBean;
import com.ixrabex.shop.myspace.presenter.VerifyCodePresenter;
import com.ixrabex.shop.myspace.view.VerifyCodeView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.functions.Action0;
import rx.functions.Func1;

public class BankVerifyIdentifyActivity extends BaseActivity implements VerifyCodeView {

    private static final String TAG = "BankVerifyIdentifyActiv";
    private static final String KEY_NAME = "name";
    private static final String KEY_IDS = "ids";
    private static final String KEY_CARD_NUM = "card_num";

    @BindView(R.id.bank_verify_phone_number)
    EditText phoneNumEt;
    @BindView(R.id.bank_verify_sms_code)
    EditText smsCode;
    @BindView(R.id.bank_verify_selected_bank)
    TextView selectedBank;
    @BindView(R.id.bank_verify_get_code)
    TextView sendSmsCode;
    @BindView(R.id.bank_verify_error_msg)
    TextView errMsgTv;
    @BindView(R.id.bank_verify_next)
    TextView verifyNext;
    @BindView(R.id.bank_verify_pet_iv)
    ImageView verifyPet;

    /**
     * Filled by init from saved state or the intent. amount and goWhere are only passed on to the
     * next screen. cardNumber is cut to its last four characters after a successful verification.
     */
    private String bankOwnerName, IDS, cardNumber, amount;

    private VerifyCodePresenter presenter;

    /**
     * Kept so that enableSendSmsCode can cancel a running countdown before its last tick.
     */
    private Subscription timerSubscrition;
    /**
     * Set when a code request is sent and cleared by either presenter callback, so a second
     * request cannot start while one is pending.
     */
    private boolean isSendingSmsCode;
    /**
     * Seconds left on the countdown. Zero means no countdown is running, and the phone watcher
     * uses that to decide whether the send button may be enabled.
     */
    private long remainCount;

    private LoadingDialog loadingDialog;
    /**
     * Matched in onActivityResult to pick out the result of the bank selection screen.
     */
    private final int REQUEST_SELECT_BANK = 0x0b;

    private String goWhere;
    @Override
    protected int layoutID() {
        return R.layout.activity_bank_verify_identify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("验证身份");
        init(savedInstanceState);
    }

    private void init(Bundle savedInstanceState) {
        // A recreated activity reads the values it saved itself, and a fresh start reads the
        // extras written by start(). Both paths use the same five keys.
        if (savedInstanceState != null){
            bankOwnerName = savedInstanceState.getString(KEY_NAME);
            IDS = savedInstanceState.getString(KEY_IDS);
            cardNumber = savedInstanceState.getString(KEY_CARD_NUM);
            amount = savedInstanceState.getString("KEY_CAN_WITHDRAW_AMOUNT");
            goWhere = savedInstanceState.getString("keyGoWhere");
        }else {
            bankOwnerName = getIntent().getStringExtra(KEY_NAME);
            IDS = getIntent().getStringExtra(KEY_IDS);
            cardNumber = getIntent().getStringExtra(KEY_CARD_NUM);
            amount = getIntent().getStringExtra("KEY_CAN_WITHDRAW_AMOUNT");
            goWhere = getIntent().getStringExtra("keyGoWhere");
        }


        phoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty phone field disables both buttons, whatever the SMS code field holds.
                if (TextUtils.isEmpty(s.toString())){
                    sendSmsCode.setEnabled(false);
                    verifyNext.setEnabled(false);

                    verifyPet.setImageResource(R.drawable.pet_disable);
                }else {
                    // While a countdown runs (remainCount > 0), editing the phone must not
                    // re-enable sending. disableSmsCode resets the label to the 60-second text
                    // until the next tick overwrites it.
                    if (remainCount == 0){
                        enableSendSmsCode();
                    }else{
                        disableSmsCode();
                    }

                    // Next is enabled only when both fields have text. There is no else branch, so
                    // an empty code field leaves the button as its own watcher last set it.
                    if (!TextUtils.isEmpty(smsCode.getText().toString())){
                        verifyNext.setEnabled(true);
                        verifyPet.setImageResource(R.drawable.pet_enable);
                    }

                }
            }
        });

        smsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher: an empty code disables next, and a non-empty code
                // enables it only if the phone field also has text.
                if (TextUtils.isEmpty(s.toString())){
                    verifyNext.setEnabled(false);
                    verifyPet.setImageResource(R.drawable.pet_disable);
                }else {
                    if (!TextUtils.isEmpty(phoneNumEt.getText().toString())){
                        verifyNext.setEnabled(true);
                        verifyPet.setImageResource(R.drawable.pet_enable);
                    }
                }
            }
        });

        initLoading();

        // The presenter reports back through the VerifyCodeView callbacks this activity
        // implements.
        presenter = new VerifyCodePresenter();
        presenter.attachView(this);
    }

    @OnClick({R.id.bank_verify_selected_bank, R.id.bank_verify_get_code, R.id.bank_verify_next})
    void onViewClick(View v){
        switch (v.getId()){
            case R.id.bank_verify_selected_bank :
                startActivityForResult(new Intent(BankVerifyIdentifyActivity.this, SelectIssuingBankActivity.class), REQUEST_SELECT_BANK);
                break;

            case R.id.bank_verify_get_code :
                String phone = phoneNumEt.getText().toString();
                if (TextUtils.isEmpty(phone)){
                    Toast.makeText(BankVerifyIdentifyActivity.this,"请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the first character and the length are checked. For example, "13800000000"
                // passes, while a 10-character number or one starting with "2" is rejected with a
                // toast.
                if(!phone.startsWith("1") || phone.length() != 11) {
                    ToastUtils.showToast("请输入正确的手机号码", Toast.LENGTH_SHORT);
                    return;
                }
                // The countdown starts at once, without waiting for the reply. A failed or refused
                // request later cancels it through enableSendSmsCode.
                if (!isSendingSmsCode) {
                    isSendingSmsCode = true;
                    presenter.sendVerifyCode(phoneNumEt.getText().toString());
                    errMsgTv.setVisibility(View.GONE);
                    startCountDown();
                }
                break;

            case R.id.bank_verify_next :
                // Next requires an SMS code and a bank name in selectedBank. Only onActivityResult
                // fills that field.
                if (TextUtils.isEmpty(smsCode.getText().toString())){
                    Toast.makeText(BankVerifyIdentifyActivity.this,"请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(selectedBank.getText().toString())){
                    Toast.makeText(BankVerifyIdentifyActivity.this,"请选择发卡行", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both submit callbacks cancel this dialog.
                loadingDialog.show(true, false,false);
                presenter.submitVerifyInfo(bankOwnerName,IDS,cardNumber,phoneNumEt.getText().toString(),smsCode.getText().toString(),selectedBank.getText().toString());

                break;
        }
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    /**
     * The extra keys must match those read in init, or the verify screen starts with null values.
     */
    public static void start(Context context, String name, String cardNum, String ids, String totalMoney, String goWhere){
        Intent intent = new Intent(context, BankVerifyIdentifyActivity.class);
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_IDS, ids);
        intent.putExtra(KEY_CARD_NUM, cardNum);
        intent.putExtra("KEY_CAN_WITHDRAW_AMOUNT", totalMoney);
        intent.putExtra("keyGoWhere", goWhere);

        context.startActivity(intent);
    }

    @Override
    public void onGetVerifyCodeSuccess(VerifyCodeBean bean) {
        Logger.d(TAG, "onGetVerifyCodeSuccess :" + bean);
        isSendingSmsCode = false;
        // A non-zero code means the server refused the request. Its message is shown and the
        // countdown is cancelled, so the user can ask again at once. Code 0 leaves the countdown
        // running.
        if (bean.getCode() != 0) {
            errMsgTv.setVisibility(View.VISIBLE);
            errMsgTv.setText(bean.getMsg());
            enableSendSmsCode();
        }else {
            errMsgTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetVerifyCodeError(Throwable throwable) {
        // Clears the pending flag and stops the countdown, so a network failure does not lock the
        // send button for 60 seconds.
        isSendingSmsCode = false;
        Logger.d(TAG, "onGetVerifyCodeError:" + throwable.getMessage());
        enableSendSmsCode();
    }

    @Override
    public void onSubmitVerifyInfoSuccess(SubmitVerifyResultBean bean) {
        loadingDialog.cancel();
        Logger.d(TAG, "onGetVerifyCodeSuccess :" + bean.toString());

        // A refused submission keeps the user on this screen with the server message. The dialog
        // is already closed.
        if (bean.getCode() != 0) {
            errMsgTv.setVisibility(View.VISIBLE);
            errMsgTv.setText(bean.getMsg());
        }else {
            errMsgTv.setVisibility(View.GONE);
            // If isSetPwd() is true, the flow goes straight to choosing a card. Otherwise a pay
            // password is set for a card built from the response's account id, bank name and card.
            // Both branches close this screen.
            if (bean.isSetPwd()){
                SelectBankCardActivity.start(this,amount,goWhere);
                finish();
            }else {
                // Keeps the last four characters: "6222020000001234" becomes "1234". Values of
                // four characters or fewer, null or empty are left as they are.
                if (!TextUtils.isEmpty(cardNumber)){
                    if (cardNumber.length()>4){
                        cardNumber = cardNumber.substring(cardNumber.length()-4,cardNumber.length());
                    }
                }
                SetPayPwdActivity.setPwd(this,amount,"gocardList", new BankCardVO.BanksBean(bean.accountsId, bean.getBankName(), bean.getPayCard()));
                finish();
            }
            // Posted after finish(). CertificationEntryActivity listens for this event and closes
            // itself, so neither earlier step stays on the back stack.
            RxBus.getDefault().send(new BankVerifySuccessEvent());
        }
    }

    /**
     * Unsubscribing first stops a later tick from overwriting the label. Setting remainCount to 0
     * lets the phone watcher treat the countdown as over.
     */
    private void enableSendSmsCode() {
        if (timerSubscrition != null) {
            timerSubscrition.unsubscribe();
        }
        remainCount = 0;
        sendSmsCode.setBackgroundResource(R.drawable.selector_verification);
        sendSmsCode.setEnabled(true);
        sendSmsCode.setText("发送验证码");
    }

    /**
     * Changes only the button and its label. The timer and remainCount are set by the caller.
     */
    private void disableSmsCode() {
        sendSmsCode.setEnabled(false);
        sendSmsCode.setText("重新发送60秒");
    }

    @Override
    public void onSubmitVerifyInfoError(Throwable throwable) {
        Logger.d(TAG, "onSubmitVerifyInfoError:" + throwable.getMessage());
        loadingDialog.cancel();

    }

    // Counts down once per second from 60 to 0, then re-enables the send button.
    private void startCountDown() {
        disableSmsCode();
        // Set before the first tick arrives, so the phone watcher sees a running countdown
        // immediately.
        remainCount = 60;

        // interval starts at 0 with no delay and ticks every second. take ends the stream after 61
        // seconds, and map turns a tick index into seconds left: tick 0 gives 60 and tick 60 gives
        // 0. bindUntilEvent stops it when the activity is destroyed. Ticks move to the main thread
        // before they touch views.
        timerSubscrition = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61, TimeUnit.SECONDS)
                .map(new Func1<Object, Long>() {
                    @Override
                    public Long call(Object aLong) {
                        return 60 - (Long) aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        updateCountDown(aLong);
                    }

                    public void updateCountDown(Long aLong) {
                        remainCount = aLong;
                        // At zero the button is re-enabled through enableSendSmsCode, which also
                        // unsubscribes the timer.
                        if (aLong == 0) {
                            enableSendSmsCode();
                        } else {
                            sendSmsCode.setText("重新发送" + aLong + "秒");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with data updates the bank. A cancelled selection keeps whatever name
        // was shown before.
        if (requestCode == REQUEST_SELECT_BANK){
            if (resultCode == Activity.RESULT_OK && data != null){
                String bankName = data.getStringExtra("bankName");
                selectedBank.setText(bankName);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Built once in init and reused for every submission. setModal(false) is passed to the
     * builder.
     */
    private void initLoading() {
        loadingDialog = new LoadingDialog.Builder(this).activity(this)
                .setModal(false)
                .margin(DisplayUtils.dip2px(this, 50) + 1, 0)
                .padding(0, DisplayUtils.dip2px(this, 100) + 1)
                .build();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the same keys init reads, so a recreated screen can still submit and navigate.
        super.onSaveInstanceState(outState);
        outState.putString("KEY_CAN_WITHDRAW_AMOUNT", amount);
        outState.putString(KEY_CARD_NUM, cardNumber);
        outState.putString(KEY_IDS, IDS);
        outState.putString(KEY_NAME, bankOwnerName);
        outState.putString("keyGoWhere", goWhere);


    }
}
