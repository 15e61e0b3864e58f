/*
 * Runs three payment-password flows on one screen, chosen by the type extra that the static
 * starters put in the intent: setting a new password, resetting a forgotten one, and entering the
 * password to submit a withdrawal. init reads the type, amounts, account id and bank card from
 * saved state or the intent, then sets up the title, the two presenters and the six-cell input. In
 * set and forget modes the next-step button takes the password twice and sends it to
 * SetPwdPresenter. In input mode it sends the password straight to WithdrawPresenter. The
 * presenter callbacks then post RxBus events, open the next screen and finish.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.ToastUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.jungly.gridpasswordview.GridPasswordView;
import com.ixrabex.shop.R;
import com.ixrabex.shop.myspace.event.FinishActivityEvent;
import com.ixrabex.shop.myspace.model.bean.BankCardVO;
import com.ixrabex.shop.myspace.model.bean.SetPwdResultBean;
import com.ixrabex.shop.myspace.model.bean.WithDrawResult;
import com.ixrabex.shop.myspace.presenter.SetPwdPresenter;
import com.ixrabex.shop.myspace.presenter.WithdrawPresenter;
import com.ixrabex.shop.myspace.util.Marker;
import com.ixrabex.shop.myspace.util.StringHolder;
import com.ixrabex.shop.myspace.view.SetPwdView;
import com.ixrabex.shop.myspace.view.WithDrawView;

/**
 * Implements both view interfaces so that SetPwdPresenter and WithdrawPresenter both report back
 * to this activity.
 */
public class SetPayPwdActivity extends BaseActivity implements SetPwdView, WithDrawView {


    @BindView(R.id.set_pwd_et)
    GridPasswordView pwdEt;
    private TextView titleTv;
    @BindView(R.id.set_pwd_next_step)
    TextView nextStep;
    private SetPwdPresenter presenter;
    /**
     * First entry in set or forget mode, kept so that the second entry can be compared with it.
     */
    private String passwd;
    private String confirmPasswd;
    /**
     * False while the first entry is awaited and true while the confirmation is awaited; it is set
     * back to false only when the server rejects the password.
     */
    private boolean isConfirm;
    /**
     * Drives both the layout in init and the branch in onViewClick. A null or unknown type shows
     * the set-password layout but takes the withdrawal branch on click.
     */
    private String type;
    private static final String KEY_TYPE = "key_type";

    private LoadingDialog loadingDialog;

    public static final String TYPE_SET_PWD = "set_pwd";
    public static final String TYPE_INPUT_PWD = "input_pwd";
    public static final String TYPE_FORGET_PWD = "forget_pwd";
    @BindView(R.id.setpwd_pet_iv)
    ImageView petIv;
    @BindView(R.id.set_pwd_tip)
    TextView setPwdTip;
    @BindView(R.id.set_pwd_forget_pwd)
    TextView forgetPwd;
    /**
     * Only setPwd supplies this. After a successful set, it decides between broadcasting the
     * password and opening a withdrawal screen.
     */
    private String canWithDrawAmount;
    private BankCardVO.BanksBean banksBean;

    /**
     * Clicks arrive here through the generated binding, which debounces them.
     */
    @OnClick({R.id.set_pwd_next_step, R.id.set_pwd_forget_pwd})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.set_pwd_forget_pwd:
                // Passes on the current account id and amount so that the forgot flow can carry on
                // into the withdrawal.
                ForgotPwdActivity.start(this, accountsId, withDrawAmount);

