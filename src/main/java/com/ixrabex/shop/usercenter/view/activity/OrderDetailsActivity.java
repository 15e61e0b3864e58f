/*
 * Shows one order's detail screen: the order ID comes from saved state or the launching intent,
 * OrderDetailsPresenter loads the order, and notifyData renders the result. notifyData picks a
 * status-specific banner, bottom buttons and time line. Cancelling, confirming receipt and
 * returning from rating all end in a fresh loadOrderDetails, so the screen is always redrawn from
 * the server's data. For unpaid orders an Rx countdown ticks each second; it shares the
 * subscription and remaining_time fields with the cancel and refresh paths, which unsubscribe it
 * before reloading. A bottom dialog, built once and reused, collects a cancellation reason.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.DeviceUtils;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.TimeUtil;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.views.dialog.DialogBottomUtils;
import cn.com.quademex.views.dialog.DialogUtils;
import cn.finalteam.toolsfinal.StringUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.order.view.activity.PaymentActivity;
import com.ixrabex.shop.usercenter.event.UserHolder;
import com.ixrabex.shop.usercenter.model.bean.OrderDetialsBean;
import com.ixrabex.shop.usercenter.model.bean.RemoveOrderBean;
import com.ixrabex.shop.usercenter.presenter.CustomerServicePresenter;
import com.ixrabex.shop.usercenter.presenter.OrderDetailsPresenter;
import com.ixrabex.shop.usercenter.view.OrderDetailView;
import com.ixrabex.shop.usercenter.view.adapter.ApplyForReasonAdapter;
import com.ixrabex.shop.usercenter.view.adapter.OrderDetailsShopAdapter;
import com.ixrabex.shop.webview.WebViewActivity;
import com.trello.rxlifecycle.ActivityEvent;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * 订单详情页面
 */
public class OrderDetailsActivity extends BaseActivity implements OrderDetailsShopAdapter.OnContactClickListener, OrderDetailView {

