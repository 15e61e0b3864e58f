/*
 * Shows a user's orders in a RecyclerView, one row per order, with a status label, a nested goods
 * list and an action button whose meaning depends on the order's flowStatus string. Unpaid orders
 * ("0") show a pay button with an mm:ss countdown. It is worked out from the order's createTime,
 * the reference time given to setCurrentTime, and the seconds counted since startCountDown began.
 * Both the per-second timer and an idle-scroll listener rewrite the pay buttons of visible rows in
 * place without rebinding. Orders awaiting shipment ("1") open a reused bottom dialog of cancel
 * reasons, whose chosen code goes to the OnRemoveOrderCallBack. Call setCurrentTime before rows
 * bind and before the timer starts.
 */
package com.ixrabex.shop.usercenter.view.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.views.dialog.DialogBottomUtils;
import cn.com.quademex.views.recyclerview.BasePullUpScrollListener;

import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.order.view.activity.PaymentActivity;
import com.ixrabex.shop.usercenter.presenter.OrderPresenter;
import com.ixrabex.shop.usercenter.model.bean.OrderClassificationBean;
import com.ixrabex.shop.usercenter.view.fragment.OrderClassificationFragment;
import com.ixrabex.shop.usercenter.view.holder.OrderClassificationHolder;
import com.ixrabex.shop.webview.WebViewActivity;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.functions.Action0;
import rx.functions.Func1;

public class OrderClassificationAdapter extends RecyclerView.Adapter<OrderClassificationHolder> {

    private Context mContext;
    private List<OrderClassificationBean.ResultBean> mList;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mManager;
    private OrderClassificationFragment mOrderClassificationFragment;

    /**
     * Seconds elapsed since startCountDown began, equal to the latest tick value; subtracted from
     * every remaining time so rows bound later match the running countdown.
     */
    private long incrementalTime;
    /**
     * Reference time subtracted from each createTime; it stays 0 until setCurrentTime is called.
     */
    private long currentTime;
    /**
     * Handle of the timer started by startCountDown; null before that call.
     */
    private Subscription subscription;

