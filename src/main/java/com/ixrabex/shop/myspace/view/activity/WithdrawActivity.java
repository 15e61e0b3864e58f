/*
 * Runs the withdrawal screen: it takes the withdrawable amount, a stored password and a bank card
 * from the launching Intent or from saved state. It checks the typed amount on every edit and
 * submits the request through WithdrawPresenter, which answers through the WithDrawView callbacks.
 * The fields canWithDrawAmount, pwd and banksBean survive recreation under the same three keys
 * that start() writes. With a stored password the next-step button submits directly; without one
 * it hands off to the password screen. Any Marker posted on RxBus finishes the page, including the
 * one this page sends after a successful submission.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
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
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.R;
import com.ixrabex.shop.myspace.model.bean.BankCardVO;
import com.ixrabex.shop.myspace.model.bean.WithDrawResult;
import com.ixrabex.shop.myspace.presenter.WithdrawPresenter;
import com.ixrabex.shop.myspace.util.Marker;
import com.ixrabex.shop.myspace.view.WithDrawView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;

/**
 * 提现界面
 */
public class WithdrawActivity extends BaseActivity implements WithDrawView {

    /**
     * Request code passed to SelectBankCardActivity; onActivityResult reads the chosen card only
     * for this code combined with RESULT_OK.
     */
    public static final int REQUEST_SELECT_BANK = 12;
    private final int REQUEST_GET_PWD = 13;
    @BindView(R.id.withdraw_select_bank)
    TextView selectBank;
    @BindView(R.id.withdraw_next_step)
    TextView nextStep;
    @BindView(R.id.withdraw_pet_iv)
    ImageView petIv;
    @BindView(R.id.withdraw_amount_et)
    EditText amountEt;
    @BindView(R.id.withdraw_remain_amount)
    TextView canWithDrawAmountTv;
    @BindView(R.id.withdraw_tips)
    TextView withdrawTips;

    WithdrawPresenter presenter;
    /**
     * Upper limit shown to the user and compared against in AmountTextWatcher; when it is null or
     * empty, the watcher skips every check after the empty-input case.
     */
    private String canWithDrawAmount;
    private LoadingDialog loadingDialog;
    /**
     * A non-empty value means a click submits directly, while null or empty sends the user to
     * SetPayPwdActivity; it is set to null after a password-error reply.
     */
    private String pwd;
    /**
     * Kept in step with banksBean so the password screen receives the card's account id; it stays
     * null until a card is set.
     */
    private String accountsId;
    private BankCardVO.BanksBean banksBean;

    @Override
    protected int layoutID() {
        return R.layout.activity_withdraw;
    }

