/*
 * Runs the checkout screen: the order id, price and remaining seconds come from the launching
 * Intent or saved state, and PayPresenter loads the wallet balance. Checkbox listeners let the
 * wallet combine with at most one of Alipay, WeChat or Allinpay card, and they recompute the
 * amount each option shows. The pay button goes straight to pay() for third-party-only payments
 * and otherwise passes through wallet-password verification first. pay() then charges the balance,
 * or requests a prepay order whose callback launches the matching SDK. Payment results from the
 * SDKs, RxBus, onActivityResult and onResume lead to a server query that either opens order
 * details or shows the failure label.
 */
package com.ixrabex.shop.order.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.Logger;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.ToastUtils;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.utils.statistics.StatisticsUtils;
import cn.com.quademex.views.dialog.DialogUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.alipay.sdk.app.PayTask;
import com.allinpay.appayassistex.APPayAssistEx;
import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;
import com.sobot.chat.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.myspace.util.StringHolder;
import com.ixrabex.shop.myspace.view.activity.ForgotPwdActivity;
import com.ixrabex.shop.order.event.PayResultEvent;
import com.ixrabex.shop.order.order.model.bean.AliPayResult;
import com.ixrabex.shop.order.order.model.bean.AlipayPrePayInfoBean;
import com.ixrabex.shop.order.order.model.bean.PayBean;
import com.ixrabex.shop.order.order.model.bean.ServerPayResult;
import com.ixrabex.shop.order.order.model.bean.TonglianPrepayBean;
import com.ixrabex.shop.order.order.model.bean.UserBalanceBean;
import com.ixrabex.shop.order.order.model.bean.WechatPrePayInfoBean;
import com.ixrabex.shop.order.presenter.PayPresenter;
import com.ixrabex.shop.order.view.PayView;
import com.ixrabex.shop.order.view.WalletPwdDialog;
import com.ixrabex.shop.usercenter.event.UserHolder;
import com.ixrabex.shop.usercenter.view.activity.OrderDetailsActivity;
import com.trello.rxlifecycle.ActivityEvent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * 支付页面
 */
public class PaymentActivity extends BaseActivity implements PayView{

    private static final String TAG = "PaymentActivity";

    /**
     * These codes are stored in currentPay and sent with queryPayResult so the server knows which
     * channel was used; onQueryPayResultSuccess maps "1" and "3" back to names for statistics and
     * reports any other value as bank card.
     */
    private final String PAY_TYPE_ALI = "1"; // 支付宝支付
    private final String PAY_TYPE_TONGLIAN = "2"; // 通联支付
    private final String PAY_TYPE_WEIXIN = "3"; // 微信支付

    // 通联支付发起结果
    private final int TL_PAYRESULT_NOT_INSTALL = -2; // 未安装
    /**
     * Possible return values of APPayAssistEx.startPay. tonglianPay stores a failing one on
     * cbTonglian's tag, and onResume presses pay again whenever the tag holds
     * TL_PAYRESULT_NOT_INSTALL (-2).
     */
    private final int TL_PAYRESULT_LAUNCH_FAILED = -1; // 启动失败
    private final int TL_PAYRESULT_OTHER = 0; // 其他
    /**
     * Written to the tag after a failed Allinpay result so that onResume no longer treats the
     * client as missing.
     */
    private final int TL_PAYRESULT_NORMAL = 1; // 正常


    /**
     * Created in init and detached in onDestroy; every network result comes back through the
     * PayView callbacks below.
     */
    PayPresenter payPresenter; // 支付管理器（MVP）

    /**
     * Stays 0 when order_price is missing or unparsable, because init swallows the parse
     * exception; all comparisons with userBalance use this value.
     */
    private double totalPriceDouble;  //参与计算的 价格
    private String totalPrice; // 总价（用户多以string形式显示，和接口传递值）
    private String orderId; // 订单id
    /**
     * Remaining seconds as a decimal string; only a positive value shows the countdown tip and
     * starts the timer.
     */
    private String orderExpiredDate; // 订单过期时间（秒）

    @BindView(R.id.payment_actual_price) TextView actualPrice; // 实际支付金额

    // 支付选项和布局
    @BindView(R.id.layout_mywallet) View layoutWallet;
    @BindView(R.id.payment_cb_mywallet) CheckBox cbMyWallet;
    @BindView(R.id.alipay_layout) View layoutAlipay;
    @BindView(R.id.payment_cb_alipay) CheckBox cbAlipay;
    @BindView(R.id.wechat_layout) View layoutWechat;
    @BindView(R.id.payment_cb_wechat) CheckBox cbWechat;

    @BindView(R.id.payment_cb_tonglian) CheckBox cbTonglian;

    // 余额
    @BindView(R.id.pay_userbalance_tv) TextView userBalanceTv; // 可用余额
    @BindView(R.id.pay_amount_mywallet) TextView payAmountMyWalletTv; // 余额可用支付
    @BindView(R.id.pay_amount_alipay) TextView payAmountAliTv; // 支付宝可用支付
    @BindView(R.id.pay_amount_wechat) TextView payAmountWechatTv; // 微信可用支付
    @BindView(R.id.pay_amount_tonglian) TextView payAmountTonglianTv; // 银行卡可用支付
    @BindView(R.id.payment_start_pay) View pay; // 支付按钮
    @BindView(R.id.payment_count_down_tip) TextView tvCountDownTip;
    @BindView(R.id.payment_failed) TextView payFailed;

