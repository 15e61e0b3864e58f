/*
 * Lists the user's collected shops in a swipe-to-delete list with pull-to-refresh and load-more
 * paging, driven by CollectionPresenter's shop calls. Data arrives through the CollectionShopView
 * callbacks: onResult replaces mList, onPullUpLoadingResult appends, onDeleteSuccess removes a
 * row, and onEmpty or onError show an empty page. Any ApplyItem event on RxBus marks the
 * collection as changed until refresh() clears it. Tapping a row opens the shop in a web view
 * whose address carries the session id.
 */
package com.ixrabex.shop.usercenter.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.com.quademex.base.BaseFragment;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.views.recyclerview.BasePullUpScrollListener;
import cn.com.quademex.views.recyclerview.DividerItemDecoration;
import cn.com.quademex.views.recyclerview.ItemDeleteRecyclerView;

import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.event.ApplyItem;
import com.ixrabex.shop.usercenter.model.bean.CollectionShopBean;
import com.ixrabex.shop.usercenter.presenter.CollectionPresenter;
import com.ixrabex.shop.usercenter.view.CollectionShopView;
import com.ixrabex.shop.usercenter.view.adapter.CollectionShopAdapter;
import com.ixrabex.shop.webview.WebViewActivity;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class CollectionShopFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        CollectionShopAdapter.OnShopActionListener, CollectionShopView {

    @BindView(R.id.rv_shop)
    ItemDeleteRecyclerView rvShop;
    @BindView(R.id.refresh_shop)
    SwipeRefreshLayout refreshShop;
    private CollectionShopAdapter mAdapter;
    /**
     * Shared with the adapter by reference; it is only changed in place, followed by
     * notifyDataSetChanged.
     */
    private List<CollectionShopBean.DataBean> mList;
    private CollectionPresenter presenter;
    private Subscription subscription;
    /**
     * Set by every ApplyItem event, whatever its content, and cleared only in refresh().
     */
    private boolean isOperationCollection = false;

    @Override
    protected int layoutID() {
        return R.layout.fragment_collection_shop;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        presenter = new CollectionPresenter(getActivity());
        presenter.attachView(this);
        presenter.loadShops(false);
        mList = new ArrayList<>();
        mAdapter = new CollectionShopAdapter(getActivity(), rvShop, mList);
        mAdapter.setCallBack(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvShop.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity().getApplicationContext(), 1, getActivity().getResources().getColor(R.color.divider_color), 1);
        rvShop.addItemDecoration(decoration);
        rvShop.setSwipeOffset(DisplayUtils.dip2px(getActivity(), 60));
        rvShop.setAdapter(mAdapter);
        refreshShop.setOnRefreshListener(this);
        refreshShop.setColorSchemeColors(getResources().getColor(R.color.main_color),
                getResources().getColor(R.color.main_color));
        // loadMore hands paging to the presenter; appended pages come back through
        // onPullUpLoadingResult.
        rvShop.addOnScrollListener(new BasePullUpScrollListener() {
            @Override
            public void loadMore() {
                presenter.loadMoreShops();
            }
        });
        // No field of the event is checked, so any ApplyItem posted on the bus marks the list as
        // changed.
        subscription = RxBus.getDefault().toObservable(ApplyItem.class).subscribe(new Action1<ApplyItem>() {
            @Override
            public void call(ApplyItem applyItem) {
                isOperationCollection = true;
            }
        });
    }

    /**
     * Replaces all rows and scrolls back to the first one.
     */
    @Override
    public void onResult(CollectionShopBean collectionShopBean) {
        mList.clear();
        mList.addAll(collectionShopBean.getData());
        mAdapter.notifyDataSetChanged();
        rvShop.scrollToPosition(0);
    }

    @Override
    public void onError(Throwable e) {
        // Timeout errors get the server-timeout text and other errors the no-network text. The
        // retry tap closes the page and calls loadShops(true).
        showEmptyPage(R.drawable.no_network, ((e instanceof SocketTimeoutException) ? "连接服务器超时" : "无法连接网络哦"), 0, 0, 0, DisplayUtils.dip2px(getActivity(), 50)+1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeEmptyPage();
                presenter.loadShops(true);
            }
        });
    }

    /**
     * Completion needs no action here; the refresh spinner is stopped in onRefreshComplete and
     * onRefreshError.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onRefreshError() {
        refreshShop.setRefreshing(false);
    }

    @Override
    public void onRefreshComplete() {
        refreshShop.setRefreshing(false);
    }

    /**
     * Appends a page without moving the scroll position.
     */
    @Override
    public void onPullUpLoadingResult(CollectionShopBean collectionShopBean) {
        mList.addAll(collectionShopBean.getData());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the rows before showing the empty page; a null listener means the page has no retry
     * action.
     */
    @Override
    public void onEmpty() {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        showEmptyPage(R.drawable.usercenter_nothing_collection, "您还没有收藏的店铺哦", 0, 0, 0, DisplayUtils.dip2px(getActivity(), 50)+1, null);
    }

    /**
     * Undoes attachView and the bus subscription made in initViews.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        subscription.unsubscribe();
    }

    @Override
    public void deleteShopItem(String collectionId, int position) {
        presenter.deleteShop(collectionId, position);
    }

    @Override
    public void clickItem(int position, String shopId, String shopName) {
        // The session id is appended with "&jsessionId=". For example, shopId "X" and session "S"
        // give the address "X&jsessionId=S", and shopName is passed along with it.
        WebViewActivity.startForResult(getActivity(), shopId + "&jsessionId=" + PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId(), shopName);
    }

    /**
     * position must still index mList. Removing the last remaining row falls through to onEmpty,
     * which shows the no-shops page.
     */
    @Override
    public void onDeleteSuccess(int position) {
        mList.remove(position);
        mAdapter.notifyDataSetChanged();
        if (mList.size() == 0) {
            onEmpty();
        }
    }

    @Override
    public void onRefresh() {
        presenter.refreshShops();
    }

    /**
     * Reloads with loadShops(true), the same flag the error page's retry uses, after hiding any
     * empty page and clearing the change flag.
     */
    public void refresh() {
        closeEmptyPage();
        isOperationCollection=false;
        presenter.loadShops(true);

    }

    public boolean isOperationCollection() {
        return isOperationCollection;
    }
}
