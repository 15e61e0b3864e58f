/*
 * Shows the user's collected products in a swipe-to-delete list with pull-to-refresh and load-more
 * paging. A CollectionPresenter does the loading and calls back into the CollectionProductView
 * methods here. initViews creates and attaches the presenter and requests the first load, then
 * wires the adapter, scroll listener and refresh listener. onResult replaces the rows,
 * onPullUpLoadingResult appends to them, onDeleteSuccess removes one, and onEmpty or onError put
 * up an empty page. mList is shared with the adapter, so each change is made in place and followed
 * by notifyDataSetChanged.
 */
package com.ixrabex.shop.usercenter.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.com.quademex.base.BaseFragment;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.views.recyclerview.BasePullUpScrollListener;
import cn.com.quademex.views.recyclerview.DividerItemDecoration;
import cn.com.quademex.views.recyclerview.ItemDeleteRecyclerView;

import com.ixrabex.shop.R;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;
import com.ixrabex.shop.shoplist.event.SelectableItem;
import com.ixrabex.shop.usercenter.model.bean.CollectionProductBean;
import com.ixrabex.shop.usercenter.presenter.CollectionPresenter;
import com.ixrabex.shop.usercenter.view.CollectionProductView;
import com.ixrabex.shop.usercenter.view.adapter.CollectionProductAdapter;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class CollectionProductFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, CollectionProductAdapter.OnProductActionListener, CollectionProductView {

    @BindView(R.id.rv_collection)
    ItemDeleteRecyclerView rvCollection;

    @BindView(R.id.refresh_product)
    SwipeRefreshLayout refreshProduct;
    /**
     * Request code for the product detail screen. The screen is started from the host activity, so
     * its result is delivered to the activity under this code, not to this fragment.
     */
    public static final int REQUEST_COLLECTION_PRODUCT = 1001;
    private CollectionProductAdapter mAdapter;
    /**
     * The adapter holds this exact list instance, so it is cleared and refilled in place and never
     * reassigned after initViews.
     */
    private List<CollectionProductBean.DataBean> mList;
    private CollectionPresenter presenter;
    private Subscription subscription;
    /**
     * Becomes true when a deselection event arrives on the bus and is cleared only by refresh();
     * it is exposed through isOperationCollection().
     */
    private boolean isOperationCollection = false;

    @Override
    protected int layoutID() {
        return R.layout.fragment_collection_product;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews needs getActivity() for the presenter, adapter and resources, and the activity
        // is available by the time this callback runs.
        initViews();
    }

    private void initViews() {
        presenter = new CollectionPresenter(getActivity());
        presenter.attachView(this);
        presenter.loadProducts(false);
        mList = new ArrayList<>();
        mAdapter = new CollectionProductAdapter(getActivity(), rvCollection, mList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvCollection.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity().getApplicationContext(), 1, getActivity().getResources().getColor(R.color.divider_color), 1);
        rvCollection.addItemDecoration(itemDecoration);
        rvCollection.setSwipeOffset(DisplayUtils.dip2px(getActivity(), 60));
        rvCollection.setAdapter(mAdapter);
        refreshProduct.setOnRefreshListener(this);
        refreshProduct.setColorSchemeColors(getResources().getColor(R.color.main_color),
                getResources().getColor(R.color.main_color));
        // Delete and click actions on rows come back to this fragment through
        // OnProductActionListener: deleteProductItem and itemClick.
        mAdapter.setCallBack(this);
        // loadMore hands paging to the presenter; onPullUpLoadingResult is the view callback that
        // appends a page.
        rvCollection.addOnScrollListener(new BasePullUpScrollListener() {
            @Override
            public void loadMore() {
                presenter.loadMoreProducts();
            }
        });
        // 商品未被选中时，标记收藏已变动
        subscription = RxBus.getDefault().toObservable(SelectableItem.class).subscribe(new Action1<SelectableItem>() {
            @Override
            public void call(SelectableItem selectableItem) {
                // Only a false selection sets the flag; a selected event leaves it as it is, so
                // once true it stays true until refresh().
                boolean selected = selectableItem.getSelected();
                if (!selected) {
                    isOperationCollection = true;
                }
            }
        });
    }

    /**
     * Full reload: the old rows are dropped, the new data replaces them, and the list jumps back
     * to the first row.
     */
    @Override
    public void onResult(CollectionProductBean collectionProductBean) {
        mList.clear();
        mList.addAll(collectionProductBean.getData());
        mAdapter.notifyDataSetChanged();
        rvCollection.scrollToPosition(0);
    }

    @Override
    public void onError(Throwable e) {
        // A SocketTimeoutException gets the server-timeout text and any other error gets the
        // no-network text. Tapping the page hides it and calls loadProducts(true), while the load
        // in initViews and refresh() passes false.
        showEmptyPage(R.drawable.no_network, ((e instanceof SocketTimeoutException) ? "连接服务器超时" : "无法连接网络哦"), 0, 0, 0, DisplayUtils.dip2px(getActivity(), 50)+1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeEmptyPage();
                presenter.loadProducts(true);
            }
        });
    }

    /**
     * Nothing happens on completion; the refresh spinner is stopped in onRefreshComplete and
     * onRefreshError instead.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onRefreshError() {
        refreshProduct.setRefreshing(false);
    }

    @Override
    public void onRefreshComplete() {
        refreshProduct.setRefreshing(false);
    }

    /**
     * Appends the page without scrolling, so the user keeps their place in the list.
     */
    @Override
    public void onPullUpLoadingResult(CollectionProductBean collectionProductBean) {
        mList.addAll(collectionProductBean.getData());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Rows are cleared first so no stale list stays behind the empty page; no retry listener is
     * given, so the page has no tap action.
     */
    @Override
    public void onEmpty() {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        showEmptyPage(R.drawable.usercenter_nothing_collection, "您还没有收藏的商品哦", 0, 0, 0, DisplayUtils.dip2px(getActivity(), 50)+1, null);
    }

    /**
     * position is the index passed through deleteProductItem and must still match mList. Deleting
     * index 0 from a one-item list leaves size 0, so the empty page is shown.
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
        presenter.refreshProducts();
    }

    /**
     * Detaching the presenter and unsubscribing here undo attachView and subscribe from initViews.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void deleteProductItem(String collectionId, int position) {
        presenter.deleteProduct(collectionId, position);
    }

    @Override
    public void itemClick(String productId, String productLabel, int position) {
        // The extras keys productId and productLable must match the keys the detail screen reads.
        Intent intent = new Intent(getActivity(), ShopDetailsActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productLable", productLabel);
        getActivity().startActivityForResult(intent,REQUEST_COLLECTION_PRODUCT);
    }

    /**
     * Public reload for the host: hides any empty page, clears the change flag, and loads with
     * false, the same as the first load.
     */
    public void refresh() {
        closeEmptyPage();
        isOperationCollection = false;
        presenter.loadProducts(false);
    }

    public boolean isOperationCollection() {
        return isOperationCollection;
    }
}