    public OrderClassificationAdapter(final OrderClassificationFragment orderClassificationFragment, final List<OrderClassificationBean.ResultBean> list, RecyclerView recyclerView, final OrderPresenter orderPresenter, final int flowStatus) {
        // The context is the fragment's activity, so the fragment must be attached when the
        // adapter is built.
        this.mContext = orderClassificationFragment.getActivity();
        this.mList = list;
        this.mOrderClassificationFragment = orderClassificationFragment;
        this.mRecyclerView = recyclerView;
        // The RecyclerView must already have a LinearLayoutManager, because the cast needs it and
        // both countdown refreshes read visible positions from it.
        mManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        mRecyclerView.addOnScrollListener(new BasePullUpScrollListener() {
            @Override
            public void loadMore() {
                // Forwards this tab's flowStatus so the presenter loads more orders for the same
                // list.
                orderPresenter.loadMoreOrders(flowStatus);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Repeats the per-tick refresh once scrolling settles, so rows bound during the
                // scroll show the latest elapsed count without waiting for the next tick.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only lists whose flowStatus is -1 or 0 run this refresh; the others skip it.
                    if (flowStatus == -1 || flowStatus == 0) {
                        int firstVisibleItemPosition = mManager.findFirstVisibleItemPosition();
                        int lastVisibleItemPosition = mManager.findLastVisibleItemPosition();
                        if (firstVisibleItemPosition != -1) {
                            // Walks adapter positions first to last inclusive; the child index i -
                            // first assumes children are ordered by position starting at the first
                            // visible one.
                            for (int i = firstVisibleItemPosition; i < lastVisibleItemPosition + 1; i++) {
                                if (list.get(i).getFlowStatus().equals("0")) {
                                    // The difference is divided by 1000 into seconds, then the
                                    // elapsed ticks are subtracted: a difference of 900000 gives
                                    // 900, and after 30 ticks 870 remains, shown as "付款 14:30"; at
                                    // 0 or below the button is hidden.
                                    long timeDiff = (Long.parseLong(list.get(i).getCreateTime()) - currentTime) / 1000 - incrementalTime;
                                    Button btnPayment = (Button) recyclerView.getChildAt(i - firstVisibleItemPosition).findViewById(R.id.btn_payment);
                                    if (timeDiff > 0) {
                                        btnPayment.setVisibility(View.VISIBLE);
                                        btnPayment.setText("付款 " + String.format("%02d", timeDiff / 60) + ":" + String.format("%02d", timeDiff % 60));
                                    } else {
                                        btnPayment.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    public OrderClassificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderClassificationHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_classifition, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(OrderClassificationHolder holder, int position) {
        // Copies the bind-time position into a final so the cancel click can report which row it
        // came from.
        final int p = position;
        final OrderClassificationBean.ResultBean result = mList.get(position);
        String price = result.getPriceAll();

        // Every branch sets the visibility of both buttons, because holders are recycled and would
        // otherwise keep buttons from a previously bound order.
        switch (result.getFlowStatus()) {
            case "0":
                holder.textOrderstate.setText("待付款");
                // Same formula as the scroll and tick refreshes, using the last tick stored in
                // incrementalTime.
                final long timeDiff = (Long.parseLong(result.getCreateTime()) - currentTime) / 1000 - incrementalTime;
                if (timeDiff > 0) {
                    holder.btnPayment.setVisibility(View.VISIBLE);
                    holder.btnPayment.setText("付款 " + String.format("%02d", timeDiff / 60) + ":" + String.format("%02d", timeDiff % 60));
                } else {
                    holder.btnPayment.setVisibility(View.GONE);
                }
                // Records a "pay" event and opens PaymentActivity with the order id, total price
                // and remaining seconds.
                holder.btnPayment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type_en", "order_list");
                        map.put("type_cn", "订单列表");
                        AppliedStatistics.onEvent(mContext, "pay",map);
                        Intent intent = new Intent(mContext, PaymentActivity.class);
                        intent.putExtra("order_id", result.getOrderId());
                        intent.putExtra("order_price", result.getPriceAll());
                        // Remaining seconds are recomputed at tap time and passed as a decimal
                        // string, so the payment screen starts from the countdown's current value.
                        intent.putExtra("ORDERTIME", ((Long.parseLong(result.getCreateTime()) - currentTime) / 1000 - incrementalTime) + "");
                        mContext.startActivity(intent);
                    }
                });
                holder.btnLeft.setVisibility(View.GONE);
                holder.textOrderstate.setTextColor(mContext.getResources().getColor(R.color.secondary_color));
                break;
            case "1":
                holder.textOrderstate.setText("待发货");
                holder.btnPayment.setText("取消订单");
                holder.btnPayment.setVisibility(View.VISIBLE);
                holder.btnPayment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the cancel-reason dialog with the fixed reason list, this order's
                        // id and its row position.
                        showReasonDialog(sPCancellationOrderReason, result.getOrderId(), p);
                    }
                });
                holder.btnLeft.setVisibility(View.GONE);
                holder.textOrderstate.setTextColor(mContext.getResources().getColor(R.color.text_secondary_color));
                break;
            case "2":
                holder.textOrderstate.setText("待收货");
                holder.btnPayment.setText("订单跟踪");
                holder.btnPayment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type_en", "order_list");
                        map.put("type_cn", "订单列表");
                        AppliedStatistics.onEvent(mContext, "order_track",map);
                        // Appends the session id as a jsessionId parameter after "&" to the
                        // tracking URL, then opens it in a web view.
                        WebViewActivity.start(mContext, result.getFollowUrl() + "&jsessionId=" + PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId(), "订单跟踪");
                    }
                });
                holder.btnPayment.setVisibility(View.VISIBLE);
                holder.btnLeft.setVisibility(View.GONE);
                holder.textOrderstate.setTextColor(mContext.getResources().getColor(R.color.text_secondary_color));
                break;
            case "3":
                holder.textOrderstate.setText("交易成功");
                holder.btnPayment.setVisibility(View.GONE);
                holder.btnLeft.setVisibility(View.GONE);
                holder.textOrderstate.setTextColor(mContext.getResources().getColor(R.color.text_secondary_color));
                break;
            // Status "4" is rendered exactly like "3".
            case "4":
                holder.textOrderstate.setText("交易成功");
                holder.btnPayment.setVisibility(View.GONE);
                holder.btnLeft.setVisibility(View.GONE);
                holder.textOrderstate.setTextColor(mContext.getResources().getColor(R.color.text_secondary_color));
                break;
            // Any other status value is shown as cancelled, with both buttons hidden.
            default:
                holder.textOrderstate.setText("已取消");
                holder.btnPayment.setVisibility(View.GONE);
                holder.btnLeft.setVisibility(View.GONE);
                holder.textOrderstate.setTextColor(mContext.getResources().getColor(R.color.text_secondary_color));
                break;
        }
        holder.textOrdercode.setText("订单编号：" + result.getOrderId());
        holder.textCount.setText("共" + result.getQuantity() + "件");
        holder.textPrice.setText("实付：￥" + price);

        // A fresh goods adapter is built on every bind for this order's goods.
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(mContext, result.getGoods(), result.getOrderId());
        holder.rvOrderGoods.setAdapter(adapter);
    }

    // 取消理由
    String[] sPCancellationOrderReason = {"忘记使用优惠券", "商品买错了", "商品缺货", "我不想买了", "配送信息有误", "其他"};
    /**
     * Index of the reason picked in the dialog; -1 means nothing picked yet.
     */
    int selectSPCancellationOrderCheck = -1;

