/*
 * Shows the products a coupon applies to in a two-column grid, with pull-to-refresh, load-more on
 * scroll and per-product add-to-cart. Coupon filters come from intent extras, or from the saved
 * bundle after recreation. They are copied into one CouponParamBean, and every load, refresh, page
 * and retry passes that bean to the CouponListPresenter. The presenter answers through the
 * CouponsForGoodsView callbacks, which replace or extend mList and notify the adapter. A cart
 * badge in the title bar starts from the count in PublicDataUtils and is kept current by
 * CartCountEvent messages from RxBus.
 */
package com.ixrabex.shop.coupons.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.statistics.StatisticsUtils;
import cn.com.quademex.views.recyclerview.BasePullUpScrollListener;
import cn.com.quademex.views.recyclerview.GridSpaceDecroation;

import com.ixrabex.shop.R;
import com.ixrabex.shop.coupons.model.bean.CouponParamBean;
import com.ixrabex.shop.coupons.model.bean.CouponsForGoodsBean;
import com.ixrabex.shop.coupons.presenter.CouponListPresenter;
import com.ixrabex.shop.coupons.view.CouponsForGoodsView;
import com.ixrabex.shop.coupons.view.adapter.CouponsForGoodsAdapter;
import com.ixrabex.shop.shopcart.event.CartCountEvent;
import com.ixrabex.shop.shopcart.view.activity.ShopCartActivity;

import java.util.ArrayList;

import rx.functions.Action1;

public class CouponsForGoodsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, CouponsForGoodsView,CouponsForGoodsAdapter.ShopCatClickListener {


    @BindView(R.id.promotion_rv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.refresh_ppromotion)
    SwipeRefreshLayout refreshPpromotion;

    /**
     * Backing list owned by this activity and shared by reference with the adapter, so it must be
     * mutated in place and followed by a notify call.
     */
    private ArrayList<CouponsForGoodsBean.ProductsBean> mList;
    private CouponsForGoodsAdapter mAdapter;
    private CouponListPresenter mPresenter;
    /**
     * Built once in initData and reused by every request, so the filters never change for the life
     * of the screen.
     */
    private CouponParamBean couponParamBean;
    private String couponType;
    private String couponTypeIds;
    private String receiveCouponId;
    private String isAnd;
    private String shopIds;
    /**
     * Coupon amount text that fills the description and gets the highlight span.
     */
    private String fullCut;

    /**
     * Prefix and suffix around fullCut in the description; the span start is the prefix length, so
     * editing the prefix moves the highlight with it.
     */
    private String detialsBefore = "以下商品可使用 ";
    private String detialsEnd = " 优惠券";
    /**
     * Badge inside the title-bar cart view, created in initTitle and updated by the RxBus handler.
     */
    TextView tvShopcartNum;


    /**
     * Extra and bundle keys; onCreate reads and onSaveInstanceState writes the same six, so the
     * filters survive recreation.
     */
    public static final String COUPONTYPE = "couponType";
    public static final String COUPONTYPEIDS = "couponTypeIds";
    public static final String RECEIVECOUPONID = "receiveCouponId";
    public static final String ISAND = "isAnd";
    public static final String SHOPIDS = "shopIds";
    public static final String FULLCUT = "fullCut";



    @Override
    protected int layoutID() {
        return R.layout.activity_promotion;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved state wins over the intent, so a recreated screen restores the values it saved
        // and does not re-read the launch extras.
        if (savedInstanceState != null) {
            couponType = savedInstanceState.getString(COUPONTYPE);
            couponTypeIds = savedInstanceState.getString(COUPONTYPEIDS);
            fullCut = savedInstanceState.getString(FULLCUT);
            receiveCouponId = savedInstanceState.getString(RECEIVECOUPONID);
            isAnd = savedInstanceState.getString(ISAND);
            shopIds = savedInstanceState.getString(SHOPIDS);
        } else {
            couponType = getIntent().getStringExtra(COUPONTYPE);
            couponTypeIds = getIntent().getStringExtra(COUPONTYPEIDS);
            fullCut = getIntent().getStringExtra(FULLCUT);
            receiveCouponId = getIntent().getStringExtra(RECEIVECOUPONID);
            isAnd = getIntent().getStringExtra(ISAND);
            shopIds = getIntent().getStringExtra(SHOPIDS);
        }


        // Order matters: initView wires listeners that call mPresenter, and initData creates that
        // presenter and starts the first load, so data comes last.
        initTitle();
        initView();
        initData();
    }

    private void initData() {
        // Copies the six filter fields into the request bean; fullCut is not among them and is
        // used only for the description.
        couponParamBean = new CouponParamBean();
        couponParamBean.couponType = couponType;
        couponParamBean.couponTypeIds = couponTypeIds;
        couponParamBean.receiveCouponId = receiveCouponId;
        couponParamBean.isAnd = isAnd;
        couponParamBean.shopIds = shopIds;

        mPresenter = new CouponListPresenter(this);
        // Attaches this activity as the view before the first load so the results have somewhere
        // to go.
        mPresenter.attachView(this);
        mPresenter.loadCoupons(couponParamBean);

    }

