/*
 * Shows one category of coupons in a pull-to-refresh list. The integer passed to getInstance is
 * mapped to a coupon type, and every presenter call uses that type. onActivityCreated reads the
 * argument and then runs initViews, which creates and attaches the presenter and sets up the
 * adapter, divider, pull-down refresh and pull-up paging. onVisible requests the first page, so it
 * depends on initViews having run first. The presenter answers through the CouponView callbacks: a
 * full load replaces the list, a page load appends to it, and an empty or failed load shows an
 * empty page.
 */
package com.ixrabex.shop.order.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.com.quademex.base.BaseFragment;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.views.recyclerview.BasePullUpScrollListener;

import com.ixrabex.shop.R;
import com.ixrabex.shop.order.order.model.bean.CouponBean;
import com.ixrabex.shop.order.presenter.CouponPresenter;
import com.ixrabex.shop.order.view.CouponView;
import com.ixrabex.shop.order.view.adapter.CouponListAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class CouponListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, CouponView {
    /**
     * 优惠券类型：未使用
     */
    public static final int COUPON_TYPE_UN_USED = 1;
    //0：过期，1：未使用，2：已使用
    //使用的优惠券类型
    private int couponType;
    /**
     * 优惠券类型：已使用
     */
    public static final int COUPON_TYPE_USED = 2;
    /**
     * 优惠券类型：过期
     */
    public static final int COUPON_TYPE_EXPIRED = 0;
    /**
     * Bundle key under which getInstance stores the tab index and onActivityCreated reads it back.
     */
    private static final String TAG_COUPON_TYPE = "COUPON_TYPE_TAG";

    @BindView(R.id.refresh_Coupon)
    SwipeRefreshLayout refreshCoupon;
    @BindView(R.id.coupon_list_rv)
    RecyclerView recyclerView;
    private CouponListAdapter couponListAdapter;
    /**
     * Created once in initViews and handed to the adapter, then only cleared and refilled in
     * place, never reassigned.
     */
    private List<CouponBean.PageDataBean> mList;
    private CouponPresenter mPresenter;

    public CouponListFragment() {
    }

    @Override
    protected int layoutID() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments are supplied by getInstance, which always puts this key into the bundle.
        int type = getArguments().getInt(TAG_COUPON_TYPE);
        // Maps the tab index to a server code: 0 gives COUPON_TYPE_UN_USED (1), 1 gives
        // COUPON_TYPE_USED (2) and 2 gives COUPON_TYPE_EXPIRED (0), so getInstance(1) shows used
        // coupons. Any other index leaves couponType at its default of 0, which is the expired
        // code.
        switch (type) {
            case 0:
                couponType = COUPON_TYPE_UN_USED;
                break;
            case 1:
                couponType = COUPON_TYPE_USED;
                break;
            case 2:
                couponType = COUPON_TYPE_EXPIRED;
                break;
            default:
                break;
        }

        initViews();

    }

    private void initViews() {
        // Every callback below and onVisible use this presenter, so it has to exist before the
        // first load.
        mPresenter = new CouponPresenter(getActivity());
        mPresenter.attachView(this);

        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets this same mList instance; the callbacks change it in place and then
        // call notifyDataSetChanged.
        couponListAdapter = new CouponListAdapter(getContext(), mList, couponType);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .sizeResId(R.dimen.divider_size_10)
                .colorResId(R.color.divider_color2)
                .build());

        recyclerView.setAdapter(couponListAdapter);
        // BasePullUpScrollListener calls loadMore, which asks the presenter for another page of
        // the same coupon type; those pages arrive in onPullUpLoadingSuccess.
        recyclerView.addOnScrollListener(new BasePullUpScrollListener() {
            @Override
            public void loadMore() {
                mPresenter.loadMoreCoupons(couponType);
            }
        });

        refreshCoupon.setOnRefreshListener(this);
        // The same color is passed twice, so the refresh spinner shows a single color.
        refreshCoupon.setColorSchemeColors(getResources().getColor(R.color.main_color), getResources().getColor(R.color.main_color));
        //scroll listener
        recyclerView.addOnScrollListener(new BasePullUpScrollListener() {
            @Override
            public void loadMore() {
                mPresenter.loadMoreCoupons(couponType);
            }
        });
    }

    public static CouponListFragment getInstance(int type) {
        CouponListFragment couponListFragment = new CouponListFragment();

        Bundle args = new Bundle();
        args.putInt(TAG_COUPON_TYPE, type);
        couponListFragment.setArguments(args);

        return couponListFragment;

    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // Requests the first page for this coupon type each time BaseFragment calls onVisible; the
        // data replaces the list in onSuccess.
        mPresenter.loadCoupons(couponType);
    }

    @Override
    public void onSuccess(CouponBean couponBean) {
        // Clearing before addAll makes a full load replace the list, whereas
        // onPullUpLoadingSuccess only appends.
        mList.clear();
        mList.addAll(couponBean.getPageData());

        couponListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEmpty() {
        // The last offset is 50 dp converted to pixels plus one pixel, and the click listener is
        // null, so this empty page has no retry action.
        showEmptyPage(R.drawable.nothing_coupon, "还没有优惠券哦~", 0, 0, 0,
                DisplayUtils.dip2px(getActivity(), 50.0F) + 1, null);
    }

    @Override
    public void onError(Throwable e) {
        // A SocketTimeoutException selects the server-timeout message; any other error shows the
        // no-network message. Both use the same offset as onEmpty.
        showEmptyPage(R.drawable.no_network, (e instanceof SocketTimeoutException) ? "连接服务器超时" : "无法连接网络哦",
                0, 0, 0, DisplayUtils.dip2px(getActivity(), 50.0F) + 1, new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry closes the empty page first and then repeats the initial load for
                        // the same coupon type.
                        closeEmptyPage();

                        mPresenter.loadCoupons(couponType);
                    }
                });
    }

    @Override
    public void onRefreshError() {
        refreshCoupon.setRefreshing(false);
    }

    @Override
    public void onRefreshComplete() {
        // The null check covers a callback that arrives after unbind has set refreshCoupon to
        // null.
        if (refreshCoupon != null) {
            refreshCoupon.setRefreshing(false);
        }
    }

    @Override
    public void onPullUpLoadingSuccess(CouponBean couponBean) {
        // Appends the next page without clearing, so pages build up in the order they load.
        mList.addAll(couponBean.getPageData());

        couponListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Pull-down refresh goes through refreshCoupons; onRefreshComplete or onRefreshError then
        // stops the spinner.
        mPresenter.refreshCoupons(couponType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's link to this view, the counterpart of attachView in initViews.
        mPresenter.detachView();
    }
}
