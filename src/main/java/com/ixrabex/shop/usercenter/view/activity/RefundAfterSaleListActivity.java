/*
 * Shows the user's refund and after-sale service orders in a pull-to-refresh list. onCreate builds
 * the list over the shared mList, then wires three triggers to the presenter: the swipe gesture to
 * refreshRefundList, scrolling to the end to loadNextPage, and the first load to loadRefundList.
 * The presenter answers through the view callbacks. One replaces mList's contents and another
 * appends a page; others stop the spinner or cover the screen with an empty page or a
 * network-error page, and tapping the error page retries the first load. The presenter is attached
 * in onCreate and detached in onDestroy.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.views.recyclerview.BasePullUpScrollListener;
import cn.com.quademex.views.recyclerview.DividerItemDecoration;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.model.bean.RefundAfterSaleListBean;
import com.ixrabex.shop.usercenter.presenter.RefundAfterSaleListPresenter;
import com.ixrabex.shop.usercenter.view.RefundAfterSaleListView;
import com.ixrabex.shop.usercenter.view.adapter.RefundAfterSaleListAdapter;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * 退款/售后列表：下拉刷新，上拉加载下一页
 */
public class RefundAfterSaleListActivity extends BaseActivity implements RefundAfterSaleListView, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshAfterSale;
    private RefundAfterSaleListPresenter mPresenter;
    private RefundAfterSaleListAdapter mAdapter;
    /**
     * The adapter holds this same list object, so the callbacks change it in place with clear and
     * addAll and then notify; assigning a new list to this field would leave the adapter showing
     * the old one.
     */
    private List<RefundAfterSaleListBean.ResultBean> mList = new ArrayList<>();

    @Override
    protected int layoutID() {
        return R.layout.activity_refund_aftersale_list;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("退款/售后");
        refreshAfterSale = (SwipeRefreshLayout) findViewById(R.id.refresh_after_sale);
        refreshAfterSale.setOnRefreshListener(this);
        // Passing the same color twice makes the refresh spinner keep one color instead of cycling
        // through several.
        refreshAfterSale.setColorSchemeColors(getResources().getColor(R.color.main_color), getResources().getColor(R.color.main_color));
        RecyclerView rvAfterSale = (RecyclerView) findViewById(R.id.rv_after_sale);
        rvAfterSale.setLayoutManager(new LinearLayoutManager(this));
        rvAfterSale.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 1, getResources().getColor(R.color.divider_color), 10));
        mAdapter = new RefundAfterSaleListAdapter(this, mList);
        rvAfterSale.setAdapter(mAdapter);
        // loadMore reads mPresenter only when it fires, so it is enough that the presenter is
        // created a few lines below, still inside onCreate and before any scroll can happen.
        rvAfterSale.addOnScrollListener(new BasePullUpScrollListener() {
            @Override
            public void loadMore() {
                mPresenter.loadNextPage();
            }
        });
        mPresenter = new RefundAfterSaleListPresenter(this);
        mPresenter.attachView(this);
        mPresenter.loadRefundList();
    }

    @Override
    public void onRefundAfterSaleListDataSuccess(RefundAfterSaleListBean data) {
        // Clearing first makes this result replace whatever is shown, while
        // onMoreRefundAfterSaleListDataSuccess only appends.
        mList.clear();
        mList.addAll(data.getResult());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefundAfterSaleListDataError(Throwable throwable) {
        // A SocketTimeoutException gets the server-timeout text and any other error gets the
        // no-network text. Tapping the page closes it and repeats the first-page load, not a
        // refresh.
        showEmptyPage(R.drawable.no_network, throwable instanceof SocketTimeoutException ? "连接服务器超时" : "无法连接网络哦",
                0, 0, 0, DisplayUtils.dip2px(this, 50) + 1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeEmptyPage();
                        mPresenter.loadRefundList();
                    }
                });
    }

    @Override
    public void onEmpty() {
        // Emptying the list first means no rows from an earlier load stay behind the empty page.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        showEmptyPage(R.drawable.nothing_order_heder, "您还没有退款/售后的订单哦", 0, 0, 0, DisplayUtils.dip2px(this, 50) + 1, null);
    }

    @Override
    public void onMoreRefundAfterSaleListDataSuccess(RefundAfterSaleListBean data) {
        mList.addAll(data.getResult());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshAfterSaleListDataComplete() {
        refreshAfterSale.setRefreshing(false);
    }

    @Override
    public void onRefreshAfterSaleListDataError() {
        // A failed refresh only stops the spinner; unlike a failed first load, it shows no error
        // page.
        refreshAfterSale.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.refreshRefundList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