    /**
     * Assigned only in onGetUserBalanceSuccess, and only when the balance is below the total.
     */
    private String thirdPayPrice; // 第三方支付时需要支付的钱
    /**
     * Remains 0 until onGetUserBalanceSuccess parses the balance, so any wallet comparison made
     * earlier treats the wallet as empty.
     */
    private double userBalance;  // 用户余额
    /**
     * Set when a payment starts and cleared by the result callbacks; while it is true, onViewClick
     * ignores the pay button.
     */
    private boolean isPaying; // 支付中
    /**
     * Assigned only after a channel SDK has been launched (alipay worker, wechatPay on the
     * installed path, tonglianPay). While it is empty, onResume sends no query; a wallet-only
     * payment never sets it.
     */
    private String currentPay; // 当前选择的支付：值为 "1" 0r "2" or "3"，支付完成时返回给服务器，说明是通过哪种方式支付
    /**
     * Filled by onGetUserBalanceSuccess; when it is still null, showInputWalletPwdDialog sends the
     * user to ForgotPwdActivity instead of asking for the password.
     */
    private UserBalanceBean balanceBean;
    private WalletPwdDialog walletPwdDialog; // 钱包密码输入框
    private DecimalFormat decimalFormat;
    private LoadingDialog loadingDialog;
    private Subscription timeSubscription; // 计时器

    /**
     * onResume also runs right after onCreate; skipping that first call means a result query is
     * only sent when the user returns to this screen, for example from a payment app.
     */
    private boolean isFirstResume = true; // 第一次不查询，调用onResume()方法


    @Override
    protected int layoutID() {
        return R.layout.activity_payment;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    /**
     * 初始化
     * @param savedInstanceState
     */
    private void init(Bundle savedInstanceState) {

        // Must run first: init shows loadingDialog a few lines below.
        initLoadingDialog();

        // 获取得到数据
        if (savedInstanceState == null) {
            // The keys match those written in onSaveInstanceState, so after recreation the saved
            // copy is used instead of the Intent.
            orderId = getIntent().getStringExtra("order_id");
            totalPrice = getIntent().getStringExtra("order_price");
            orderExpiredDate = getIntent().getStringExtra("ORDERTIME");
        } else {
            orderId = savedInstanceState.getString("order_id");
            totalPrice = savedInstanceState.getString("order_price");
            orderExpiredDate = savedInstanceState.getString("ORDERTIME");
        }

        // 将string转成double,用于计算
        try {
            // On a parse failure totalPriceDouble keeps its default 0.
            totalPriceDouble = Double.parseDouble(totalPrice);
        } catch (Exception e){}


        // 保留两位小数
        decimalFormat = new DecimalFormat("###0.00");
        // formatAmount needs decimalFormat, which is assigned just above; with "###0.00", a total
        // of 1234.5 is shown as "￥1234.50".
        actualPrice.setText(formatAmount(totalPriceDouble));  // 显示总价


        // MVP方式
        payPresenter = new PayPresenter();
        // The view is attached before loadUserBalance so the balance callbacks reach this
        // activity.
        payPresenter.attachView(this);

        // 获取余额数据
        loadingDialog.show(true, false, false);
        // The loading dialog shown above is cancelled by onGetUserBalanceSuccess or by
        // onGetUserBalanceError.
        payPresenter.loadUserBalance();

        // 注册顶部的返回按钮
        setTitle("选择付款方式");
        // The title's back button leads to the same abandon-payment dialog as the hardware back
        // key.
        setTitleLeft(R.drawable.framework_title_left_bg, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });

        // 接收支付结果和支付密码设置成功的事件
        RxBus.getDefault().toObservable().compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1() {

            // The subscription ends at DESTROY through bindUntilEvent; every bus event arrives
            // here, but only PayResultEvent and StringHolder.Value are handled.
            @Override public void call(Object o) {

                if (o instanceof PayResultEvent) {
                    PayResultEvent event = (PayResultEvent) o;
                    // Any PayResultEvent releases the pay button before the switch, including
                    // results that neither case matches.
                    isPaying = false;

                    switch (event.payResult) {

                        // 获取支付结果失败
                        case ERROR:
                            // startCountDown unsubscribes the running timer and counts again from
                            // the value held in orderExpiredDate.
                            if (tvCountDownTip.getVisibility() == View.VISIBLE) { // 如果显示有秒计数
                                startCountDown(); // 则继续秒计
                            }
                            payFailed.setVisibility(View.VISIBLE);
                            break;

                        // 支付成功
                        case SUCCESS:
                            if (loadingDialog != null) {
                                loadingDialog.show(true, false, true);
                            }
                            // A client-side success is confirmed with the server; the answer
                            // arrives in onQueryPayResultSuccess or onQueryPayResultError.
                            payPresenter.queryPayResult(orderId, currentPay);
                            break;
                    }
                } else if (o instanceof StringHolder.Value) { // 设置支付密码成功
                    // Marking the bean lets later calls to showInputWalletPwdDialog open the
                    // password dialog; pay() is then called directly, without asking for the new
                    // password.
                    if (balanceBean != null) {
                        balanceBean.setHasSetPwd(true);
                    }
                    pay();
                }
            }
        });