    @OnClick({R.id.withdraw_select_bank, R.id.withdraw_next_step})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.withdraw_select_bank:
                // Passes the limit on to the card picker; the chosen card comes back through
                // onActivityResult.
                SelectBankCardActivity.startForResult(this, canWithDrawAmount, REQUEST_SELECT_BANK);
                break;
            // Without a stored password, the amount and accountsId (null when no card is set) go
            // to SetPayPwdActivity, and none of the checks below run.
            case R.id.withdraw_next_step:
                // 已有支付密码时直接提交提现申请
                if (!TextUtils.isEmpty(pwd)) {

                    // Clears any earlier server message before the new attempt.
                    withdrawTips.setText("");
                    String amount = amountEt.getText().toString();
                    if (TextUtils.isEmpty(amount)) {
                        Toast.makeText(this, "提现金额不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The card supplies the account id sent with the request; the loading dialog
                    // opened after these checks is closed by onSubmitWithDrawSuccess or
                    // onSubmitWithDrawError.
                    if (banksBean == null) {
                        Toast.makeText(this, "请选择银行卡", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 显示loading
                    loadingDialog.show(true, false, false);
                    // 开始提现
                    presenter.submitWithdraw(pwd, banksBean.getAccountsId(), amountEt.getText().toString());
                } else {
                    // 需要重新输入支付密码
                    SetPayPwdActivity.startInputPwd(this, accountsId, amountEt.getText().toString());
                }
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);

    }

    /**
     * Order matters: the loading dialog and presenter are built before any click can reach them,
     * and state is restored before the labels and the watcher read canWithDrawAmount.
     */
    private void init(Bundle savedInstanceState) {
        setTitle("我的钱包");
        initLoading();
        presenter = new WithdrawPresenter();
        presenter.attachView(this);
        // Saved state wins over the Intent extras, so a recreated activity keeps a card chosen or
        // a password cleared after launch.
        if (savedInstanceState != null) {
            canWithDrawAmount = savedInstanceState.getString("KEY_CAN_WITHDRAW_AMOUNT");
            pwd = savedInstanceState.getString("KEY_PWD");
            banksBean = (BankCardVO.BanksBean) savedInstanceState.getSerializable("key_bank_bean");
        } else {
            canWithDrawAmount = getIntent().getStringExtra("KEY_CAN_WITHDRAW_AMOUNT");
            pwd = getIntent().getStringExtra("KEY_PWD");
            banksBean = (BankCardVO.BanksBean) getIntent().getSerializableExtra("key_bank_bean");
        }
        // Mirrors onActivityResult so the label and accountsId match the restored card.
        if (banksBean != null) {
            selectBank.setText(banksBean.getBankName()
                    + "(" + banksBean.getPayCard() + ")");
            accountsId = banksBean.getAccountsId();
        }
        canWithDrawAmountTv.setText("可提现金额:￥" + canWithDrawAmount);
        // The watcher runs after each edit, while the filter below vets each insertion before it
        // lands.
        amountEt.addTextChangedListener(new AmountTextWatcher());
        amountEt.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // 小数点后最多两位
                String content = dest.toString();
                // Only the existing text is checked. With dest "12.34" (dot at index 2), an
                // insertion at dend 5 gives 5 - 2 = 3, so "" is returned and the input is dropped.
                // An edit before the dot gives a negative difference and passes, and returning
                // null keeps the source as typed.
                int index = content.indexOf(".");
                boolean hasDot = content.contains(".");
                if (!hasDot) return null;
                if (dend - index >= 3) {
                    return "";
                }
                return null;
            }
        }});

        // 收到事件后关闭本页面
        RxBus.getDefault().toObservable(Marker.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            // bindUntilEvent(DESTROY) ends this subscription when the activity is destroyed, so
            // later Marker events no longer reach it.
            @Override
            public void onNext(Object o) {
                onMarker((Marker) o);
            }

            void onMarker(Marker marker) {
                // 关闭本页面
                finish();
            }
        });

    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // All three conditions must hold; a cancelled pick or absent data leaves the previous card
        // and accountsId in place.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_BANK && data != null) {
            // 选择银行卡页面返回的结果
            banksBean = (BankCardVO.BanksBean) data.getSerializableExtra("bankCard");
            if (banksBean != null) {
                selectBank.setText(banksBean.getBankName()
                        + "(" + banksBean.getPayCard() + ")");
                accountsId = banksBean.getAccountsId();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Recomputes the tip text, the button state and the pet image from the whole text after each
     * edit.
     */
    private class AmountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            String content = s.toString();
            // Empty text or a lone dot cannot be parsed, so both disable the button before any
            // parseDouble call.
            if (TextUtils.isEmpty(content) || content.equals(".")) {
                withdrawTips.setVisibility(View.GONE);
                nextStep.setEnabled(false);
                petIv.setImageResource(R.drawable.pet_disable);
            } else if (!TextUtils.isEmpty(canWithDrawAmount)) {

                // 自动格式化输入金额
                if (content.length() > 1) {
                    // "0." is skipped so a decimal can still follow a leading zero. Otherwise a
                    // zero value such as "00" or "0.0" becomes "0", and a two-character text
                    // starting with '0', such as "05", also becomes "0".
                    if (!content.equals("0.")) {
                        double money = Double.parseDouble(content);
                        if (money == 0) {
                            // setText re-enters afterTextChanged with "0", which skips this block
                            // (length 1) and shows the under-10 tip; the selection call puts the
                            // cursor at the end, and this outer call then goes on with the old
                            // content.
                            amountEt.setText("0");
                            amountEt.setSelection(amountEt.getText().length());
                        } else {
                            if (content.charAt(0) == '0' && content.length() == 2) {
                                amountEt.setText("0");
                                amountEt.setSelection(amountEt.getText().length());
                            }
                        }
                    }
                }

                // The limit is checked before the minimum. With limit "100", 150 shows the
                // over-limit tip, 9.99 shows the minimum tip and 50 enables the button.
                if (Double.parseDouble(content) > Double.parseDouble(canWithDrawAmount)) {
                    withdrawTips.setVisibility(View.VISIBLE);
                    withdrawTips.setText("提现金额超限");
                    nextStep.setEnabled(false);
                    petIv.setImageResource(R.drawable.pet_disable);
                } else if (Double.parseDouble(content) < 10) {
                    // 提现金额>=10
                    withdrawTips.setVisibility(View.VISIBLE);
                    withdrawTips.setText("提现金额必须大于等于10元");
                    nextStep.setEnabled(false);
                    petIv.setImageResource(R.drawable.pet_disable);

                } else {
                    withdrawTips.setVisibility(View.GONE);
                    petIv.setImageResource(R.drawable.pet_enable);
                    nextStep.setEnabled(true);
                }
            }
        }
    }

    /**
     * These extra keys must match the ones read in init and written in onSaveInstanceState;
     * banksBean travels as a Serializable extra.
     */
    public static void start(Context context, String canWithDrawAmount, String pwd, BankCardVO.BanksBean banksBean) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("KEY_CAN_WITHDRAW_AMOUNT", canWithDrawAmount);
        intent.putExtra("KEY_PWD", pwd);
        intent.putExtra("key_bank_bean", banksBean);
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("KEY_CAN_WITHDRAW_AMOUNT", canWithDrawAmount);
        outState.putString("KEY_PWD", pwd);
        outState.putSerializable("key_bank_bean", banksBean);
    }

    @Override
    public void onSubmitWithDrawSuccess(WithDrawResult result) {
        loadingDialog.cancel();
        // A null result only closes the loading dialog.
        if (result != null) {
            if (result.isSuccess()) {
                // 提交申请成功
                withdrawTips.setVisibility(View.GONE);
                // Every Marker subscriber receives this event, including this page's own, which
                // also calls finish.
                RxBus.getDefault().send(new Marker());
                WithDrawSuccessActivity.start(this, amountEt.getText().toString() + "", selectBank.getText().toString(),
                        result.payFee, result.resultPay);
                finish();
            } else if (result.isPwdError()) {
                // Clearing pwd routes the next click to SetPayPwdActivity.
                pwd = null;
                withdrawTips.setVisibility(View.VISIBLE);
                withdrawTips.setText(result.msg);
                nextStep.setText("下一步");
            } else {
                withdrawTips.setVisibility(View.VISIBLE);
                withdrawTips.setText(result.msg);
            }
        }


    }

    @Override
    public void onSubmitWithDrawError(Throwable e) {
        // Only the dialog closes; the tip and the button state stay as they were.
        loadingDialog.cancel();
    }


    /**
     * Built once in init; it must exist before onViewClick or either presenter callback uses it.
     */
    private void initLoading() {
        loadingDialog = new LoadingDialog.Builder(this)
                .activity(this)
                .setModal(false)
                .margin(DisplayUtils.dip2px(this, 50) + 1, 0)
                .padding(0, DisplayUtils.dip2px(this, 100) + 1)
                .build();
    }
}
