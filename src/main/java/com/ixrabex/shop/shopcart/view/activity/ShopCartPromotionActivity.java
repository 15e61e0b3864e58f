/*
 * Shows the products of one promotion, picked by activityId and shopId, in a two-column grid with
 * pull-to-refresh and scroll-driven paging. The ids come from the saved state when the activity is
 * recreated and from the launching intent otherwise, and both onSaveInstanceState variants write
 * them back. init attaches a PromotionPresenter to this view and starts the first load. The
 * presenter answers through the PromotionView callbacks, which replace or extend the list shared
 * with the adapter. A cart badge in the title bar starts from the stored cart count, stays current
 * through CartCountEvent messages on the RxBus, and opens the cart screen when tapped.
 */
package com.ixrabex.shop.shopcart.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.views.recyclerview.BasePullUpScrollListener;
import cn.com.quademex.views.recyclerview.GridSpaceDecroation;

import com.ixrabex.shop.R;
import com.ixrabex.shop.shopcart.event.CartCountEvent;
import com.ixrabex.shop.shopcart.presenter.PromotionPresenter;
import com.ixrabex.shop.shopcart.model.bean.PromotionBean;
import com.ixrabex.shop.shopcart.view.PromotionView;
import com.ixrabex.shop.shopcart.view.adapter.ShopCartPromotionAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ShopCartPromotionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, PromotionView, ShopCartPromotionAdapter.OnAddToCartListener {

    @BindView(R.id.promotion_rv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.refresh_ppromotion)
    SwipeRefreshLayout refreshPpromotion;
    /**
     * ButterKnife does not bind this field; init assigns it from the inflated title badge layout.
     */
    TextView tvShopcartNum;

    private ShopCartPromotionAdapter adapter;
    /**
     * The adapter receives this same list instance, so every change made here must be followed by
     * an adapter notify call.
     */
    private List<PromotionBean.DataBean> mList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the intent so that the ids survive recreation.
        if (savedInstanceState != null) {
            activityId = savedInstanceState.getString("activityId");
            shopId = savedInstanceState.getString("shopId");
        } else {
            activityId = getIntent().getStringExtra("activityId");
            shopId = getIntent().getStringExtra("shopId");
        }
        // init must run after both ids are set because it starts the first load with them.
        init();
    }


    private void init() {
        //监听购物车数量刷新事件
        RxBus.getDefault()
                .toObservable()
                .compose(bindToLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        // Every bus object other than CartCountEvent is ignored, and
                        // bindToLifecycle ends the subscription with the activity lifecycle.
                        if (object instanceof CartCountEvent) {
                            CartCountEvent cartCountEvent = (CartCountEvent) object;
                            // Stores the new count in PublicDataUtils and then updates the badge;
                            // a count of zero or less hides the badge.
                            PublicDataUtils.getInstance(getApplicationContext()).setShopCartNum(cartCountEvent.count);
                            tvShopcartNum.setText("" + cartCountEvent.count);
                            if (cartCountEvent.count > 0) {
                                tvShopcartNum.setVisibility(View.VISIBLE);
                            } else {
                                tvShopcartNum.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        View inflate = View.inflate(this, R.layout.title_shopcart_num, null);
        tvShopcartNum = (TextView) inflate.findViewById(R.id.tv_shopcart_num);
        int shopCartNum = PublicDataUtils.getInstance(this).getShopCartNum();
        // Sets the badge's starting state: it is hidden for a stored count of 0 and otherwise
        // visible with the number, so a count of 3 shows "3".
        if (shopCartNum == 0) {
            tvShopcartNum.setVisibility(View.GONE);
        } else {
            tvShopcartNum.setVisibility(View.VISIBLE);
            tvShopcartNum.setText(shopCartNum + "");
        }
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShopCartPromotionActivity.this, ShopCartActivity.class));
            }
        });

        setTitle("优惠活动");
        setTitleRight1(inflate);
        //初始化shopcartPresenter
        shopCartPromotionPresenter = new PromotionPresenter(this);
        //presenter绑定view
        shopCartPromotionPresenter.attachView(this);
        //加载
        shopCartPromotionPresenter.loadPromotions(activityId, shopId);

        //设置RecyclerView
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        // Adds 1 dp of spacing, converted to pixels, between grid cells; the span count of 2
        // matches the layout manager.
        GridSpaceDecroation itemDecoration = new GridSpaceDecroation(2, DisplayUtils.dip2px(this, 1), false);
        recyclerView.addItemDecoration(itemDecoration);
        //设置SwipeLayout刷新事件
        refreshPpromotion.setOnRefreshListener(this);
        //设置SwipeLayout颜色
        refreshPpromotion.setColorSchemeColors(getResources().getColor(R.color.main_color),
                getResources().getColor(R.color.main_color));
        // Both the list and the adapter must exist before any presenter callback touches them.
        mList = new ArrayList<>();
        adapter = new ShopCartPromotionAdapter(this, mList);
        adapter.setOnShopCatClickListener(this);
        recyclerView.setAdapter(adapter);
        //上拉加载更多
        recyclerView.addOnScrollListener(new BasePullUpScrollListener() {
            @Override
            public void loadMore() {
                // When the scroll listener reports the bottom, the presenter fetches the next page
                // for the same ids, and the result arrives through queryMoreSuccess.
                shopCartPromotionPresenter.loadMorePromotions(activityId, shopId);
            }
        });
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_promotion;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    String activityId;
    String shopId;
    PromotionPresenter shopCartPromotionPresenter;

    @Override
    public void initViews(PromotionBean promotionBean) {
        // Replaces the whole list and passes activityType to the adapter before notifying it.
        tvDes.setText(promotionBean.getActivityInfo());
        adapter.setActivityType(promotionBean.getActivityType());
        mList.clear();
        mList.addAll(promotionBean.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPromotionEndPage() {
        // Shows the ended-promotion empty page with no click action.
        showEmptyPage(R.drawable.promotion_end, "您来晚了，活动结束了", 0, 0, 0
                , DisplayUtils.dip2px(this, 100) + 1, null);
    }

    @Override
    public void queryMoreSuccess(PromotionBean promotionBean) {
        // Reading the old size before appending marks where the new rows start. With 10 rows and 6
        // new ones, the adapter is told that rows 10 to 15 were inserted.
        int size = mList.size();
        mList.addAll(promotionBean.getData());
        adapter.notifyItemRangeInserted(size, promotionBean.getData().size());
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onRefreshComplete() {
        // Stops the pull-to-refresh spinner.
        refreshPpromotion.setRefreshing(false);

    }

    /**
     * 点击添加到购物车
     */
    @Override
    public void shopCatClick(String productId, String activityId) {
        //添加到购物车
        shopCartPromotionPresenter.addToCart(productId, activityId);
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
    public void noNetWork() {
        // The retry click closes the empty page and repeats the first load with the same ids.
        showEmptyPage(R.drawable.no_network, "无法连接网络哦", 0, 0, 0
                , DisplayUtils.dip2px(this, 100) + 1, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeEmptyPage();
                        //重新加载
                        shopCartPromotionPresenter.loadPromotions(activityId, shopId);
                    }
                });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both save variants store the ids under the keys that onCreate reads back.
        super.onSaveInstanceState(outState);
        outState.putString("activityId", activityId);
        outState.putString("shopId", shopId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putString("activityId", activityId);
        outState.putString("shopId", shopId);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the same promotion through the presenter.
        shopCartPromotionPresenter.refreshPromotions(activityId, shopId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in init.
        shopCartPromotionPresenter.detachView();
    }
}