        // Long.parseLong is only reached for a non-empty string; zero or a negative value hides
        // the tip and starts no timer.
        if (!TextUtils.isEmpty(orderExpiredDate) && Long.parseLong(orderExpiredDate) > 0) {
            tvCountDownTip.setVisibility(View.VISIBLE);
            startCountDown(); // 开始秒计
        } else {
            tvCountDownTip.setVisibility(View.GONE);
        }
    }

    private void initLoadingDialog() {
        // Built non-modal and cancelable, with margin and padding in pixels converted from dp.
        loadingDialog = new LoadingDialog.Builder(this)
                .activity(this)
                .setModal(false)
                .setCancelable(true)
                .margin(DisplayUtils.dip2px(this, 50) + 1, 0)
                .padding(0, DisplayUtils.dip2px(this, 100) + 1)
                .build();
    }


    /**
     * 计算支付超时倒计时
     */
    private void startCountDown() {

        // Does nothing when no expiry was supplied.
        if (!TextUtils.isEmpty(orderExpiredDate)) {
            final long expireTime = Long.parseLong(orderExpiredDate);
            // Dropping the previous timer keeps two countdowns from updating the tip at once,
            // since the ERROR event and failed queries call this method again.
            if (timeSubscription != null) {
                timeSubscription.unsubscribe();
            }

            // interval emits 0, 1, 2 … each second, and map turns each tick into expireTime −
            // tick. The take window of expireTime + 1 seconds covers the tick at second
            // expireTime, which maps to 0. For example, expireTime 90 emits 90, 89, …, 0.
            timeSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(expireTime + 1, TimeUnit.SECONDS)
                    .map(new Func1<Object, Long>() {

                        @Override public Long call(Object o) {
                            return remainingSeconds((Long) o);
                        }

                        public Long remainingSeconds(Long sinceStartSeconds) {
                            return expireTime - sinceStartSeconds;
                        }

                    })
                    .doOnSubscribe(new Action0() {

                        @Override public void call() {
                        }

                    })
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        @Override
                        public void onNext(Object o) {
                            // Runs on the main thread because of observeOn, so the views can be
                            // updated here.
                            showCountDown((Long) o);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        private void showCountDown(Long remaining_seconds) {
                            // Splits the remaining seconds for display: 125 becomes 2 and 5,
                            // printed as "02" and "05" by %02d.
                            long minute = remaining_seconds / 60;
                            long seconds = remaining_seconds % 60;
                            // Zero means the order has expired; the screen then opens order
                            // details with from = "from_pay" and finishes, the same as abandoning
                            // payment.
                            if (remaining_seconds == 0) { // 秒计结束，跳转到订单详情
                                Intent intent = new Intent(PaymentActivity.this, OrderDetailsActivity.class);
                                intent.putExtra("order_id", orderId);
                                intent.putExtra("from", "from_pay");
                                startActivity(intent);
                                finish();
                            } else {
                                // The resource string receives the two zero-padded parts, and the
                                // formatted result is parsed as HTML.
                                tvCountDownTip.setText(Html.fromHtml(String.format(getResources().getString(R.string.payment_count_down_tip),
                                        String.format("%02d", minute),
                                        String.format("%02d", seconds))));
                            }
                        }

                    });
        }
    }

    @Override protected boolean isShowTitleBar() {
        return true;
    }

    /**
     * @param v 被点击的控件
     */
    @OnClick({ R.id.layout_mywallet, R.id.alipay_layout, R.id.wechat_layout, R.id.tonglian_layout,  R.id.payment_start_pay })
    void onViewClick(final View v) {

        // Both stay empty for the wallet and pay clicks, so the pay_way event at the end is still
        // sent, with empty types; clicks that return early send no event.
        String payWayCn = ""; // 支付类型中文
        String payWayEn = ""; // 支付类型英文

        switch (v.getId()) {
            case R.id.layout_mywallet: // 选择我的钱包
                // setChecked fires onViewCheckChanged, which recomputes the amounts shown for
                // every option.
                cbMyWallet.setChecked(!cbMyWallet.isChecked());
                break;
            case R.id.alipay_layout: // 选择支付宝
                // 钱包余额不足以支付订单总价且已选择钱包时，不能取消第三方支付
                if (cbAlipay.isChecked() && userBalance < totalPriceDouble && cbMyWallet.isChecked()) return;
                // The guard above keeps the shortfall covered: with balance 30, total 100, and
                // both wallet and Alipay checked, clicking Alipay returns before unchecking it.
                // setChecked also triggers onViewCheckChanged, which unchecks the other two
                // channels as well.
                cbAlipay.setChecked(!cbAlipay.isChecked());

                cbWechat.setChecked(false);
                cbTonglian.setChecked(false);
                payWayCn = "支付宝支付";
                payWayEn = "alipay";
                break;
            case R.id.wechat_layout: // 选择微信
                // Same rule as for Alipay: WeChat cannot be unchecked while the wallet alone
                // cannot pay the total.
                if (cbWechat.isChecked() && userBalance < totalPriceDouble && cbMyWallet.isChecked()) return;
                cbWechat.setChecked(!cbWechat.isChecked());

                cbAlipay.setChecked(false);
                cbTonglian.setChecked(false);
                payWayCn = "微信支付";
                payWayEn = "wechat_pay";
                break;
            case R.id.tonglian_layout: // 选择通联
                if (cbTonglian.isChecked() && userBalance < totalPriceDouble && cbMyWallet.isChecked()) return;
                cbWechat.setChecked(false);
                cbAlipay.setChecked(false);
                // The other two channels are cleared before this one is toggled; the result is the
                // same as in the branches above.
                cbTonglian.setChecked(!cbTonglian.isChecked());
                payWayCn = "通联支付";
                payWayEn = "tonly_pay";
                break;
            case R.id.payment_start_pay: // 点击支付

                HashMap<String, String> data = new HashMap<>();
                data.put("订单id", orderId);
                // Tracked on every press of the pay button, including presses rejected by the
                // checks below.
                StatisticsUtils.track("点击-付款", data);

                // Ignores presses while a payment started earlier has not yet reported back.
                if (isPaying) {
                    Logger.d(TAG, "支付中。。。不执行支付操作");
                    return;
                }

                if (!(cbWechat.isChecked() || cbAlipay.isChecked() || cbTonglian.isChecked() || cbMyWallet.isChecked())) {
                    Toast.makeText(this, "请选择付款方式", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Payments that use no wallet skip the password. Once the wallet is involved, the
                // password is verified first, and isPaying is set later in onWalletPwdCorrect.
                if (isOnlyThirdPay()) { // 第三方支付，进行支付宝，微信
                    isPaying = true;
                    pay();
                } else {
                    showInputWalletPwdDialog(); // 钱包支付，或合并支付的时候
                }
                break;
        }
        // 统计支付方式选择
        HashMap<String, String> params = new HashMap<>();
        params.put("type_en", payWayEn);
        params.put("type_cn", payWayCn);
        // Sent for every click that reaches this point, with empty types for the wallet and pay
        // clicks.
        AppliedStatistics.onEvent(this, "pay_way", params);
    }

    /**
     * 只有第三方支付
     * @return
     */
    private boolean isOnlyThirdPay() {
        // A disabled wallet row counts as unused even if its checkbox is checked. For example, a
        // balance of 0 disables the row, so Alipay alone makes this true.
        return (!layoutWallet.isEnabled() || !cbMyWallet.isChecked()) && (cbTonglian.isChecked() || cbWechat.isChecked() || cbAlipay.isChecked());
    }

    /**
     * 组合支付，混合支付
     */
    private void combinePay() {
        // The third-party amount is the total minus the balance when the wallet is checked, and
        // the full total otherwise, formatted to two decimals. For example, total 100 with balance
        // 30.5 and the wallet checked gives "69.50", "30.5" and flag "1".
        PayBean payBean =
                new PayBean(orderId, decimalFormat.format(cbMyWallet.isChecked() ? totalPriceDouble - userBalance : totalPriceDouble), String.valueOf(userBalance),
                        cbMyWallet.isChecked() ? "1" : "0");
        // Only the first checked channel, in this order, gets a prepay request; with none checked,
        // nothing is sent.
        if (cbWechat.isChecked()) {
            payPresenter.prepayWechat(payBean);
        } else if (cbAlipay.isChecked()) {
            payPresenter.prepayAlipay(payBean);
        } else if (cbTonglian.isChecked()) {
            payPresenter.prepayTonglian(payBean);
        }
    }

    /**
     * 输入钱包密码，或设置钱包密码
     */
    private void showInputWalletPwdDialog() {
        // After the user sets a password in ForgotPwdActivity, the StringHolder.Value event in
        // init calls pay().
        if (balanceBean != null && balanceBean.hasSetPwd()) {
            walletPwdDialog = new WalletPwdDialog(this);
            walletPwdDialog.setPasswordListener(new GridPasswordView.OnPasswordChangedListener() {

                @Override public void onTextChanged(String s) {

                }

                // Called when the grid is complete; the check ends in onWalletPwdCorrect,
                // onWalletPwdFault or onWalletPwdError.
                @Override public void onInputFinish(String s) {
                    loadingDialog.show(true, false, false);
                    payPresenter.checkWalletPassword(s);
                }

            });

            walletPwdDialog.show();
        } else {
            ForgotPwdActivity.start(this, "", ""); // 获取不到余额，或者没有设置过密码
        }
    }

    /**
     * 只有我的钱包
     * @return
     */
    private boolean isOnlySelectUserBalance() {
        // True only when the wallet is the single selected option, which makes pay() charge the
        // balance instead of requesting a prepay order.
        return !cbAlipay.isChecked() && !cbWechat.isChecked() && !cbTonglian.isChecked() && cbMyWallet.isChecked();
    }

    private void tonglianPay(TonglianPrepayBean tonglianPrepayBean){
        Gson gson = new Gson();
        // The prepay bean is serialized with Gson and handed to the Allinpay assistant; its
        // outcome arrives later in onActivityResult.
        int i = APPayAssistEx.startPay(this, gson.toJson(tonglianPrepayBean), "00", "com.allinpay.appayassistex.fileProvider");//发起支付
        // Set even when the launch fails, so a later onResume queries the server with the Allinpay
        // code.
        currentPay = PAY_TYPE_TONGLIAN;
        // For any of the three failing results, the pay button is released and the code is kept on
        // the tag; TL_PAYRESULT_NOT_INSTALL makes onResume press pay again. A normal launch keeps
        // isPaying true until onActivityResult.
        if (i == TL_PAYRESULT_NOT_INSTALL || i == TL_PAYRESULT_LAUNCH_FAILED || i == TL_PAYRESULT_OTHER) { // 通联支付不成功处理
            isPaying = false;
            cbTonglian.setTag(i);
        }
    }

    /**
     * CheckBox选择状态监听
     */
    @OnCheckedChanged({ R.id.payment_cb_mywallet, R.id.payment_cb_alipay, R.id.payment_cb_wechat,R.id.payment_cb_tonglian })
    void onViewCheckChanged(CompoundButton buttonView, boolean isChecked) {

        // Programmatic setChecked calls fire this listener too, so changes cascade: checking
        // Alipay unchecks WeChat, which runs the WeChat branch and hides its amount.
        switch (buttonView.getId()) {
            case R.id.payment_cb_mywallet:
                if (isChecked) { // 钱包支付
                    payAmountMyWalletTv.setVisibility(View.VISIBLE);
                    // The wallet alone can pay: with balance 120 and total 100, the three channels
                    // are unchecked and hidden, and the wallet shows "￥100.00".
                    if (userBalance >= totalPriceDouble) { // 钱包余额足够用来支付
                        cbAlipay.setChecked(false);
                        cbWechat.setChecked(false);
                        cbTonglian.setChecked(false);
                        payAmountAliTv.setVisibility(View.GONE);
                        payAmountWechatTv.setVisibility(View.GONE);
                        payAmountTonglianTv.setVisibility(View.GONE);
                        payAmountMyWalletTv.setText(formatAmount(totalPriceDouble));
                    } else { // 不足覆盖支付
                        // The wallet pays part: with balance 30 and total 100, the wallet shows
                        // "￥30.00" and the checked channel shows "￥70.00".
                        payAmountMyWalletTv.setText(formatAmount(userBalance));
                        if (cbAlipay.isChecked()) {
                            payAmountAliTv.setText(formatAmount(totalPriceDouble - userBalance));
                        }
                        if (cbWechat.isChecked()) {
                            payAmountWechatTv.setText(formatAmount(totalPriceDouble - userBalance));
                        }
                        if (cbTonglian.isChecked()){
                            payAmountTonglianTv.setText(formatAmount(totalPriceDouble - userBalance));
                        }
                    }
                } else {
                    // Without the wallet, the checked channel must pay the full total.
                    payAmountMyWalletTv.setVisibility(View.GONE);
                    if (cbAlipay.isChecked()) {
                        payAmountAliTv.setText(formatAmount(totalPriceDouble));
                    }
                    if (cbWechat.isChecked()) {
                        payAmountWechatTv.setText(formatAmount(totalPriceDouble));
                    }
                    if (cbTonglian.isChecked()){
                        payAmountTonglianTv.setText(formatAmount(totalPriceDouble));
                    }
                }
                break;
            case R.id.payment_cb_alipay: // 支付宝点击监听
                if (isChecked) {
                    cbWechat.setChecked(false);
                    cbTonglian.setChecked(false);
                    payAmountAliTv.setVisibility(View.VISIBLE);
                    // Uses a strict > while the check below uses <=. With balance equal to total,
                    // say 50, this else branch runs, then the check below unchecks the wallet, and
                    // Alipay shows "￥50.00".
                    if (userBalance > totalPriceDouble) {
                        payAmountMyWalletTv.setVisibility(View.GONE);
                    } else {
                        if (cbMyWallet.isChecked()) {
                            payAmountMyWalletTv.setVisibility(View.VISIBLE);
                            payAmountMyWalletTv.setText(formatAmount(userBalance));
                        }
                    }

                    payAmountWechatTv.setVisibility(View.GONE);
                    payAmountTonglianTv.setVisibility(View.GONE);

                    // When the balance covers the total, choosing a channel unchecks the wallet,
                    // so the two options never share a payment the wallet could pay alone.
                    if (totalPriceDouble <= userBalance) {
                        cbMyWallet.setChecked(false);
                        payAmountAliTv.setText(formatAmount(totalPriceDouble));
                    } else {
                        if (cbMyWallet.isChecked()) {
                            payAmountAliTv.setText(formatAmount(totalPriceDouble - userBalance));
                        } else {
                            payAmountAliTv.setText(formatAmount(totalPriceDouble));
                        }
                    }
                } else {
                    payAmountAliTv.setVisibility(View.GONE);
                }
                break;
            case R.id.payment_cb_wechat: // 微信点击事件
                // Mirrors the Alipay branch, with WeChat as the chosen channel.
                if (isChecked) {
                    cbAlipay.setChecked(false);
                    cbTonglian.setChecked(false);
                    payAmountWechatTv.setVisibility(View.VISIBLE);
                    if (userBalance > totalPriceDouble) {
                        payAmountMyWalletTv.setVisibility(View.GONE);
                    } else {
                        if (cbMyWallet.isChecked()) {
                            payAmountMyWalletTv.setVisibility(View.VISIBLE);
                            payAmountMyWalletTv.setText(formatAmount(userBalance));
                        }
                    }

                    payAmountAliTv.setVisibility(View.GONE);
                    payAmountTonglianTv.setVisibility(View.GONE);
                    if (totalPriceDouble <= userBalance) {
                        cbMyWallet.setChecked(false);
                        payAmountWechatTv.setText(formatAmount(totalPriceDouble));
                    } else {
                        if (cbMyWallet.isChecked()) {
                            payAmountWechatTv.setText(formatAmount(totalPriceDouble - userBalance));
                        } else {
                            payAmountWechatTv.setText(formatAmount(totalPriceDouble));
                        }
                    }
                } else {
                    payAmountWechatTv.setVisibility(View.GONE);
                }
                break;
            case R.id.payment_cb_tonglian: // 银行卡的点击事件
                // Mirrors the Alipay branch, with the bank card as the chosen channel.
                if (isChecked) {
                    cbWechat.setChecked(false);
                    cbAlipay.setChecked(false);
                    payAmountTonglianTv.setVisibility(View.VISIBLE);
                    if (userBalance > totalPriceDouble) {
                        payAmountMyWalletTv.setVisibility(View.GONE);
                    } else {
                        if (cbMyWallet.isChecked()) {
                            payAmountMyWalletTv.setVisibility(View.VISIBLE);
                            payAmountMyWalletTv.setText(formatAmount(userBalance));
                        }
                    }

                    payAmountAliTv.setVisibility(View.GONE);
                    payAmountWechatTv.setVisibility(View.GONE);
                    if (totalPriceDouble <= userBalance) {
                        cbMyWallet.setChecked(false);
                        payAmountTonglianTv.setText(formatAmount(totalPriceDouble));
                    } else {
                        if (cbMyWallet.isChecked()) {
                            payAmountTonglianTv.setText(formatAmount(totalPriceDouble - userBalance));
                        } else {
                            payAmountTonglianTv.setText(formatAmount(totalPriceDouble));
                        }
                    }
                } else {
                    payAmountTonglianTv.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override public void onBackPressed() {
        // The back key never leaves the screen directly; the user must confirm in the dialog.
        showConfirmDialog(); // 点击返回键弹出对话框
    }

    /**
     * 提醒用户支付信息
     */
    private void showConfirmDialog() {
        // The left button's listener is empty; the right one opens order details with from =
        // "from_pay" and finishes this screen.
        new DialogUtils.Builder(this).setMessage("确认要放弃支付吗?")
                .setLeftButton("继续支付", new DialogUtils.OnClickListener() {

                    @Override public void onClick() {

                    }

                })
                .setRightButton("放弃", new DialogUtils.OnClickListener() {

                    @Override public void onClick() {
                        // 放弃支付，跳转到订单详情页面
                        Intent intent = new Intent(PaymentActivity.this, OrderDetailsActivity.class);
                        intent.putExtra("order_id", orderId);
                        intent.putExtra("from", "from_pay");
                        startActivity(intent);
                        finish();
                    }

                })
                .build()
                .show();
    }

    /**
     * Called with the server's view of the payment; code "1" counts as paid.
     */
    @Override public void onQueryPayResultSuccess(ServerPayResult payResult) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }

        HashMap<String, String> params = new HashMap<>();
        String event = "";
        String type_cn = "";
        String type_en = "";

        if (payResult != null && "1".equals(payResult.code)) { // 支付成功
            Toast.makeText(this, "支付完成", Toast.LENGTH_SHORT).show();
            String strPay = "银行卡";
            // Maps the channel code to a label for statistics: "1" becomes Alipay, "3" becomes
            // WeChat, and any other value becomes bank card.
            if (currentPay.equals("1")) {
                strPay = "支付宝";
            } else if (currentPay.equals("3")) {
                strPay = "微信";
            }

            event = "付款成功";
            type_cn = "支付成功";
            type_en = "pay_success";
            params.put("订单id", orderId);
            params.put("付款方式", strPay);
            params.put("订单金额", totalPrice);
            gotoOrderDetail(); // 跳转到订单详情页面
        } else { // 支付失败
            event = "付款失败";
            type_cn = "支付失败";
            type_en = "pay_failure";
            params.put("订单id", orderId);
            // The order stays payable, so the countdown restarts and the failure label is shown.
            startCountDown(); // 获取支付状态时失败，还继续计时
            payFailed.setVisibility(View.VISIBLE);
        }
        // The event name and its parameters depend on the branch taken above.
        StatisticsUtils.track(event, params);

        HashMap<String, String> stateParams = new HashMap<>();
        stateParams.put("type_en", type_en);
        stateParams.put("type_cn", type_cn);
        AppliedStatistics.onEvent(this, "pay_state", stateParams);
    }

    @Override public void onQueryPayResultError(Throwable throwable) {
        Logger.d(TAG, "支付出错：" + throwable.getMessage());
        // Shows a network error page; its click handler shows the loading dialog, closes the page
        // and sends the same query again, and this repeats until a query succeeds.
        showEmptyPage(R.drawable.no_network, "无法连接网络哦", 0, 0, 0, DisplayUtils.dip2px(this, 50) + 1, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (loadingDialog != null) {
                    loadingDialog.show(true, false, true);
                }
                closeEmptyPage();
                payPresenter.queryPayResult(orderId, currentPay);
            }

        });
    }

    /**
     * The prepay data from the server is used right away to launch WeChat.
     */
    @Override public void onGetWechatPrePayOrderSuccess(WechatPrePayInfoBean prePayInfoBean) {
        loadingDialog.cancel();
        wechatPay(prePayInfoBean); // 发起微信支付
    }

    /**
     * Releases the pay button so the user can try again.
     */
    @Override public void onGetWechatPrePayOrderError(Throwable throwable) {
        isPaying = false;
        loadingDialog.cancel();
    }

    @Override public void onGetAliPayPrePayOrderSuccess(AlipayPrePayInfoBean alipayPrePayInfoBean) {
        loadingDialog.cancel();
        alipay(alipayPrePayInfoBean);
    }

    private void alipay(AlipayPrePayInfoBean alipayPrePayInfoBean) {
        // The server's order string is passed unchanged to PayTask.
        final String param = alipayPrePayInfoBean.getParam();
        // Released before the SDK call starts.
        isPaying = false;

        // payV2 blocks until the Alipay flow ends, so it runs on the io scheduler and the result
        // is handled on the main thread; bindUntilEvent drops the result if the activity is
        // destroyed first.
        Observable.fromCallable(new Callable<AliPayResult>() {

            @Override public AliPayResult call() throws Exception {
                return payWithAlipaySdk();
            }

            public AliPayResult payWithAlipaySdk() throws Exception {
                PayTask payTask = new PayTask(PaymentActivity.this);
                Map<String, String> result = payTask.payV2(param, true);
                // Set on the worker thread after payV2 returns.
                currentPay = PAY_TYPE_ALI;
                return new AliPayResult(result);
            }

        }).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1() {

                    @Override public void call(Object o) {
                        handleAliPayResult((AliPayResult) o);
                    }

                    public void handleAliPayResult(AliPayResult aliPayResult) {
                        Logger.d(TAG, "支付宝支付结果：" + aliPayResult.toString());
                        String resultStatus = aliPayResult.getResultStatus();
                        isPaying = false;
                        // Only "9000" is treated as success and leads to the server query; every
                        // other status shows the failure label.
                        if (TextUtils.equals(resultStatus, "9000")) { // 支付宝返回成功，向服务器查询支付结果
                            payPresenter.queryPayResult(orderId, currentPay);
                        } else {
                            payFailed.setVisibility(View.VISIBLE);
                        }
                    }

                });
    }

    @Override public void onGetAliPayPrePayOrderError(Throwable throwable) {
        isPaying = false;
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }
    @Override public void onGetTonglianPrePayOrderSuccess(TonglianPrepayBean tonglianPrepayBean) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        // The loading dialog is closed before the Allinpay client takes over.
        tonglianPay(tonglianPrepayBean);
    }

    @Override public void onGetTonglianPrePayOrderError(Throwable throwable) {
        isPaying = false;
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override public void onGetUserBalanceSuccess(UserBalanceBean userBalanceBean) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }

        this.balanceBean = userBalanceBean;

        // Shows the raw string from the server, even when it is empty.
        userBalanceTv.setText("可用余额￥" + userBalanceBean.balance);

        try {

            // An empty balance counts as 0; an unparsable one jumps to the catch and skips
            // everything below.
            if (TextUtils.isEmpty(userBalanceBean.balance)) {
                this.userBalance = 0;
            } else {
                this.userBalance = Double.parseDouble(userBalanceBean.balance);
            }

            if (!TextUtils.isEmpty(userBalanceBean.balance) && this.userBalance != 0) {
                // 有余额时钱包保持可用
            } else {
                // Without a balance, the wallet row and checkbox are disabled and dimmed, and
                // isOnlyThirdPay then ignores the wallet.
                layoutWallet.setEnabled(false);
                layoutWallet.setAlpha(0.7f);
                cbMyWallet.setEnabled(false);
            }

            // totalPrice is parsed again here; a NumberFormatException from it also lands in the
            // catch and skips the default selection.
            Double totalPriceValue = Double.parseDouble(totalPrice);

            payAmountMyWalletTv.setVisibility(View.VISIBLE);
            if (userBalance < totalPriceValue) {
                // Balance below total: the wallet is checked if it holds anything and Alipay is
                // the default. Listeners fire, and the texts are then overwritten; with balance 30
                // and total 100, every channel label shows "￥70.00" and the wallet shows "￥30.00".
                cbMyWallet.setChecked(userBalance > 0); // 准备使用余额
                cbAlipay.setChecked(true); // 默认支付宝支付
                payAmountAliTv.setVisibility(View.VISIBLE);
                thirdPayPrice = formatAmount(totalPriceValue - userBalance);
                payAmountWechatTv.setText(thirdPayPrice);
                payAmountAliTv.setText(thirdPayPrice);
                payAmountTonglianTv.setText(thirdPayPrice);
                payAmountMyWalletTv.setText(formatAmount(userBalance));
            } else {
                // The balance covers the total: nothing is checked by default, and the wallet
                // label shows the full total.
                payAmountMyWalletTv.setText(formatAmount(totalPriceValue));
            }
        } catch (NumberFormatException e) {

        }
    }

    @Override public void onGetUserBalanceError() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * A wallet-only payment needs no server query; the order details screen is opened directly.
     */
    @Override public void onUserBalancePaySuccess() {
        isPaying = false;
        gotoOrderDetail();
    }

    private void gotoOrderDetail() {
        // Sends UserHolder on the bus for user info to be refreshed, then replaces this screen
        // with order details.
        RxBus.getDefault().send(new UserHolder()); // 刷新用户信息

        Intent intent = new Intent(this, OrderDetailsActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("from", "from_pay");
        startActivity(intent);
        finish();
    }

    /**
     * The password is cleared so the user can enter it again in the same dialog.
     */
    @Override public void onUserBalancePayError() {
        isPaying = false;
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }

        if (walletPwdDialog != null) {
            walletPwdDialog.clearPassword();
        }
    }

    /**
     * Reached after the presenter accepts the password; the dialog is closed before pay() decides
     * between a balance payment and a prepay request.
     */
    @Override public void onWalletPwdCorrect() {
        isPaying = true;
        walletPwdDialog.dismiss();
        pay();
    }

    private void pay() {
        // Charges totalPrice when the balance exceeds it, and the balance otherwise. For example,
        // total "100" with balance 120 sends "100"; with balance exactly 100, it sends
        // String.valueOf(100.0), which is "100.0".
        if (isOnlySelectUserBalance()) { // 全部使用余额支付
            try {
                double price = Double.parseDouble(totalPrice);
                payPresenter.payWithBalance(orderId, (userBalance > price ? totalPrice : String.valueOf(userBalance)));
            } catch (Exception e) {

            }
        } else {
            // Any selection with a third-party channel goes through a prepay request.
            combinePay();
        }
    }

    /**
     * The dialog stays open with an empty grid so the user can retry.
     */
    @Override public void onWalletPwdFault() {
        ToastUtils.showToast("密码输入有误", Toast.LENGTH_SHORT);
        walletPwdDialog.clearPassword();
    }

    @Override public void onWalletPwdError() {
        walletPwdDialog.clearPassword();
    }

    private void wechatPay(WechatPrePayInfoBean prePayInfoBean) {
        // The API is created from the application context and registered before the install check
        // and sendReq.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(AppContext.applicationContext, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID"); // 将该app注册到微信

        if (msgApi.isWXAppInstalled()) {
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = "YOUR_WECHAT_PARTNER_ID";
            request.prepayId = prePayInfoBean.getPrepay_id();
            // "Sign=WXPay" is fixed; the other fields are copied unchanged from the server's
            // prepay response, together with its sign.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = prePayInfoBean.getNonce_str();
            request.timeStamp = prePayInfoBean.getTimestamp();
            request.sign = prePayInfoBean.getSign();
            msgApi.sendReq(request);
            // sendReq returns at once; the outcome comes from a PayResultEvent on RxBus or from
            // onResume's query, since currentPay is now set.
            isPaying = false;
            currentPay = PAY_TYPE_WEIXIN;
        } else {
            ToastUtil.showToast(this, "还没安装微信哦");
            isPaying = false;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Detaching stops late presenter callbacks from reaching this destroyed screen.
        payPresenter.detachView();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        // Uses the same keys that init reads back after recreation.
        outState.putString("order_price", totalPrice);
        outState.putString("order_id", orderId);
        outState.putString("ORDERTIME", orderExpiredDate);
        super.onSaveInstanceState(outState);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.i("================PaymenActivity onActivityResult================");
        // The code treats request code 1356 as the Allinpay result; a null Intent is ignored.
        if (1356 == requestCode && data !=null) { // 通联支付结果
            String payAmount = null;
            String payTime = null;
            String payOrderId = null;
            String payRes = null;
            try {
                // Reads the JSON in the "result" extra; a missing key or a parse error leaves the
                // remaining fields null, and a null payRes takes the failure branch.
                JSONObject jsonObject = new JSONObject(data.getExtras().getString("result"));
                payRes = jsonObject.getString("allinpay_pay_res");
                payAmount = jsonObject.getString("payAmount");
                payTime = jsonObject.getString("payTime");
                payOrderId = jsonObject.getString("payOrderId");
            } catch (Exception e) {
                e.printStackTrace();
            }
            isPaying = false;
            if (payRes!=null && payRes.equals("allinpay_pay_success")) {
                showToast("支付成功！");
                if (loadingDialog != null) {
                    loadingDialog.show(true, false, true);
                }
                payPresenter.queryPayResult(orderId, currentPay);
            } else{
                showToast("支付失败！");
                // Resetting the tag stops onResume from pressing pay again on the next resume.
                cbTonglian.setTag(TL_PAYRESULT_NORMAL);
                payFailed.setVisibility(View.VISIBLE);
            }
            Log.d("payResult","payRes: "+payRes+"  payAmount: "+payAmount+"  payTime: "+payTime+"  payOrderId: "+payOrderId);
        }
        // Every result, Allinpay or not, is also passed to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override protected void onResume() {
        super.onResume();

        // The tag is an Integer boxed by setTag(i) in tonglianPay. If the Allinpay client was
        // missing when pay was pressed, each resume while the card option stays checked presses
        // pay again.
        if (cbTonglian.isChecked() && cbTonglian.getTag() != null && (int) cbTonglian.getTag() == TL_PAYRESULT_NOT_INSTALL) { // 通联支付客户端未安装时的处理
            pay.performClick();
        }
        // From the second resume on, for example when returning from WeChat or Allinpay, the
        // server is asked about the last launched channel.
        if (!isFirstResume) {
            if (!TextUtils.isEmpty(currentPay)) {
                payPresenter.queryPayResult(orderId, currentPay);
            }
        }
        isFirstResume = false;
    }

    /**
     * Prefixes the yuan sign to a two-decimal value: 7 becomes "￥7.00".
     */
    private String formatAmount(double amount) {
        return "￥" + decimalFormat.format(amount);
    }

}