    /**
     * The dialog and its views are created on the first call and reused. The submit listener and
     * reason adapter are replaced on every call so they capture the current orderId and p. The
     * selection is reset to -1 so an earlier choice does not carry over.
     */
    private void showReasonDialog(String[] reasons, final String orderId, final int p) {
        selectSPCancellationOrderCheck = -1;
        if (dialog == null) {
            dialog = new DialogBottomUtils(mContext, 0.5f);
            contentView = View.inflate(mContext, R.layout.dialog_remove_reason, null);
            rv_reason = (RecyclerView) contentView.findViewById(R.id.rv_reason);
            rv_reason.setLayoutManager(new LinearLayoutManager(mContext));
            text_submit = (TextView) contentView.findViewById(R.id.text_submit);
        }
        text_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting without a choice only shows a toast and leaves the dialog open.
                if (selectSPCancellationOrderCheck == -1) {
                    Toast.makeText(mContext, "请选择原因", Toast.LENGTH_SHORT).show();
                } else {
                    // 执行取消订单请求
                    if (onRemoveOrderCallBack != null) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type_en", "order_list");
                        map.put("type_cn", "订单列表");
                        AppliedStatistics.onEvent(mContext, "order_cancel",map);
                        // The index and 10 are added as ints before string concatenation, so index
                        // 2 sends "12", and the six reasons map to "10" through "15".
                        onRemoveOrderCallBack.removeOrder(selectSPCancellationOrderCheck + 10 + "", orderId, p);
                    }
                    // The dialog closes even when no callback is set, in which case no cancel
                    // request is made.
                    dialog.dismiss();
                }
            }
        });
        // The new adapter is built with -1 so no reason appears preselected.
        adapter = new ApplyForReasonAdapter(mContext, reasons, -1);
        adapter.setOnItemClickListener(new ApplyForReasonAdapter.OnReasonSelectedListener() {
            @Override
            public void onReasonSelected(int p, String reason) {
                selectSPCancellationOrderCheck = p;
            }
        });
        rv_reason.setAdapter(adapter);
        dialog.init(contentView).show();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Dialog views cached by showReasonDialog; all null until its first call.
     */
    private DialogBottomUtils dialog;
    private View contentView;
    private RecyclerView rv_reason;
    private TextView text_submit;
    private ApplyForReasonAdapter adapter;

    /**
     * Receives confirmed cancellations; while unset, submit only closes the dialog.
     */
    private OnRemoveOrderCallBack onRemoveOrderCallBack;

    public void setOnRemoveOrderCallBack(OnRemoveOrderCallBack onRemoveOrderCallBack) {
        this.onRemoveOrderCallBack = onRemoveOrderCallBack;
    }

    public interface OnRemoveOrderCallBack {
        /**
         * str is the reason code from "10" up, orderId the order, and p its adapter position at
         * bind time.
         */
        void removeOrder(String str, String orderId, int p);
    }

    // ticks once per second and refreshes the payment countdown of the visible unpaid orders
    public Subscription startCountDown() {
        // interval emits 0, 1, 2 and so on, starting at once, so each value is the number of
        // seconds since the start. The take limit of Long.MAX_VALUE seconds sets no practical end,
        // so only the lifecycle binding stops the stream.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(Long.MAX_VALUE, TimeUnit.SECONDS)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        // Passes the tick count through unchanged.
                        return 0 + aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .compose(mOrderClassificationFragment.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; after onError no further ticks arrive.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        updateCountDown(aLong);
                    }

                    public void updateCountDown(Long aLong) {
                        // Stores the tick first so rows bound after this tick use the same elapsed
                        // count.
                        incrementalTime = aLong;
                        int firstVisibleItemPosition = mManager.findFirstVisibleItemPosition();
                        int lastVisibleItemPosition = mManager.findLastVisibleItemPosition();
                        if (firstVisibleItemPosition != -1) {
                            for (int i = firstVisibleItemPosition; i < lastVisibleItemPosition + 1; i++) {
                                if (mList.get(i).getFlowStatus().equals("0")) {
                                    long timeDiff = (Long.parseLong(mList.get(i).getCreateTime()) - currentTime) / 1000 - aLong;
                                    Button btnPayment = (Button) mRecyclerView.getChildAt(i - firstVisibleItemPosition).findViewById(R.id.btn_payment);
                                    if (timeDiff > 0) {
                                        btnPayment.setVisibility(View.VISIBLE);
                                        btnPayment.setText("付款 " + String.format("%02d", timeDiff / 60) + ":" + String.format("%02d", timeDiff % 60));
                                    } else {
                                        btnPayment.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                });
        // Each call starts a new timer and replaces the stored handle with it.
        return subscription;
    }

    /**
     * Returns the handle of the most recently started timer, or null if none was started.
     */
    public Subscription getSubscription() {
        return subscription;
    }

    /**
     * Sets the reference time subtracted from createTime in every countdown calculation.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
