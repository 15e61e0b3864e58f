/*
 * Product detail screen. onCreate takes the product id and label from saved state or the Intent,
 * builds the title bar with a cart-count badge, then asks ShopDetailsPresenter to load the
 * product. The presenter answers through the ShopDetailsView callbacks. initViews fills the page
 * and starts a coupon query, whose answer arrives in initGetCoupons. Until the first initViews
 * call, shopDetailsBean is null and every click is ignored. When the chosen spec combination
 * points to another product, that product is reloaded quietly. Buying builds a one-item
 * SettlementBean for the presenter to confirm, and confirmation opens SubmitOrderActivity. The
 * cart badge follows CartCountEvent messages on RxBus.
 */
package com.ixrabex.shop.shopdetails.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.GlideImageLoader;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;

import com.ixrabex.shop.R;
import com.ixrabex.shop.coupons.model.bean.CouponsBean;
import com.ixrabex.shop.coupons.model.bean.CouponsRequestParams;
import com.ixrabex.shop.coupons.view.dialog.CouponsDialog;
import com.ixrabex.shop.evaluate.view.activity.EvaluateActivity;
import com.ixrabex.shop.order.view.activity.SubmitOrderActivity;
import com.ixrabex.shop.shopcart.event.CartCountEvent;
import com.ixrabex.shop.shopcart.model.bean.SettlementBean;
import com.ixrabex.shop.shopcart.model.bean.StoreInfoBean;
import com.ixrabex.shop.shopcart.view.activity.ShopCartActivity;
import com.ixrabex.shop.shopcart.view.activity.ShopCartPromotionActivity;
import com.ixrabex.shop.shopdetails.model.bean.AddShopCartParamBean;
import com.ixrabex.shop.shopdetails.model.bean.ShopDetailsBean;
import com.ixrabex.shop.shopdetails.presenter.ShopDetailsPresenter;
import com.ixrabex.shop.shopdetails.view.ShopDetailsView;
import com.ixrabex.shop.shopdetails.view.adapter.CommentAdapter;
import com.ixrabex.shop.shopdetails.view.adapter.DialogServiceAdapter;
import com.ixrabex.shop.shopdetails.view.adapter.GetCouponsAdapter;
import com.ixrabex.shop.shopdetails.view.adapter.PromotionAdapter;
import com.ixrabex.shop.shopdetails.view.adapter.ServiceAdapter;
import com.ixrabex.shop.shopdetails.view.adapter.SpecificationsAdapter;
import com.ixrabex.shop.usercenter.model.bean.UserInfomationBean;
import com.ixrabex.shop.usercenter.view.dialog.LoginDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 商品详情
 */
public class ShopDetailsActivity extends BaseActivity implements ShopDetailsView, View.OnClickListener {

    private Banner banner;
    private TextView tvName, tvTitle, tvPrice, tvOriginalPrice, tvSales, tvSku, tvStock, tvNum;
    private TextView tvCommentCount, tvFavorRate, tvCollection, tvAddShopcart, tvBuy;
    private TextView tvShopcartNum;
    private View llPromotion, llCoupons, llService;
    private RecyclerView rvPromotion, rvCoupons, rvService, rvSpecifications, rvComment;

    /**
     * The presenter is created and attached in onCreate and detached in onDestroy. shopDetailsBean
     * holds the last loaded product. specificationsAdapter and couponsRequestParams are rebuilt on
     * every initViews call.
     */
    private ShopDetailsPresenter presenter;
    private ShopDetailsBean shopDetailsBean;
    private SpecificationsAdapter specificationsAdapter;
    private CouponsRequestParams couponsRequestParams;

    /**
     * productId can change after the page opens, when a spec choice maps to a different product,
     * so it is always the product currently shown and is what gets saved and reloaded.
     */
    private String productId;
    private String productLable;
    /**
     * Purchase quantity: reset to 1 on each initViews call and kept between 1 and the stock by the
     * minus and plus buttons.
     */
    private int productNumber = 1;