    private void initView() {
        // Two columns with 1dp gaps between cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        GridSpaceDecroation gridSpaceDecroation = new GridSpaceDecroation(2, DisplayUtils.dip2px(this, 1), false);
        recyclerView.addItemDecoration(gridSpaceDecroation);
        refreshPpromotion.setOnRefreshListener(this);
        refreshPpromotion.setColorSchemeColors(getResources().getColor(R.color.main_color), getResources().getColor(R.color.main_color));
        mList = new ArrayList<>();
        mAdapter = new CouponsForGoodsAdapter(mList, this);
        mAdapter.setOnShopCatClickListener(this);
        recyclerView.setAdapter(mAdapter);

        // Paging reuses the same filter bean; the presenter, not this class, tracks which page
        // comes next.
        recyclerView.addOnScrollListener(new BasePullUpScrollListener() {
            @Override
            public void loadMore() {
                mPresenter.loadMoreCoupons(couponParamBean);
            }
        });

        // Builds the description as prefix + fullCut + suffix; for fullCut "50" the text becomes
        // the prefix, then "50", then the suffix.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(detialsBefore).append(fullCut).append(detialsEnd);
        tvDes.setText(stringBuffer);

        // highlight the coupon amount inside the description
        SpannableStringBuilder style = new SpannableStringBuilder(tvDes.getText().toString());
        // Colours exactly the fullCut characters: with the 8-character prefix and fullCut "50",
        // the span covers indices 8 to 10.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.secondary_color)), detialsBefore.length(), detialsBefore.length() + fullCut.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDes.setText(style);
    }


    private void initTitle() {
        // bindToLifecycle ties the subscription to this activity so the handler stops with it;
        // every bus event arrives here and only CartCountEvent is acted on.
        RxBus.getDefault().toObservable().compose(bindToLifecycle()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof CartCountEvent){
                    CartCountEvent cartCountEvent = (CartCountEvent) o;
                    // Saves the new count globally before updating the badge, so other screens
                    // read the same number.
                    PublicDataUtils.getInstance(getApplicationContext()).setShopCartNum(cartCountEvent.count);
                    tvShopcartNum.setText(""+cartCountEvent.count);
                    // The badge is shown only for a positive count; zero or a negative value hides
                    // it.
                    if (cartCountEvent.count>0){
                        tvShopcartNum.setVisibility(View.VISIBLE);
                    }else {
                        tvShopcartNum.setVisibility(View.GONE);
                    }
                }
            }
        });

        View shopcartNum = View.inflate(this, R.layout.title_shopcart_num, null);
        tvShopcartNum = (TextView) shopcartNum.findViewById(R.id.tv_shopcart_num);

        // Seeds the badge from the stored count, because no bus event may arrive before the user
        // looks at it.
        int shopCartNum = PublicDataUtils.getInstance(this).getShopCartNum();
        if (shopCartNum==0){
            tvShopcartNum.setVisibility(View.GONE);
        }else {
            tvShopcartNum.setVisibility(View.VISIBLE);
            tvShopcartNum.setText(""+shopCartNum);
        }

        shopcartNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the tap with an analytics label before opening the cart.
                StatisticsUtils.track("点击-优惠券适用商品列表-右上角购物车");
                startActivity(new Intent(CouponsForGoodsActivity.this, ShopCartActivity.class));
            }
        });


        setTitle("优惠券适用商品");
        setTitleRight1(shopcartNum);

    }

    @Override
    public void onRefresh() {
        // A pull reloads from the first page with the same filters; the presenter ends the spinner
        // through onRefreshComplete.
        mPresenter.refreshCoupons(couponParamBean);
    }

    @Override
    public void shopCatClick(String productId,String activityIds) {
        // Adapter callback for a product's cart button; the outcome comes back as
        // addShopCartSuccess, addShopCartFaield or couponExpired.
        mPresenter.addToCart(productId,activityIds);
    }

    @Override
    public void initViews(CouponsForGoodsBean couponsForGoodsBean) {
        // First page or refresh: the list is cleared and refilled in place, then the whole grid is
        // redrawn.
        mList.clear();
        mList.addAll(couponsForGoodsBean.getProducts());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryMoreSuccess(CouponsForGoodsBean couponsForGoodsBean) {
        // Appends a page and notifies only the new range: with 20 items shown and 10 arriving, it
        // reports an insert of 10 at position 20.
        int positionStart = mList.size();
        mList.addAll(couponsForGoodsBean.getProducts());
        mAdapter.notifyItemRangeInserted(positionStart,couponsForGoodsBean.getProducts().size());
    }

    @Override
    public void onEmpty() {
        // Clears any old products before showing the no-results page, so stale cells do not stay
        // behind it.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        showEmptyPage(R.drawable.shop_list_nodata, "没有搜索到相关商品", DisplayUtils.dip2px(this, 91) + 1,
                0, 0, DisplayUtils.dip2px(this, 50) + 1, null);

    }

    @Override
    public void onRefreshComplete() {
        refreshPpromotion.setRefreshing(false);
    }

    @Override
    public void addShopCartSuccess() {
        showToast("加入购物车成功");
    }

    @Override
    public void addShopCartFaield() {
        showToast("加入购物车失败");
    }

    @Override
    public void couponExpired() {
        showToast("此优惠券已失效");
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The no-network page's tap handler closes the page and reruns the first load with the
        // same filters.
        showEmptyPage(R.drawable.no_network, "无法连接网络哦", 0,
                0, 0, DisplayUtils.dip2px(this, 100) + 1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeEmptyPage();
                        mPresenter.loadCoupons(couponParamBean);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after super.onDestroy so late presenter results no longer reach this view.
        mPresenter.detachView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(COUPONTYPE, couponType);
        outState.putString(COUPONTYPEIDS, couponTypeIds);
        outState.putString(FULLCUT,fullCut);
        outState.putString(RECEIVECOUPONID, receiveCouponId);
        outState.putString(ISAND, isAnd);
        outState.putString(SHOPIDS, shopIds);
    }

}
