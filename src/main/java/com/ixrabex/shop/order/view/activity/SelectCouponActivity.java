/*
 * Runs a coupon picker for an order: it takes the order's products and the current selection
 * (coupon id and received-coupon id), loads coupons for those products, and lists them through a
 * shared adapter. The list fields are created once and then refilled in place by the view
 * callbacks. Only coupons flagged as usable are shown at first, and a "look all" bar can expand
 * the list. Confirming returns the adapter's current selection to the caller as a result Intent,
 * and the same three inputs are saved and restored across recreation.
 */
package com.ixrabex.shop.order.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.DisplayUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.order.order.model.bean.CouponBean;
import com.ixrabex.shop.order.order.model.bean.OrderProductsBean;
import com.ixrabex.shop.order.presenter.CouponListPresenter;
import com.ixrabex.shop.order.view.CouponPageView;
import com.ixrabex.shop.order.view.adapter.CouponSelectAdapter;
import com.ixrabex.shop.webview.WebViewActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class SelectCouponActivity extends BaseActivity implements CouponPageView {

    @BindView(R.id.coupon_select_rv)
    RecyclerView recyclerView;
    @BindView(R.id.ll_lookall)
    LinearLayout llLookall;

    /**
     * Every coupon from the last successful load; handed to the adapter and refilled in place,
     * never reassigned after init.
     */
    private List<CouponBean.PageDataBean> allList;
    /**
     * Subset of allList whose getOrNot() equals 1; also held by the adapter.
     */
    private List<CouponBean.PageDataBean> couponAvailableList;
    private CouponSelectAdapter mAdapter;
    private CouponListPresenter mPresenter;
    private List<OrderProductsBean> orderproducts;
    private String couponId;
    private String receiveCouponId;

    /**
     * These keys name both the Intent extras this screen reads or returns and the saved-state
     * entries.
     */
    public static final String ORDERPRODUCTS = "orderproducts";
    public static final String COUPONID = "couponId";
    public static final String RECEIVECOUPONID = "receiveCouponId";
    public static final String COUPONPRICE = "couponPrice";
    public static final String RECEIVECOUPONTYPE = "receiveCouponType";
    public static final String SHOPID = "shopId";
    public static final String BEARINGPARTY = "bearingParty";
    public static final String RULETYPE = "ruleType";


    @Override
    protected int layoutID() {
        return R.layout.activity_select_coupon;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the launch Intent, so a recreated screen keeps the
        // values it saved rather than re-reading the extras.
        if (savedInstanceState != null) {
            orderproducts = (List<OrderProductsBean>) savedInstanceState.getSerializable(ORDERPRODUCTS);
            couponId = savedInstanceState.getString(COUPONID);
            receiveCouponId = savedInstanceState.getString(RECEIVECOUPONID);
        } else {
            orderproducts = (List<OrderProductsBean>) getIntent().getSerializableExtra(ORDERPRODUCTS);
            couponId = getIntent().getStringExtra(COUPONID);
            receiveCouponId = getIntent().getStringExtra(RECEIVECOUPONID);
        }
        init();
    }

    private void init() {
        setTitle("选择优惠券");
        mPresenter = new CouponListPresenter(this);
        mPresenter.attachView(this);
        mPresenter.loadCoupons(orderproducts);

        allList = new ArrayList<>();
        couponAvailableList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        // The adapter receives the same two list objects that onSuccess later clears and refills,
        // plus the preselected ids and the look-all bar it may toggle.
        mAdapter = new CouponSelectAdapter(couponAvailableList, allList, this, couponId, llLookall, receiveCouponId);

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.divider_size)
                .colorResId(R.color.divider_color)
                .marginResId(R.dimen.left_right_spacing, R.dimen.statusbar_bg_height)
                .build());
        recyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.coupon_confirm, R.id.coupon_select_rule})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.coupon_confirm:
                // The result carries whatever the adapter currently reports as selected, so the
                // caller reads these keys from the RESULT_OK Intent.
                Intent intent = new Intent();
                intent.putExtra(COUPONID, mAdapter.getCouponId());// 优惠券Id
                intent.putExtra(COUPONPRICE, mAdapter.getCouponPrice());// 优惠券金额
                intent.putExtra(RECEIVECOUPONID, mAdapter.getReceiveCouponId());
                intent.putExtra(RECEIVECOUPONTYPE, mAdapter.getReceiveCouponType());
                intent.putExtra(BEARINGPARTY, mAdapter.getBearingParty());// 优惠券承担方
                intent.putExtra(SHOPID, mAdapter.getShopId());// 店铺ID
                intent.putExtra(RULETYPE, mAdapter.getRuleType());
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.coupon_select_rule: //使用规则
                WebViewActivity.start(this, "https://h.shop-app.example/#/coupon", "使用规则");
                break;
        }
    }


    @Override
    public void onSuccess(List<CouponBean.PageDataBean> list) {
        // Both lists are cleared before refilling, so a retry after an error does not duplicate
        // entries.
        couponAvailableList.clear();
        allList.clear();
        allList.addAll(list);
        // Example: three coupons with getOrNot values 1, 0, 1 give allList 3 entries and
        // couponAvailableList 2 (the first and third).
        for (CouponBean.PageDataBean pageDataBean : list) {
            if (pageDataBean.getOrNot() == 1) {
                couponAvailableList.add(pageDataBean);
            }
        }
        // With at least one usable coupon the look-all bar is hidden and the adapter shows its
        // default view. With none, including an empty list, the bar stays visible so the user can
        // expand to see every coupon.
        if (couponAvailableList.size() > 0) {
            llLookall.setVisibility(View.GONE);
            mAdapter.showOne();
        } else {
            llLookall.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onError(Throwable e) {
        //显示异常页面
        String errorText = e instanceof SocketTimeoutException ? "连接服务器超时" : "无法连接网络哦";
        // The retry listener closes the error page and reloads with the same order products.
        showEmptyPage(R.drawable.no_network, errorText, 0, 0, 0, DisplayUtils.dip2px(this, 50) + 1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeEmptyPage();
                mPresenter.loadCoupons(orderproducts);
            }
        });
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onEmpty() {
        llLookall.setVisibility(View.GONE);
        // The empty page gets a null listener, so it offers no retry, and the look-all bar is
        // hidden because there is nothing to expand.
        showEmptyPage(R.drawable.nothing_coupon, "还没有优惠券哦~", DisplayUtils.dip2px(this, 40), 0, 0, DisplayUtils.dip2px(this, 50) + 1, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops further presenter callbacks into a destroyed activity.
        mPresenter.detachView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ORDERPRODUCTS, (Serializable) orderproducts);
        // The ids are written with putSerializable but read with getString; the stored object is a
        // String, so the read succeeds.
        outState.putSerializable(COUPONID, couponId);
        outState.putSerializable(RECEIVECOUPONID, receiveCouponId);
    }

    @OnClick(R.id.ll_lookall)
    public void onViewClicked() {
        llLookall.setVisibility(View.GONE);
        // The flag is set before showAll so the adapter is already in show-all mode when it
        // rebuilds.
        mAdapter.isShowAll = true;
        mAdapter.showAll();
    }
}
