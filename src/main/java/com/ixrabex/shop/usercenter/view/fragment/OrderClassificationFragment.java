/*
 * Shows one tab of the user's orders, filtered by the flow_status argument, with pull-to-refresh,
 * a countdown for some statuses, and in-list removal. Loading starts in the inherited onVisible
 * hook. Results come back through the OrderListView callbacks, which replace or append to mList,
 * the list shared with the adapter. For status -1 or 0, each result stops the adapter's previous
 * countdown and starts a new one from the server time. A successful removal drops the row and
 * posts a UserHolder event on RxBus.
 */
package com.ixrabex.shop.usercenter.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.com.quademex.base.BaseFragment;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.RxBus.RxBus;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.event.UserHolder;
import com.ixrabex.shop.usercenter.model.bean.OrderClassificationBean;
import com.ixrabex.shop.usercenter.model.bean.RemoveOrderBean;
import com.ixrabex.shop.usercenter.presenter.OrderPresenter;
import com.ixrabex.shop.usercenter.view.OrderListView;
import com.ixrabex.shop.usercenter.view.adapter.OrderClassificationAdapter;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class OrderClassificationFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, OrderClassificationAdapter.OnRemoveOrderCallBack, OrderListView {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh_order)
    SwipeRefreshLayout refreshOrder;
    private List<OrderClassificationBean.ResultBean> mList;
    private OrderPresenter presenter;
    private LinearLayoutManager mLayoutManager;
    private OrderClassificationAdapter mAdapter;
    /**
     * Order status filter from the arguments; it is passed to the adapter and to every load,
     * refresh and retry.
     */
    private int mFlowStatus;

    @Override
    protected int layoutID() {
        return R.layout.fragment_order_classification;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        // getArguments() must be non-null. A missing flow_status key yields 0 from getInt, and 0
        // counts as a countdown status in onResult.
        mFlowStatus = (int) getArguments().getInt("flow_status");
        // 获取数据
        presenter = new OrderPresenter(getActivity());
        presenter.attachView(this);
        // 初始化数据
        mList = new ArrayList<OrderClassificationBean.ResultBean>();
        // 设置刷新
        refreshOrder.setOnRefreshListener(this);
        refreshOrder.setColorSchemeColors(getResources().getColor(R.color.main_color),
                getResources().getColor(R.color.main_color));
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrder.setLayoutManager(mLayoutManager);

        // The adapter receives the fragment, the shared list, the RecyclerView, the presenter and
        // the status; removal requests from it come back here through removeOrder.
        mAdapter = new OrderClassificationAdapter(OrderClassificationFragment.this, mList, rvOrder, presenter, mFlowStatus);
        mAdapter.setOnRemoveOrderCallBack(this);
        rvOrder.setAdapter(mAdapter);
    }

    @Override
    public void onResult(OrderClassificationBean orderClassificationBean) {
        // 关闭之前的订单倒计时
        Subscription subscription = mAdapter.getSubscription();
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        // 状态为-1或0时，按服务器时间开始倒计时
        if ((mFlowStatus == -1 || mFlowStatus == 0) && subscription == null) {
            // serverTime is taken from the first result entry and parsed as a long, so the result
            // must hold at least one entry with a numeric value; for example, "1500" becomes
            // 1500L.
            mAdapter.setCurrentTime(Long.parseLong(orderClassificationBean.getResult().get(0).getServerTime()));
            mAdapter.startCountDown();
        }
        // The inherited isFirstVisible flag is set to true after every outcome: result, error and
        // empty.
        isFirstVisible = true;
        // 显示数据
        mList.clear();
        mList.addAll(orderClassificationBean.getResult());
        mAdapter.notifyDataSetChanged();
        rvOrder.scrollToPosition(0);
    }

    @Override
    public void onError(Throwable e) {
        isFirstVisible = true;
        // The error page only replaces an empty list; if rows are already showing, they stay and
        // no page appears.
        if (mList.size() == 0) {
            showEmptyPage(R.drawable.no_network, ((e instanceof SocketTimeoutException) ? "连接服务器超时" : "无法连接网络哦"), 0, 0, 0, DisplayUtils.dip2px(getActivity(), 50) + 1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeEmptyPage();
                    presenter.loadOrders(mFlowStatus);
                }
            });
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onEmpty() {
        // Unlike onResult, this stops the countdown only if it is still subscribed, and the empty
        // page has no retry listener.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        // 关闭倒计时rxjava
        Subscription subscription = mAdapter.getSubscription();
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        isFirstVisible = true;
        showEmptyPage(R.drawable.nothing_order_heder, "您还没有相关的订单哦", 0, 0, 0, DisplayUtils.dip2px(getActivity(), 50) + 1, null);
    }

    @Override
    public void onRefreshError() {
        refreshOrder.setRefreshing(false);
    }

    @Override
    public void onRefreshComplete() {
        refreshOrder.setRefreshing(false);
    }

    @Override
    public void onPullUpLoadingResult(OrderClassificationBean orderClassificationBean) {
        // Appends the page without scrolling, so the countdown and the user's position carry on.
        mList.addAll(orderClassificationBean.getResult());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRemoveOrderSuccess(int lastSelectedPosition, String backMessage, RemoveOrderBean removeOrderBean) {
        // Only status "1" removes the row at lastSelectedPosition and posts a UserHolder event.
        // Status "2" shows the returned message, and any other status changes nothing.
        if ("1".equals(removeOrderBean.getStatus())) {
            mList.remove(lastSelectedPosition);
            mAdapter.notifyDataSetChanged();
            if (mList.size() == 0) {
                onEmpty();
            }
            // 发出数据改变通知
            UserHolder userHolder = new UserHolder();
            RxBus.getDefault().send(userHolder);
        } else if ("2".equals(removeOrderBean.getStatus())) {
            showToast(removeOrderBean.getMsg());
        }
    }

    @Override
    public void onRemoveOrderError() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onRefresh() {
        presenter.refreshOrders(mFlowStatus);
    }

    @Override
    public void removeOrder(String orderNo, String backMessage, int lastSelectedPosition) {
        // The presenter takes backMessage before orderNo, the reverse of this callback's order.
        presenter.removeOrder(backMessage, orderNo, lastSelectedPosition);
    }

    /**
     * Each time the inherited onVisible hook runs, any empty page is closed and orders for the
     * current status are loaded again.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        closeEmptyPage();
        presenter.loadOrders(mFlowStatus);
    }
}