    @Override
    protected int layoutID() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is preferred to the Intent, so a recreated screen reopens the variant last
        // shown rather than the one first launched.
        if (savedInstanceState != null) {
            productId = savedInstanceState.getString("productId");
            productLable = savedInstanceState.getString("productLable");
        } else {
            productId = getIntent().getStringExtra("productId");
            productLable = getIntent().getStringExtra("productLable");
        }
        initTitle();
        initView();

        presenter = new ShopDetailsPresenter(this);
        presenter.attachView(this);
        // The first load passes an empty second argument; later quiet reloads pass the loaded
        // product's shop id there.
        presenter.loadShopDetails(productId, "");
    }

    private void initTitle() {
        //监听购物车数量刷新事件
        RxBus.getDefault().toObservable().compose(bindToLifecycle()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof CartCountEvent) {
                    CartCountEvent cartCountEvent = (CartCountEvent) o;
                    PublicDataUtils.getInstance(getApplicationContext()).setShopCartNum(cartCountEvent.count);
                    showShopCartNum(cartCountEvent.count);
                }
            }
        });

        // The badge view is inflated without a parent and then handed to the title bar's right
        // slot; tapping it opens the cart.
        View shopcartNum = View.inflate(this, R.layout.title_shopcart_num, null);
        tvShopcartNum = (TextView) shopcartNum.findViewById(R.id.tv_shopcart_num);
        showShopCartNum(PublicDataUtils.getInstance(this).getShopCartNum());
        shopcartNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //购物车（ShopCartActivity）
                startActivity(new Intent(ShopDetailsActivity.this, ShopCartActivity.class));
            }
        });

        setTitle("商品详情");
        setTitleRight1(shopcartNum);
    }

    private void showShopCartNum(int count) {
        // The count is concatenated into a String so that setText does not treat the int as a
        // resource id; a count of 0 or less hides the badge.
        tvShopcartNum.setText("" + count);
        tvShopcartNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        banner = (Banner) findViewById(R.id.banner);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvOriginalPrice = (TextView) findViewById(R.id.tv_original_price);
        // Strike-through marks the original price, which is shown only when an activity price is
        // present.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvSales = (TextView) findViewById(R.id.tv_sales);
        tvSku = (TextView) findViewById(R.id.tv_sku);
        tvStock = (TextView) findViewById(R.id.tv_stock);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvCommentCount = (TextView) findViewById(R.id.tv_comment_count);
        tvFavorRate = (TextView) findViewById(R.id.tv_favor_rate);
        tvCollection = (TextView) findViewById(R.id.tv_collection);
        tvAddShopcart = (TextView) findViewById(R.id.tv_add_shopcart);
        tvBuy = (TextView) findViewById(R.id.tv_buy);
        llPromotion = findViewById(R.id.ll_promotion);
        llCoupons = findViewById(R.id.ll_coupons);
        llService = findViewById(R.id.ll_service);
        rvPromotion = initRecyclerView(R.id.rv_promotion);
        rvCoupons = initRecyclerView(R.id.rv_coupons);
        rvService = initRecyclerView(R.id.rv_service);
        rvSpecifications = initRecyclerView(R.id.rv_specifications);
        rvComment = initRecyclerView(R.id.rv_comment);

        llCoupons.setOnClickListener(this);
        llService.setOnClickListener(this);
        findViewById(R.id.ll_comment).setOnClickListener(this);
        findViewById(R.id.tv_minus).setOnClickListener(this);
        findViewById(R.id.tv_plus).setOnClickListener(this);
        tvCollection.setOnClickListener(this);
        tvAddShopcart.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
    }

    /**
     * Every list gets a vertical linear layout, and nested scrolling is turned off so the list
     * does not take scroll gestures for itself inside the page.
     */
    private RecyclerView initRecyclerView(int id) {
        RecyclerView recyclerView = (RecyclerView) findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        return recyclerView;
    }

    @Override
    public void initViews(final ShopDetailsBean bean) {
        // The bean is adopted whole, including its productId and label, and the quantity goes back
        // to 1, because the loaded product may differ from the one asked for earlier.
        shopDetailsBean = bean;
        productId = bean.productId;
        productLable = bean.productLable;
        productNumber = 1;
        tvNum.setText("" + productNumber);

        //商品图片，点击浏览大图
        banner.setImages(bean.pictures)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Intent intent = new Intent(ShopDetailsActivity.this, BrowsePicturesActivity.class);
                        intent.putStringArrayListExtra("list", new ArrayList<>(bean.pictures));
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                })
                .start();

        tvName.setText(bean.productName);
        tvTitle.setText(bean.productTitle);
        // An empty activity price means no promotion price: only the sale price shows. Otherwise,
        // for activityPrice "89" and salePrice "99", the page shows "￥89" with "￥99" struck
        // through.
        if (TextUtils.isEmpty(bean.activityPrice)) {
            tvPrice.setText("￥" + bean.salePrice);
            tvOriginalPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setText("￥" + bean.activityPrice);
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setText("￥" + bean.salePrice);
        }
        tvSales.setText("销量 " + bean.sales);

        //库存为0时不能购买
        if (bean.stock > 0) {
            tvStock.setText("库存 " + bean.stock);
        } else {
            tvStock.setText("暂时缺货");
        }
        // With stock 0 or less, both the add-to-cart and buy buttons are disabled, so neither
        // action can start.
        tvAddShopcart.setEnabled(bean.stock > 0);
        tvBuy.setEnabled(bean.stock > 0);

        //促销活动
        llPromotion.setVisibility(bean.promotions.isEmpty() ? View.GONE : View.VISIBLE);
        PromotionAdapter promotionAdapter = new PromotionAdapter(this, bean.promotions);
        promotionAdapter.setOnItemClickListener(new PromotionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(ShopDetailsActivity.this, ShopCartPromotionActivity.class);
                // Each promotion row opens the promotion screen with that row's activity id and
                // this product's shop id.
                intent.putExtra("activityId", bean.promotions.get(position).activityId);
                intent.putExtra("shopId", bean.shopId);
                startActivity(intent);
            }
        });
        rvPromotion.setAdapter(promotionAdapter);

        //服务
        llService.setVisibility(bean.services.isEmpty() ? View.GONE : View.VISIBLE);
        rvService.setAdapter(new ServiceAdapter(this, bean.services));

        //规格
        specificationsAdapter = new SpecificationsAdapter(this, bean.skuList, bean.skuRules);
        // After each spec change the "selected" label is refreshed. When the full combination
        // resolves to a rule for a different productId, productId is switched first and then
        // reloaded quietly, so the next change compares against the new id and the same product is
        // not requested twice.
        specificationsAdapter.setSkuChangeLintener(new SpecificationsAdapter.SkuChangeListener() {
            @Override
            public void onSkuChanged() {
                showSku();
                //选中的规格组合是另一个商品时，静默刷新
                ShopDetailsBean.SkuRule skuRule = specificationsAdapter.getCheckSkuRule();
                if (skuRule != null && !skuRule.productId.equals(productId)) {
                    productId = skuRule.productId;
                    presenter.loadShopDetailsSilently(productId, shopDetailsBean.shopId);
                }
            }
        });
        rvSpecifications.setAdapter(specificationsAdapter);
        // The label is drawn once here as well, since the listener fires only on later changes.
        showSku();

        //评价
        tvCommentCount.setText("评价(" + bean.commentCount + ")");
        tvFavorRate.setText("好评率 " + bean.favorRate + "%");
        rvComment.setAdapter(new CommentAdapter(this, bean.comments));

        showCollection();

        //可领取的优惠券
        llCoupons.setVisibility(View.GONE);
        couponsRequestParams = new CouponsRequestParams();
        couponsRequestParams.type = CouponsRequestParams.GOODS;
        couponsRequestParams.shopId = bean.shopId;
        couponsRequestParams.productId = bean.productId;
        couponsRequestParams.categoryId = bean.categoryId;
        couponsRequestParams.brandId = bean.brandId;
        presenter.loadCoupons(couponsRequestParams);
    }

    private void showSku() {
        // A product with no spec list has nothing to show as "selected", so the label is hidden.
        if (shopDetailsBean.skuList.isEmpty()) {
            tvSku.setVisibility(View.GONE);
        } else {
            tvSku.setVisibility(View.VISIBLE);
            tvSku.setText("已选：" + specificationsAdapter.getSku());
        }
    }

    private void showCollection() {
        // Only the string "1" counts as favourited; null or any other value shows the plain
        // favourite label.
        tvCollection.setText("1".equals(shopDetailsBean.collection) ? "已收藏" : "收藏");
    }

    @Override
    public void initGetCoupons(List<CouponsBean> coupons) {
        // A null or empty coupon list hides the row; the adapter is still set with whatever came
        // back.
        llCoupons.setVisibility(coupons == null || coupons.isEmpty() ? View.GONE : View.VISIBLE);
        rvCoupons.setAdapter(new GetCouponsAdapter(this, coupons));
    }

    @Override
    public void onClick(View v) {
        // Every branch below reads shopDetailsBean, so taps made before the first load finishes do
        // nothing.
        if (shopDetailsBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_coupons:
                new CouponsDialog(this, couponsRequestParams).show();
                break;
            case R.id.ll_service:
                showServiceDialog();
                break;
            case R.id.ll_comment:
                Intent intent = new Intent(this, EvaluateActivity.class);
                intent.putExtra("productLable", productLable);
                startActivity(intent);
                break;
            case R.id.tv_minus:
                // Quantity never drops below 1 and never rises above the stock. With stock 3, plus
                // moves 1→2→3, and a further plus shows the out-of-stock toast instead.
                if (productNumber > 1) {
                    productNumber--;
                    tvNum.setText("" + productNumber);
                }
                break;
            case R.id.tv_plus:
                if (productNumber < shopDetailsBean.stock) {
                    productNumber++;
                    tvNum.setText("" + productNumber);
                } else {
                    showToast("库存不足");
                }
                break;
            case R.id.tv_collection:
                checkLogin(new Runnable() {
                    @Override
                    public void run() {
                        // Sends the opposite of the current state: "0" when the product is already
                        // favourited, otherwise "1". The label changes only once collectionSuccess
                        // or cancelCollectionSuccess reports back.
                        presenter.updateCollection(productId, "1".equals(shopDetailsBean.collection) ? "0" : "1", "1");
                    }
                });
                break;
            case R.id.tv_add_shopcart:
                // Adding to the cart checks the spec choice but does not go through checkLogin.
                if (checkSku()) {
                    AddShopCartParamBean param = new AddShopCartParamBean();
                    param.productId = productId;
                    param.productNumber = productNumber;
                    param.activityIds = shopDetailsBean.activityIds;
                    presenter.addToShopCart(param);
                }
                break;
            case R.id.tv_buy:
                // Buying needs both a complete spec choice and a login; the login dialog, if
                // shown, runs the checkout once login succeeds.
                if (checkSku()) {
                    checkLogin(new Runnable() {
                        @Override
                        public void run() {
                            presenter.confirmSettlement(buildSettlementBean());
                        }
                    });
                }
                break;
        }
    }

    /**
     * 有规格的商品要选全规格
     */
    private boolean checkSku() {
        // Passes when the product has no specs or when the adapter has resolved the current choice
        // to a rule. Otherwise it shows a toast and blocks the action.
        if (!shopDetailsBean.skuList.isEmpty() && specificationsAdapter.getCheckSkuRule() == null) {
            showToast("请选择商品规格");
            return false;
        }
        return true;
    }

    /**
     * 登录后才能操作
     */
    private void checkLogin(final Runnable action) {
        // When already logged in, the action runs at once. Otherwise it runs only from the login
        // dialog's success callback, so closing the dialog drops it.
        if (PublicDataUtils.getInstance(this).getLoginState()) {
            action.run();
            return;
        }
        new LoginDialog(this, this, new LoginDialog.LoginCallback() {
            @Override
            public void success(UserInfomationBean bean) {
                action.run();
            }
        }).showLoginDialog();
    }

    /**
     * 立即购买：当前商品作为结算的唯一商品
     */
    private SettlementBean buildSettlementBean() {
        // Wraps the current product as the only item of the only store in a SettlementBean, in the
        // shape the checkout screen expects. The first picture, or "" when there are none, serves
        // as the item image.
        ShopDetailsBean bean = shopDetailsBean;
        StoreInfoBean.Product product = new StoreInfoBean.Product();
        product.productId = bean.productId;
        product.productName = bean.productName;
        product.product_lable = bean.productLable;
        product.goodsImg = bean.pictures.isEmpty() ? "" : bean.pictures.get(0);
        product.salePrice = bean.salePrice;
        product.activityPrice = bean.activityPrice;
        product.activityIds = bean.activityIds;
        product.sku = bean.sku;
        product.sellerId = bean.sellerId;
        product.category_id = bean.categoryId;
        product.brand_id = bean.brandId;
        product.brand_name = bean.brandName;
        product.productNumber = productNumber;

        StoreInfoBean storeInfoBean = new StoreInfoBean();
        storeInfoBean.shopId = bean.shopId;
        storeInfoBean.sellerId = bean.sellerId;
        storeInfoBean.storeName = bean.shopName;
        storeInfoBean.shopUrl = bean.shopUrl;
        storeInfoBean.merchantType = bean.merchantType;
        // Store count and settlement count are both the chosen quantity, since this checkout holds
        // a single product.
        storeInfoBean.count = productNumber;
        storeInfoBean.mallCartList.add(product);

        // The activity price is used when present, otherwise the sale price. With "19.9" and a
        // quantity of 3, allPrice is 59.7, padded by setScale(2) to "59.70". The price must parse
        // as a number with at most two decimals, because setScale without a rounding mode throws
        // otherwise.
        String price = TextUtils.isEmpty(bean.activityPrice) ? bean.salePrice : bean.activityPrice;
        SettlementBean settlementBean = new SettlementBean();
        settlementBean.mallCartShopInfoList.add(storeInfoBean);
        settlementBean.count = productNumber;
        settlementBean.allPrice = new BigDecimal(price).multiply(new BigDecimal(productNumber)).setScale(2).toString();
        return settlementBean;
    }

    private void showServiceDialog() {
        // Shows the product's services in a bottom sheet. Its window attributes are changed before
        // show(): full width, anchored to the bottom, with a slide animation.
        final Dialog dialog = new Dialog(this, R.style.actionSheetdialog);
        dialog.setContentView(R.layout.dialog_shop_service);
        RecyclerView rv = (RecyclerView) dialog.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new DialogServiceAdapter(this, shopDetailsBean.services));
        dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.dialogBottomAnim;
        dialog.show();
    }

    @Override
    public void addShopCartSuccess() {
    }

    @Override
    public void addShopCartFaield() {
        showToast("加入购物车失败");
    }

    @Override
    public void collectionSuccess() {
        // The local flag is updated to match the server, so the next tap sends the opposite
        // request and the label flips.
        shopDetailsBean.collection = "1";
        showCollection();
    }

    @Override
    public void cancelCollectionSuccess() {
        shopDetailsBean.collection = "0";
        showCollection();
    }

    @Override
    public void reflushShopDetails() {
        // Called when prices have changed: reloads the product currently shown, with its shop id,
        // without restarting the page.
        presenter.loadShopDetailsSilently(productId, shopDetailsBean.shopId);
    }

    @Override
    public void settlementConfirmSuccess(SettlementBean settlementBean) {
        //提交订单页
        Intent intent = new Intent(this, SubmitOrderActivity.class);
        intent.putExtra("settlementBean", settlementBean);
        startActivity(intent);
    }

    @Override
    public void settlementConfirmFaield() {
    }

    @Override
    public void noNetWork() {
        // Shows the no-network page. Its retry closes the page and repeats the first full load of
        // the current productId.
        showEmptyPage(R.drawable.no_network, "无法连接网络哦", 0, 0, 0,
                DisplayUtils.dip2px(this, 50) + 1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeEmptyPage();
                        presenter.loadShopDetails(productId, "");
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the possibly switched productId and label, which onCreate reads back first on
        // recreation.
        outState.putString("productId", productId);
        outState.putString("productLable", productLable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner's automatic paging and detaches this view from the presenter when the
        // screen is destroyed.
        banner.stopAutoPlay();
        presenter.detachView();
    }
}