    @BindView(R.id.img_order_statue)
    ImageView imgOrderStatue;
    @BindView(R.id.text_coupon)
    TextView textCoupon;
    @BindView(R.id.text_result_left)
    TextView textResultLeft;
    @BindView(R.id.text_result_right)
    TextView textResultRight;
    @BindView(R.id.rv_order_details)
    RecyclerView rvOrderDetails;
    @BindView(R.id.text_cutprice)
    TextView textCutprice;
    @BindView(R.id.text_all)
    TextView textAll;
    @BindView(R.id.text_paid)
    TextView textPaid;
    @BindView(R.id.text_shipping)
    TextView textShipping;
    @BindView(R.id.text_id)
    TextView textId;
    @BindView(R.id.text_paid_normal)
    TextView textPaidNormal;
    /**
     * Order being shown; it is set before initView, re-read in onNewIntent and saved in
     * onSaveInstanceState, so every reload and the copy-to-clipboard action use the current order.
     */
    private String orderId;
    @BindView(R.id.text_order_state)
    TextView textOrderState;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.text_dispatching)
    TextView textDispatching;
    @BindView(R.id.text_time_option)
    TextView textTimeOption;
    @BindView(R.id.text_invoice)
    TextView textInvoice;
    @BindView(R.id.text_amount)
    TextView textAmount;
    @BindView(R.id.text_add_time)
    TextView textAddTime;
    @BindView(R.id.text_mode)
    TextView textMode;
    private OrderDetailsShopAdapter mAdapter;
    /**
     * Backing list handed to each new OrderDetailsShopAdapter; it is cleared and refilled on every
     * load, not replaced.
     */
    private List<OrderDetialsBean.StoresBean> mList;
    /**
     * Flow status of the last loaded order, the value notifyData switches on.
     */
    private int flowStatus;
    @BindView(R.id.text_time)
    TextView textTime;
    /**
     * Seconds left to pay; the countdown overwrites it on each tick, so the payment intent carries
     * the value current at click time.
     */
    private long remaining_time;
    /**
     * Service phone from the last loaded order, used by clickPhoneListener; it is null until the
     * first result arrives, so the dial is skipped.
     */
    private String mobile;
    /**
     * Request code passed to startActivityForResult for the rating screen and matched in
     * onActivityResult to trigger a reload.
     */
    public static final int REQUEST_ORDERRATINGSHEET = 0x3E9;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.text_p_value)
    TextView textPValue;
    @BindView(R.id.text_b_value)
    TextView textBValue;
    @BindView(R.id.rl_p_value)
    RelativeLayout rlPValue;
    @BindView(R.id.rl_b_value)
    RelativeLayout rlBValue;
    private OrderDetailsPresenter presenter;
    /**
     * Countdown subscription; every path that reloads or shows a cancelled order unsubscribes it
     * first so an old countdown cannot keep ticking.
     */
    private Subscription subscription;
    private ApplyForReasonAdapter adapter;
    private View contentView;
    private DialogBottomUtils dialog;
    private RecyclerView rv_reason;
    /**
     * The reason dialog's submit listener is created only once, so it reads this field rather than
     * a captured value; each showReasonDialog call updates it to the order being cancelled.
     */
    private String reasonOrderId;    //取消原因弹窗对应的订单
    private CustomerServicePresenter customerServicePresenter;
    /**
     * Index order matters: the submitted reason code is the chosen index plus 10, so reordering
     * these strings changes the codes sent.
     */
    String[] sPCancellationOrderReason = {"忘记使用优惠券", "商品买错了", "商品缺货", "我不想买了", "配送信息有误", "其他"};
    /**
     * -1 means no reason chosen, which makes submit show a prompt; the choice persists across
     * dialog openings and is fed back into each new adapter.
     */
    int selectSPCancellationOrderCheck = -1;    //选中的取消原因
    @BindView(R.id.rv_heder)
    RelativeLayout rvHeder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring from the saved bundle first keeps the right order after the activity is
        // recreated; otherwise the ID comes from the launching intent.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString("order_id");
        } else {
            orderId = getIntent().getStringExtra("order_id");
        }
        initTitle();
        // initView must run after orderId is set, because it starts the first load with it.
        initView();
    }

    private void initView() {
        // The presenter is attached before loadOrderDetails so the result can be delivered back to
        // onResult or onError.
        presenter = new OrderDetailsPresenter(this);
        presenter.attachView(this);
        presenter.loadOrderDetails(orderId);
        customerServicePresenter = new CustomerServicePresenter(this);
        customerServicePresenter.attachView(this);
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvOrderDetails.setLayoutManager(manager);
        rvOrderDetails.setHasFixedSize(true);
        rvOrderDetails.setNestedScrollingEnabled(true);
    }

    private void initTitle() {
        setTitle("订单详情");
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_order_details;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    public void onResult(OrderDetialsBean result) {
        notifyData(result);
    }

    @Override
    public void onError(Throwable e) {
        // The message depends on the error type: a SocketTimeoutException shows the timeout text,
        // anything else the no-network text. The offset passed is computed from 50dp plus one
        // pixel. The retry listener closes the empty page and loads the same orderId again.
        showEmptyPage(R.drawable.no_network, e instanceof SocketTimeoutException ? "连接服务器超时" : "无法连接网络哦",
                0, 0, 0, DisplayUtils.dip2px(this, 50) + 1, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeEmptyPage();
                        presenter.loadOrderDetails(orderId);
                    }
                });
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onRemoveOrderSuccess(RemoveOrderBean bean) {
        // Status "1" reloads the order through changeOrderState; "2" shows the server's message;
        // any other status does nothing.
        if ("1".equals(bean.getStatus())) {
            // 改变订单状态
            changeOrderState();
        } else if ("2".equals(bean.getStatus())) {
            showToast(bean.getMsg());
        }

    }

    @Override
    public void onRemoveOrderError() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        customerServicePresenter.detachView();
    }

    /**
     * Rebuilds the whole screen from one result: a fresh adapter for the store list, the
     * status-specific section chosen by flow status, then the receiver, price, delivery and points
     * rows shared by every status.
     */
    private void notifyData(OrderDetialsBean result) {
        mList.clear();
        mList.addAll(result.getStores());
        // A new adapter is created per load because the adapter also takes the flow status, which
        // may have changed since the last load.
        mAdapter = new OrderDetailsShopAdapter(this, mList, result.getFlow_status());
        mAdapter.setOnContactClickListener(this);
        rvOrderDetails.setAdapter(mAdapter);

        flowStatus = result.getFlow_status();
        // -1 is cancelled, 0 awaiting payment, 1 awaiting shipment, 2 awaiting receipt, 3 and 4
        // both count as completed; any other value falls back to the cancelled layout.
        switch (flowStatus) {
            case -1:
                //取消
                cancelledStatus(result);
                break;
            case 0:
                //待付款
                pendingPaymentStatus(result);
                break;
            case 1:
                //待发货
                pendingShipmentStatus(result);
                break;
            case 2:
                //待收货
                pendingReceivedStatus(result);
                break;
            case 3:
            case 4:

                //交易成功
                transactionSuccessStatus(result);
                break;
            default:
                cancelledStatus(result);
                break;
        }

        textName.setText(result.getReceive_name());
        // Masks the middle four digits of any 3-4-4 run of eleven digits, e.g. "12345678901"
        // becomes "123****8901"; numbers of other shapes are shown unchanged.
        textPhone.setText(result.getReceive_mobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        String address = result.getReceive_area();
        // Area parts joined by hyphens are shown space-separated, e.g. "A-B-C" becomes "A B C"
        // before the street address is appended.
        if (address.contains("-")) {
            address = address.replaceAll("-", " ");
        }
        textAddress.setText(address + " " + result.getReceive_address());
        // An empty coupon amount shows "￥0.00"; otherwise the amount is shown as a deduction, e.g.
        // "5.00" becomes "-￥5.00".
        if (StringUtils.isEmpty(result.getPaid_coupon())) {
            textCoupon.setText("￥0.00");
        } else {
            textCoupon.setText("-￥" + result.getPaid_coupon());
        }

        textShipping.setText("￥" + result.getPrice_shipping());
        textAll.setText("￥" + result.getPrice_all());
        textId.setText("订单编号：" + result.getOrder_id());
        textDispatching.setText("配送方式：" + result.getDispatching());
        textTimeOption.setText("配送日期：" + hippingTimeOption(result.getShipping_time_option()));
        textInvoice.setText("发票信息：" + result.getInvoice());
        textAmount.setText("￥" + result.getProduct_amount());
        // add_time must be a numeric string; Long.parseLong throws on empty or non-numeric input.
        textAddTime.setText("下单时间：" + TimeUtil.parseLongDateToString(Long.parseLong(result.getAdd_time()),TimeUtil.df));
        // The payment-method row is hidden when no pay name is given, and otherwise shows the
        // name.
        if (StringUitls.isEmpty(result.getPay_name())) {
            textMode.setVisibility(View.GONE);
        } else {
            textMode.setText("支付方式：" + result.getPay_name());
        }
        mobile = result.getService_phone();
        String cut_price = result.getCut_price();// 满减金额
        // Both an empty value and the literal "0.00" display as "￥0.00"; anything else, e.g.
        // "10.00", shows as "-￥10.00". A value like "0" is not matched and shows "-￥0".
        if (StringUtils.isEmpty(cut_price) || cut_price.equals("0.00")) {
            textCutprice.setText("￥0.00");
        } else {
            textCutprice.setText("-￥" + cut_price);
        }

        setPvOrBv(result.getBv(), result.getPv(), result.getLevel());

    }

    /**
     * The two rows are shown only when level is "1" and at least one value is non-zero. For
     * example, pv "12.5" with bv "" shows both rows, with P at "12.5" and B at "0". Every other
     * level hides both rows. Non-numeric non-empty strings make parseDouble throw.
     */
    private void setPvOrBv(String bvs, String pvs, String level) {
        double bv = 0;
        double pv = 0;
        if (!StringUitls.isEmpty(bvs)) {
            bv = Double.parseDouble(bvs);
        }
        if (!StringUitls.isEmpty(pvs)) {
            pv = Double.parseDouble(pvs);
        }
        if ("1".equals(level)) {
            // 如果pv和bv都为0，则pv和bv一栏隐藏
            if (bv == 0 && pv == 0) {
                rlPValue.setVisibility(View.GONE);
                rlBValue.setVisibility(View.GONE);
            } else {
                rlPValue.setVisibility(View.VISIBLE);
                rlBValue.setVisibility(View.VISIBLE);
                textPValue.setText(StringUitls.isEmpty(pvs) ? "0" : pvs);
                textBValue.setText(StringUitls.isEmpty(bvs) ? "0" : bvs);
            }

        } else {
            rlPValue.setVisibility(View.GONE);
            rlBValue.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the delivery-time option to its label; any value other than "0", "1" or "2" yields an
     * empty label after the prefix.
     */
    private String hippingTimeOption(String shipping_time_option) {
        String msg = "";
        //配送时间方式：0 不限、1 仅工作日、2 仅周末
        switch (shipping_time_option) {
            case "0":
                msg = "不限时间";
                break;
            case "1":
                msg = "仅工作日";
                break;
            case "2":
                msg = "仅周末";
                break;
        }
        return msg;
    }

    @Override
    public void onConfirmReceiptSuccess() {
        // 刷新订单状态
        changeOrderState();
    }

    @Override
    public void onConfirmReceiptError() {
    }

    /**
     * The dialog, its content view, the reason list's layout manager and the submit listener are
     * created only on the first call and reused afterwards. The reason adapter is rebuilt on every
     * call with the current selection, and its callback writes the chosen position back to
     * selectSPCancellationOrderCheck.
     */
    private void showReasonDialog(String[] reason, String orderIdp) {
        reasonOrderId = orderIdp;
        if (dialog == null) {
            dialog = new DialogBottomUtils(this, 0.5f);

            contentView = View.inflate(this, R.layout.dialog_remove_reason, null);

            rv_reason = (RecyclerView) contentView.findViewById(R.id.rv_reason);
            rv_reason.setLayoutManager(new LinearLayoutManager(this));

            // 提交
            TextView tv_submit = (TextView) contentView.findViewById(R.id.text_submit);
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Submitting without a choice only shows a prompt and leaves the dialog open.
                    if (selectSPCancellationOrderCheck == -1) {
                        showToast("请选择原因");
                    } else {
                        // 上报统计事件
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type_en", "order_detail");
                        map.put("type_cn", "订单详情");
                        AppliedStatistics.onEvent(OrderDetailsActivity.this, "order_cancel", map);

                        // 发起请求更改订单状态
                        presenter.removeOrder(reasonOrderId, (selectSPCancellationOrderCheck + 10) + "");
                        dialog.dismiss();
                    }
                }
            });
        }
        adapter = new ApplyForReasonAdapter(this, reason, selectSPCancellationOrderCheck);
        adapter.setOnItemClickListener(new ApplyForReasonAdapter.OnReasonSelectedListener() {
            @Override
            public void onReasonSelected(int position, String item) {
                selectSPCancellationOrderCheck = position;
            }
        });
        rv_reason.setAdapter(adapter);
        dialog.init(contentView).show();
    }

    /**
     * Shared refresh after a server-side state change: it stops any countdown, posts a UserHolder
     * on the RxBus for its subscribers, then reloads this order.
     */
    private void changeOrderState() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        UserHolder userHolder = new UserHolder();
        RxBus.getDefault().send(userHolder);
        presenter.loadOrderDetails(orderId);
    }

    /**
     * Handles being reopened for another order: the running countdown is stopped before orderId is
     * replaced, so the old order's timer cannot later cancel the new order.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (subscription != null) {
            subscription.unsubscribe();
        }
        orderId = intent.getStringExtra("order_id");
        presenter.loadOrderDetails(orderId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("order_id", orderId);
    }

    /**
     * Counts down from remainingSeconds to 0, once a second on the main thread. The first tick
     * fires immediately, and map turns tick n into remainingSeconds minus n; e.g. with 90 the
     * label reads 01分30秒, then 01分29秒, down to 00分00秒. The timed take runs for remainingSeconds
     * plus one second so the tick that reaches zero can still be emitted.
     */
    private void startCountDown(final long remainingSeconds) {

        // y=remainingSeconds-x
        subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(remainingSeconds + 1, TimeUnit.SECONDS)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return remainingSeconds - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        updateCountdown((Long) o);
                    }

                    public void updateCountdown(Long aLong) {
                        remaining_time = aLong;
                        // Splits seconds into minutes and seconds, e.g. 125 becomes 2 and 5, shown
                        // as "02分05秒".
                        long min = aLong / 60;
                        long sec = aLong % 60;
                        textTime.setText("剩余：" + String.format("%02d", min) + "分" + String.format("%02d", sec) + "秒，超时订单自动取消");
                        // On reaching zero the countdown stops itself and asks the server to
                        // cancel the order with reason "0", the same code the manual cancel uses.
                        if (aLong <= 0) {
                            subscription.unsubscribe();
                            presenter.removeOrder(orderId, "0");
                        }
                    }
                });
    }

    /**
     * 待付款
     */
    private void pendingPaymentStatus(final OrderDetialsBean bean) {
        textOrderState.setText("待付款");
        rlBottom.setVisibility(View.VISIBLE);
        textPaidNormal.setVisibility(View.VISIBLE);
        textPaid.setVisibility(View.VISIBLE);
        textResultLeft.setVisibility(View.VISIBLE);
        textResultRight.setVisibility(View.VISIBLE);
        // The server value is divided by 1000 to get whole seconds, e.g. "90500" becomes 90; it
        // must be numeric or parseLong throws.
        remaining_time = Long.parseLong(bean.getRemaining_time()) / 1000;
        // With no time left, the label shows all zeros and no countdown starts.
        if (remaining_time <= 0) {
            textTime.setText("剩余：00分00秒，超时订单自动取消");
        } else {
            startCountDown(remaining_time);
        }
        textResultLeft.setText("取消订单");
        textResultRight.setText("去付款");
        textPaid.setText("￥" + bean.getPrice_all());
        textResultLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发起取消订单,弹窗
                DialogUtils.generateBuilder(OrderDetailsActivity.this)
                        .setMessage("确认取消订单吗？")
                        .setLeftButton("再想想", null)
                        .setRightButton("确认", new DialogUtils.OnClickListener() {
                            @Override
                            public void onClick() {
                                // 上报统计事件
                                HashMap<String, String> map = new HashMap<>();
                                map.put("type_en", "order_detail");
                                map.put("type_cn", "订单详情");
                                AppliedStatistics.onEvent(OrderDetailsActivity.this, "order_cancel", map);

                                // Cancelling before payment sends reason "0"; the refresh comes
                                // through onRemoveOrderSuccess.
                                presenter.removeOrder(bean.getOrder_id(), "0");
                            }
                        })
                        .build()
                        .showDialog();
            }
        });

        textResultRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type_en", "order_detail");
                map.put("type_cn", "订单详情");
                AppliedStatistics.onEvent(OrderDetailsActivity.this, "pay", map);

                Intent intent = new Intent(OrderDetailsActivity.this, PaymentActivity.class);
                intent.putExtra("order_id", bean.getOrder_id());
                intent.putExtra("order_price", bean.getPrice_all());
                intent.putExtra("from", "from_order_detail");
                // Passes the seconds left as a string; the countdown updates remaining_time on
                // each tick, so this is the live value at the moment of the click.
                intent.putExtra("ORDERTIME", remaining_time + "");
                startActivity(intent);
            }
        });

        imgOrderStatue.setImageResource(R.drawable.order_payment_pending);
    }

    /**
     * 待发货
     */
    private void pendingShipmentStatus(final OrderDetialsBean result) {
        textOrderState.setText("待发货");
        rlBottom.setVisibility(View.VISIBLE);
        textResultLeft.setVisibility(View.GONE);
        textResultRight.setVisibility(View.VISIBLE);
        textPaidNormal.setVisibility(View.GONE);
        textPaid.setVisibility(View.GONE);
        String pay_time = result.getPay_time();//付款时间
        // The pay-time line is written only when a pay time exists; otherwise textTime keeps
        // whatever it showed before.
        if (!StringUitls.isEmpty(pay_time)) {
            textTime.setText("付款时间：" +
                    TimeUtil.parseLongDateToString(Long.parseLong(pay_time), TimeUtil.df));
        }


        textResultRight.setText("取消订单");
        textResultRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReasonDialog(sPCancellationOrderReason, result.getOrder_id());

            }
        });
        imgOrderStatue.setImageResource(R.drawable.order_shipment_pending);
    }

    /**
     * 待收货
     */
    private void pendingReceivedStatus(final OrderDetialsBean bean) {
        textOrderState.setText("待收货");
        rlBottom.setVisibility(View.VISIBLE);
        textResultLeft.setVisibility(View.VISIBLE);
        textResultRight.setVisibility(View.VISIBLE);
        textPaidNormal.setVisibility(View.GONE);
        textPaid.setVisibility(View.GONE);
        String send_time = bean.getSend_time();//发货时间
        if (!StringUitls.isEmpty(send_time)) {
            textTime.setText("发货时间：" +
                    TimeUtil.parseLongDateToString(Long.parseLong(send_time), TimeUtil.df));
        }
        textResultLeft.setText("订单跟踪");
        textResultLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type_en", "order_detail");
                map.put("type_cn", "订单详情");
                AppliedStatistics.onEvent(OrderDetailsActivity.this, "order_track", map);
                //进入webview
                WebViewActivity.start(OrderDetailsActivity.this,
                        bean.getFollowUrl() + "&jsessionId=" + PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId(),
                        "订单跟踪");
            }
        });
        textResultRight.setText("确认收货");
        final String confirm_flag = bean.getConfirm_flag();
        textResultRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.generateBuilder(OrderDetailsActivity.this)
                        .setMessage("是否收到货")
                        .setLeftButton("否", null)
                        .setRightButton("是", new DialogUtils.OnClickListener() {
                            @Override
                            public void onClick() {
                                presenter.confirmReceipt(bean.getOrder_id());
                            }
                        })
                        .build()
                        .showDialog();
            }
        });
        // confirm_flag 为 1 时可点击，否则置灰不可点击
        if (!StringUitls.isEmpty(confirm_flag) && confirm_flag.equals("1")) {
            textResultRight.setClickable(true);
            textResultRight.setTextColor(getResources().getColor(R.color.white));
            textResultRight.setBackgroundResource(R.drawable.shopcart_btn_clear);
        } else {
            textResultRight.setClickable(false);
            textResultRight.setTextColor(getResources().getColor(R.color.divider_color));
            textResultRight.setBackgroundResource(R.drawable.aftersale_notoptional);
        }
        imgOrderStatue.setImageResource(R.drawable.order_received_pending);
    }


    /**
     * 交易成功
     */
    private void transactionSuccessStatus(final OrderDetialsBean bean) {
        textOrderState.setText("交易成功");
        rlBottom.setVisibility(View.VISIBLE);
        textResultLeft.setVisibility(View.VISIBLE);
        textResultRight.setVisibility(View.VISIBLE);
        textPaidNormal.setVisibility(View.GONE);
        textPaid.setVisibility(View.GONE);
        String delivery_time = bean.getDelivery_time();//成交时间
        if (!StringUitls.isEmpty(delivery_time)) {
            textTime.setText("成交时间：" +
                    TimeUtil.parseLongDateToString(Long.parseLong(delivery_time), TimeUtil.df));
        }

        textResultLeft.setText("评价晒单");
        textResultLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 上报统计事件
                HashMap<String, String> map = new HashMap<>();
                map.put("type_en", "order_detail");
                map.put("type_cn", "订单详情");
                AppliedStatistics.onEvent(OrderDetailsActivity.this, "evaluation", map);

                Intent intent = new Intent(OrderDetailsActivity.this, OrderRatingSheetActivity.class);
                intent.putExtra("order_id", bean.getOrder_id());
                // Reads the first store's shop ID, so the order must have at least one store or
                // get(0) throws.
                intent.putExtra("shopId", bean.getStores().get(0).getShop_id());
                intent.putExtra("purchaseDate", bean.getRemaining_time());
                intent.putExtra("from", "from_order_detail");
                // Started for a result so that onActivityResult can reload the order and hide the
                // rating button once a review exists.
                startActivityForResult(intent, REQUEST_ORDERRATINGSHEET);
            }
        });
        if (bean.getIs_comment() == 0) {
            textResultLeft.setVisibility(View.VISIBLE);
        } else {
            textResultLeft.setVisibility(View.GONE);
        }

        textResultRight.setText("订单跟踪");
        textResultRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type_en", "order_detail");
                map.put("type_cn", "订单详情");
                AppliedStatistics.onEvent(OrderDetailsActivity.this, "order_track", map);
                //进入webview
                WebViewActivity.start(OrderDetailsActivity.this,
                        bean.getFollowUrl() + "&jsessionId=" + PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId(),
                        "订单跟踪");

            }
        });
        imgOrderStatue.setImageResource(R.drawable.order_successful);
    }

    /**
     * 取消的订单
     */
    private void cancelledStatus(OrderDetialsBean bean) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        textOrderState.setText("已取消");
        rlBottom.setVisibility(View.GONE);
        textTime.setText("取消原因：" + bean.getCancel_msg());
        imgOrderStatue.setImageResource(R.drawable.order_closed);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the rating screen reloads the order, whatever the result code, so the
        // rating state shown stays current.
        if (requestCode == REQUEST_ORDERRATINGSHEET) {
            // 此处刷新订单评晒状态，需要重新请求订单详情数据
            presenter.loadOrderDetails(orderId);

        }
    }

    @Override
    public void clickPhoneListener() {
        // The phone is dialled only after a load has set a non-empty service number.
        if (!StringUitls.isEmpty(mobile)) {
            DeviceUtils.callDial(this, mobile);
        }
    }

    @Override
    public void clickSelfSupportCustomerListener() {
        customerServicePresenter.contactCustomerService();
    }

    @Override
    public void clickNonSelfSupportCustomerListener(String shopId) {
        customerServicePresenter.contactShop(shopId);
    }


    /**
     * Tapping the order-number label copies the current orderId to the clipboard, and a toast
     * confirms it.
     */
    @OnClick(R.id.text_id)
    public void onViewClicked() {
        if (!StringUitls.isEmpty(orderId)) {
            DeviceUtils.coptyToClipBoard(OrderDetailsActivity.this, orderId);
            showToast("复制成功");
        }

    }
}