                break;
            case R.id.set_pwd_next_step:
                if (isSetPwd() || isForgotPwd()) {
                    if (isConfirm) {
                        confirmPasswd = pwdEt.getPassWord();
                        if (confirmPasswd.equals(passwd)) {
                            // The loading dialog is shown before the async call and is dismissed
                            // in the presenter callbacks.
                            loadingDialog.show(true, false, false);
                            presenter.setPayPassword(confirmPasswd);
                        } else {
                            // On a mismatch isConfirm stays true and the grid is not cleared, so
                            // the next press again compares against the first entry.
                            setPwdTip.setTextColor(Color.RED);
                            setPwdTip.setText("两次密码输入不一致");
                        }
                    } else {
                        passwd = pwdEt.getPassWord();
                        // The button is already disabled below six characters, so this mainly
                        // guards an empty read.
                        if (TextUtils.isEmpty(passwd)) {
                            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Clearing the grid fires the change listener, which disables the button
                        // until six new characters are typed.
                        pwdEt.clearPassword();
                        isConfirm = true;
                        setPwdTip.setText("请再次填写以确认");
                        titleTv.setText("再次确认密码");
                    }
                } else {

                    String pwd = pwdEt.getPassWord();
                    if (TextUtils.isEmpty(pwd)) {
                        Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    } else {
                        // Submits first and then shows the loading dialog; the result comes back
                        // in onSubmitWithDrawSuccess or onSubmitWithDrawError.
                        withDrawPresenter.submitWithdraw(pwd, accountsId, withDrawAmount);

                        loadingDialog.show(true, false, false);
                    }
                }
                break;
        }
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Passing null makes init read the new intent's extras. The title view and presenters are
        // reused because of their null checks.
        init(null);
    }

    private void init(Bundle savedInstanceState) {

        // Builds a fresh loading dialog on every init, including from onNewIntent.
        initLoading();
        // The title view is created and installed only once; later calls only change its text.
        if (titleTv == null) {
            titleTv = new TextView(this);
            titleTv.setTextColor(getResources().getColor(R.color.text_main_color));
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleTv.setGravity(Gravity.CENTER);
            titleTv.setMaxEms(13);
            titleTv.setSingleLine(true);
            setTitle(titleTv);
        }
        titleTv.setText("设置支付密码");

        if (presenter == null) {
            presenter = new SetPwdPresenter();
            presenter.attachView(this);
        }

        if (withDrawPresenter == null) {
            withDrawPresenter = new WithdrawPresenter();
            withDrawPresenter.attachView(this);
        }

        // Saved state wins over the intent; the keys match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString(KEY_TYPE);
            canWithDrawAmount = savedInstanceState.getString("KEY_CAN_WITHDRAW_AMOUNT");
            accountsId = savedInstanceState.getString("key_accountsid");
            withDrawAmount = savedInstanceState.getString("KEY_WITHDRAW_AMOUNT");
            banksBean = (BankCardVO.BanksBean) savedInstanceState.getSerializable("key_bank_bean");
        } else {
            type = getIntent().getStringExtra(KEY_TYPE);
            canWithDrawAmount = getIntent().getStringExtra("KEY_CAN_WITHDRAW_AMOUNT");
            accountsId = getIntent().getStringExtra("key_accountsid");
            withDrawAmount = getIntent().getStringExtra("KEY_WITHDRAW_AMOUNT");
            banksBean = (BankCardVO.BanksBean) getIntent().getSerializableExtra("key_bank_bean");
        }
        // Input mode hides the tip and offers the forgot link; all other types do the reverse.
        if (TYPE_INPUT_PWD.equals(type)) {
            titleTv.setText("输入密码");
            setPwdTip.setVisibility(View.GONE);
            forgetPwd.setVisibility(View.VISIBLE);
        } else {
            titleTv.setText("设置支付密码");
            setPwdTip.setVisibility(View.VISIBLE);
            forgetPwd.setVisibility(View.GONE);
        }
        pwdEt.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String s) {
                // Enables next only at six or more characters. For example, "12345" leaves it
                // disabled and "123456" enables it.
                if (TextUtils.isEmpty(s) || s.length() < 6) {
                    nextStep.setEnabled(false);
                    petIv.setImageResource(R.drawable.pet_disable);
                } else {
                    nextStep.setEnabled(true);
                    petIv.setImageResource(R.drawable.pet_enable);
                }
            }

            @Override
            public void onInputFinish(String s) {

            }
        });

    }

    @Override
    public void onSetPwdSuccess(SetPwdResultBean bean) {
        // The server accepts the password only when ifNext is "1". Any other value, or a null
        // bean, sends the screen back to its first-entry state.
        if (bean != null && "1".equals(bean.getIfNext())) {
            Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
            if (TYPE_FORGET_PWD.equals(type)) {
                // With no account id or amount, the new password is broadcast and the screen
                // closes. Otherwise the withdrawal is submitted at once and the loading dialog
                // stays up until the withdraw callback.
                if (TextUtils.isEmpty(accountsId) || TextUtils.isEmpty(withDrawAmount)) {
                    RxBus.getDefault().send(new StringHolder.Value(confirmPasswd));
                    finish();
                } else {
                    withDrawPresenter.submitWithdraw(passwd, accountsId, withDrawAmount);
                }
            } else {
                loadingDialog.cancel();
                // With no withdrawable amount, the password is only broadcast. With one, the user
                // goes to WithdrawActivity if a usable card was passed, or else to card selection,
                // and a FinishActivityEvent is posted.
                if (TextUtils.isEmpty(canWithDrawAmount)) {
                    RxBus.getDefault().send(new StringHolder.Value(confirmPasswd));
                } else {
                    if (isBankValid()) {
                        WithdrawActivity.start(this, canWithDrawAmount, confirmPasswd,banksBean);
                    } else {
                        SelectBankCardActivity.start(this, canWithDrawAmount, "gowithdraw");
                    }
                RxBus.getDefault().send(new FinishActivityEvent());
                }
                finish();
            }
        } else {
            // Resets every piece of entry state so that the user starts again from the first
            // entry.
            loadingDialog.cancel();
            ToastUtils.showToast("支付密码不能过于简单", Toast.LENGTH_SHORT);
            isConfirm = false;
            setPwdTip.setText("建议勿与银行卡取款密码相同");
            titleTv.setText("设置支付密码");
            pwdEt.clearPassword();
            nextStep.setEnabled(false);
            petIv.setImageResource(R.drawable.pet_disable);
        }
    }

    private boolean isBankValid() {
        // A card counts only when it is non-null and reports itself non-empty.
        return banksBean != null && banksBean.isNotEmpty();
    }

    @Override
    public void onSetPwdError(Throwable e) {
        // Keeps the entered state, so the user can press next again to retry.
        loadingDialog.cancel();
        Toast.makeText(this, "设置失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Set mode; the amount and card passed here decide where onSetPwdSuccess leads.
     */
    public static void setPwd(Context context, String amount, String keyGoWhere, BankCardVO.BanksBean banksBean) {
        Intent intent = new Intent(context, SetPayPwdActivity.class);
        intent.putExtra(KEY_TYPE, TYPE_SET_PWD);
        intent.putExtra("KEY_CAN_WITHDRAW_AMOUNT", amount);
        intent.putExtra("keyGoWhere", keyGoWhere);
        intent.putExtra("key_bank_bean", banksBean);
        context.startActivity(intent);
    }

    private String accountsId;
    private String withDrawAmount;
    private WithdrawPresenter withDrawPresenter;

    /**
     * Input mode carries only the account id and amount that onViewClick submits with the
     * password.
     */
    public static void startInputPwd(Context context, String accountsId, String withDrawAmount) {
        Intent intent = new Intent(context, SetPayPwdActivity.class);
        intent.putExtra(KEY_TYPE, TYPE_INPUT_PWD);
        intent.putExtra("KEY_WITHDRAW_AMOUNT", withDrawAmount);
        intent.putExtra("key_accountsid", accountsId);
        context.startActivity(intent);
    }

    /**
     * Forget mode; note that the amount comes before the account id here, unlike startInputPwd.
     */
    public static void forgetPwdResetPwd(Context context, String withDrawAmount, String accountsId) {
        Intent intent = new Intent(context, SetPayPwdActivity.class);
        intent.putExtra(KEY_TYPE, TYPE_FORGET_PWD);
        intent.putExtra("KEY_WITHDRAW_AMOUNT", withDrawAmount);
        intent.putExtra("key_accountsid", accountsId);
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same five keys that init reads back when it is recreated.
        outState.putString(KEY_TYPE, type);
        outState.putString("KEY_CAN_WITHDRAW_AMOUNT", canWithDrawAmount);
        outState.putString("KEY_WITHDRAW_AMOUNT", withDrawAmount);
        outState.putString("key_accountsid", accountsId);
        outState.putSerializable("key_bank_bean", banksBean);
    }

    private boolean isSetPwd() {
        return TYPE_SET_PWD.equals(type);
    }

    private boolean isForgotPwd() {
        return TYPE_FORGET_PWD.equals(type);
    }

    private void initLoading() {
        loadingDialog = new LoadingDialog.Builder(this)
                .activity(this)
                .setModal(false)
                .margin(DisplayUtils.dip2px(this, 50) + 1, 0)
                .padding(0, DisplayUtils.dip2px(this, 100) + 1)
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the dialog built in initLoading.
        loadingDialog.clear();
    }


    @Override
    public void onSubmitWithDrawSuccess(WithDrawResult bean) {
        loadingDialog.cancel();
        if (bean != null) {
            // On success a Marker event is posted, the result screen opens with the card, fee and
            // paid-out values, and this screen closes. On failure the server message is shown and
            // the screen stays.
            if (bean.isSuccess()) {
                RxBus.getDefault().send(new Marker());
                WithDrawSuccessActivity.start(this, withDrawAmount, bean.payCard, bean.payFee, bean.resultPay);
                finish();
            } else {
                ToastUtils.showToast(bean.msg, Toast.LENGTH_SHORT);
            }
        }
    }


    @Override
    public void onSubmitWithDrawError(Throwable e) {
        // Only dismisses the loading dialog; the grid keeps its input.
        loadingDialog.cancel();
    }

}
