/*
 * Runs the order confirmation screen: it takes the cart settlement from the launching intent or
 * saved state, loads the user's addresses, asks the server to price the order, and submits it.
 * Control runs init, then loadAddressList, then onGetAddressListSuccess, which picks an address
 * and area and calls fetchOrder, then onFetchOrderSuccess, which fills the adapter. A submit tap
 * runs buildOrder and submitOrder, and onSubmitSuccess opens payment or, for a zero-price order,
 * checks it and opens order details. The address, area and coupon fields are shared state read by
 * every fetchOrder and buildOrder call, so each change to them re-runs fetchOrder to refresh
 * prices.
 */
package com.ixrabex.shop.order.view.activity;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.Logger;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.ToastUtils;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.utils.statistics.StatisticsUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.R;
import com.ixrabex.shop.order.order.model.bean.AddressBean;
import com.ixrabex.shop.order.order.model.bean.InvoiceBean;
import com.ixrabex.shop.order.order.model.bean.OrderBaseBean;
import com.ixrabex.shop.order.order.model.bean.OrderBean;
import com.ixrabex.shop.order.order.model.bean.OrderInfo;
import com.ixrabex.shop.order.order.model.bean.OrderProductsBean;
import com.ixrabex.shop.order.order.model.bean.SubmitOrderInfo;
import com.ixrabex.shop.order.order.model.bean.SubmitResult;
import com.ixrabex.shop.order.presenter.AddressPresenter;
import com.ixrabex.shop.order.presenter.SubmitOrderPresenter;
import com.ixrabex.shop.order.view.OrderView;
import com.ixrabex.shop.order.view.adapter.OrderedStoresRvAdapter;
import com.ixrabex.shop.order.view.event.AddressEvent;
import com.ixrabex.shop.shopcart.event.CartCountEvent;
import com.ixrabex.shop.shopcart.event.CartUpdateEvent;
import com.ixrabex.shop.shopcart.model.bean.SettlementBean;
import com.ixrabex.shop.shopcart.model.bean.StoreInfoBean;
import com.ixrabex.shop.usercenter.event.UserHolder;
import com.ixrabex.shop.usercenter.view.activity.OrderDetailsActivity;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;

/**
 * 提交订单界面
 */

public class SubmitOrderActivity extends BaseActivity implements OrderedStoresRvAdapter.OnCouponSelectedClickListener, OrderView{
    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the address, invoice
     * and coupon results apart by these values.
     */
    public static final int REQUEST_ADDRESS = 0X0B;
    public static final int REQUEST_INVOICE = 0X0C;
    public static final int REQUEST_COUPON = 0X0D;

    private static final String TAG = "SubmitOrderActivity";

    /**
     * Cart settlement this screen prices; restored from saved state first, else from the intent
     * extra "settlementBean", and re-flattened by buildListBean on every fetchOrder.
     */
    private SettlementBean settlementBean;
    SubmitOrderPresenter presenter;
    /**
     * Last server-priced order; stays null until a fetch returns at least one shop, and submit and
     * the coupon picker both depend on it.
     */
    OrderInfo fetchedInfo;
    AddressPresenter addressPresenter;
    private LoadingDialog loadingDialog;

    @BindView(R.id.order_submit_store_rv)
    RecyclerView storeRv;

    @BindView(R.id.order_submit_the_order)
    TextView submitOrder;

    @BindView(R.id.order_submit_actually_paid)
    TextView actualPay;

    @BindView(R.id.bottom_layout)
    View bottomView;

    /**
     * The submit button is disabled once an order is sent and re-enabled only by onSubmitError,
     * onGetAddressError or the reload branch of onSubmitSuccess, so repeated taps cannot send a
     * second order while one is pending.
     */
    @OnClick(R.id.order_submit_the_order)
    void onViewClick(){
        //点击提交订单
        HashMap<String ,String> map = new HashMap<>();
        map.put("type_en","subimt_order");
        map.put("type_cn","提交订单");
        AppliedStatistics.onEvent(this, "pay", map);
        HashMap<String ,String> webMap = new HashMap<>();
        webMap.put("订单id", orderId);
        StatisticsUtils.track("点击-提交订单", map);
        // With no address the order is not built; the list scrolls to its first item so the user
        // sees where an address goes.
        if (defaultAddress == null) {
            Toast.makeText(this, "请先添加收货地址", Toast.LENGTH_SHORT).show();
            storeRv.smoothScrollToPosition(0);
        }else{
            //检查网络状况
            if(Utils.ConnectNetwork.checkNetwork(this)){
                // Needs both the settlement and a priced order; fetchedInfo is only set when a
                // fetch returned shops.
                if(checkDataValid()){
                    loadingDialog.show(true, false, false);
                    if (submitOrder.isEnabled()) {
                        SubmitOrderInfo submitOrderInfo = buildOrder(fetchedInfo);
                        if (submitOrderInfo != null) {
                            presenter.submitOrder(submitOrderInfo);
                            Logger.d(TAG, "submitOrder onClicked ");
                            submitOrder.setEnabled(false);
                        }
                    }
                }
            }else{
                Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * True only when the settlement and a successful price fetch are both present.
     */
    private boolean checkDataValid(){
        return settlementBean!= null && fetchedInfo != null;
    }

    /**
     * Copies the current coupon, invoice and address fields plus the server prices into a request,
     * then flattens every goods row of every shop into goods_msg with its shop's seller, name, url
     * and id. Returns null only for a null order.
     */
    private SubmitOrderInfo buildOrder(OrderInfo orderInfo){
        //构建下单bean
        SubmitOrderInfo info = null;
        if(orderInfo != null){
            info = new SubmitOrderInfo();
            info.coupon_id = couponId;//优惠券ID
            info.bearingParty = bearingParty;
            info.receive_coupon_id  = receiveCouponId;
            info.receive_coupon_type = receiveCouponType;
            info.shopId = shopId;
            info.ruleType = ruleType;
            // Session id followed by the current millisecond time, so orders built in different
            // milliseconds get different codes.
            info.repeat_code = PublicDataUtils.getInstance(this).getJsessionId() + System.currentTimeMillis();
            info.invoice = needInvoice ? "1" : "2"; //1：开发票，2：不开
            info.invoice_id = invoiceId; //发票信息id
            // The adapter owns the delivery time choice, so it is read back from it at build time.
            info.shipping_time_option = orderedStoresRvAdapter.getShipping_time_option();
            // Prices come from the fetchedInfo field rather than the parameter; onViewClick passes
            // that same object, so they agree.
            info.price_shipping = String.valueOf(fetchedInfo.getFreight());
            info.freight_str = fetchedInfo.getFreightStr();
            info.product_amount = String.valueOf(fetchedInfo.getAll_price());//总商品金额
            info.price_all = String.valueOf(fetchedInfo.getAll_price());//订单总金额
            info.invoice_type = invoiceType;//发票类型

            // Address fields stay unset when no address is chosen; onViewClick already refuses to
            // submit in that case.
            if(defaultAddress != null){
                info.receive_id = defaultAddress.getReceiveId();
                info.receive_area_code = defaultAddress.getAreaId();
                info.receive_area = defaultAddress.getAreaName();
                info.receive_address = defaultAddress.getAddress();
                info.receive_mobile = defaultAddress.getMobile();
                info.receive_name = defaultAddress.getContacts();
            }
            SubmitOrderInfo.Goods goods;
            List<SubmitOrderInfo.Goods> goodses = new ArrayList<>();
            for(OrderInfo.ShopBean s : orderInfo.getShop()){
                for(OrderInfo.GoodsBean g : s.getGoods()){
                    goods = new SubmitOrderInfo.Goods();
                    goods.cart_id = g.cartId;
                    goods.product_id = g.getProduct_id();
                    goods.product_name = g.getProduct_name();
                    goods.market_price = g.getSale_price();//市场价
                    goods.sale_price = g.getSale_price();
                    goods.product_number = String.valueOf(g.getProduct_number());
                    goods.goods_img = g.getGoods_img();
                    goods.add_time = goods.category_id = g.category_id;
                    goods.seller_id = s.getSeller_id();
                    goods.store_name = s.getStore_name();
                    goods.brand_id = g.brand_id;
                    goods.brand_name = g.brand_name;
                    goods.product_lable = g.product_lable;
                    goods.sku = g.getSku();
                    goods.shop_url = s.shop_url;
                    goods.shop_id = s.getShop_id();
                    goods.merchant_type = g.getMerchant_type();
                    goods.activity_ids = g.getActivity_ids();
                    goodses.add(goods);
                }
            }
            info.goods_msg = goodses;
        }
        return info;
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_order_submit;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }


    /**
     * Order matters: the loading dialog must exist before it is shown below, and the adapter is
     * created before any presenter callback can use it.
     */
    private void init(Bundle savedInstanceState) {
        initLoading();
        if (savedInstanceState != null) {
            settlementBean = (SettlementBean) savedInstanceState.getSerializable("settlementBean");
        } else {
            Intent intent = getIntent();
            settlementBean = (SettlementBean) intent.getSerializableExtra("settlementBean");
        }
        presenter = new SubmitOrderPresenter();
        presenter.attachView(this);

        addressPresenter = new AddressPresenter();
        addressPresenter.attachView(this);
        // This dialog stays up through the address load and the first price fetch, and is
        // cancelled in their success or error callbacks.
        loadingDialog.show(true, false, true);
        addressPresenter.loadAddressList();
        setTitle("填写订单");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        storeRv.setLayoutManager(manager);
        storeRv.setHasFixedSize(true);
        orderedStoresRvAdapter = new OrderedStoresRvAdapter(this);
        storeRv.setAdapter(orderedStoresRvAdapter);
        orderedStoresRvAdapter.setOnCouponSelectedClickListener(this);
        // Listens on the app bus until the activity's lifecycle ends. Only AddressEvent is
        // handled: it records the changed address id, if any, and reloads addresses so
        // onGetAddressListSuccess prefers that address.
        RxBus.getDefault().toObservable().compose(this.<Object>bindToLifecycle())
                .subscribe(new Subscriber<Object>() {
                               @Override
                               public void onCompleted() {
                               }

                               @Override
                               public void onError(Throwable e) {

                               }

                               @Override
                               public void onNext(Object o) {
                                   if (o instanceof AddressEvent) {
                                       AddressEvent event = (AddressEvent) o;
                                       if (event.address != null) {
                                           changedAddressReceiveId = event.address.getReceiveId();
                                       }
                                       addressPresenter.loadAddressList();
                                   }
                               }
                           }
                );
    }

    private void initLoading(){
        // The dialog is inset by 50dp and padded by 100dp, each plus one pixel, matching the inset
        // used for the empty pages shown on errors.
        loadingDialog = new LoadingDialog.Builder(this).activity(this).setModal(false).margin(DisplayUtils.dip2px(this, 50) + 1, 0).padding(0, DisplayUtils.dip2px(this, 100) + 1).build();
    }

    /**
     * Flattens the settlement into one OrderBean per product for the price request, stamping each
     * with the current receive coupon id and type. For example, two stores with 3 and 1 products
     * give 4 beans; a null settlement gives an empty immutable list.
     */
    private List<OrderBean> buildListBean(SettlementBean bean){
        List<OrderBean> orderBeanList;
        if (bean == null) {
            orderBeanList = Collections.emptyList();
        } else {
            List<StoreInfoBean> storeInfoBeanList = bean.mallCartShopInfoList;
            orderBeanList = new ArrayList<>();
            for (StoreInfoBean s : storeInfoBeanList) {
                List<StoreInfoBean.Product> products = s.mallCartList;
                for (StoreInfoBean.Product p : products) {
                    String price = p.salePrice;
                    OrderBean orderBean = new OrderBean(
                            s.sellerId,
                            s.storeName,
                            p.productId,
                            p.sku,
                            p.productName,
                            String.valueOf(p.productNumber),
                            p.goodsImg,
                            price,
                            s.shopId,
                            p.cartId,
                            p.add_time,
                            p.brand_name,
                            p.product_lable,
                            s.shopUrl,
                            p.category_id,
                            p.brand_id,
                            String.valueOf(s.merchantType),
                            p.activityIds,
                            receiveCouponId,
                            receiveCouponType
                            );
                    orderBeanList.add(orderBean);
                }
            }
        }
        return orderBeanList;
    }


    /**
     * Lets the page-entry event be tracked only on the first successful fetch, not on each refetch
     * after an address or coupon change.
     */
    boolean isFirstLoad = true;
    @Override
    public void onFetchOrderSuccess(final OrderInfo orderInfo) {
        if(isFirstLoad){
            isFirstLoad = false;
            StatisticsUtils.track("进入-填写订单页");
        }
        if(!Utils.isListEmpty(orderInfo.getShop())){
            // Built before fetchedInfo is replaced so the adapter gets the rows and the new order
            // in one notify below.
            List<OrderBaseBean> data = buildList(orderInfo);
            this.fetchedInfo = orderInfo;

            invoiceType = this.fetchedInfo.getInvoice();
            orderedStoresRvAdapter.setInvoiceType(invoiceType);

            orderedStoresRvAdapter.setData(data);
            // The server result does not carry the local coupon choice, so the selected flag and
            // price chosen in the coupon screen are reapplied before the adapter sees the order.
            if(isSelectCoupon){
                this.fetchedInfo.setSelectedCoupon(true);
                this.fetchedInfo.setCouponPrice(couponPrice);
            }
            orderedStoresRvAdapter.setOrderInfo(this.fetchedInfo);
            // Re-sent on every fetch because an address picked in the address screen only sets the
            // field, not the adapter.
            if(defaultAddress != null){
                orderedStoresRvAdapter.setDefaultAddressBean(defaultAddress);
            }
            orderedStoresRvAdapter.notifyDataSetChanged();
            actualPay.setText("￥" + orderInfo.getActual());
            if (loadingDialog != null) {
                loadingDialog.cancel();
            }
            bottomView.setVisibility(View.VISIBLE);
            bottomView.startAnimation(AnimationUtils.loadAnimation(this,R.anim.in_bottom));
        }else{
            if(!TextUtils.isEmpty(orderInfo.reloadMsg)){
                ToastUtils.showToast(orderInfo.reloadMsg,0);
            }
            showPriceChangeDialog();
        }

    }

    /**
     * Acknowledging the dialog posts CartUpdateEvent on the bus and closes this screen.
     */
    private void showPriceChangeDialog(){
        PriceChangeDialog priceChangeDialog = new PriceChangeDialog(this);
        priceChangeDialog.setGotItListener(new PriceChangeDialog.OnGotItListener() {
            @Override
            public void onGotIt() {
                 RxBus.getDefault().send(new CartUpdateEvent());  //因为价格变动 有可能所有商品都已经下架或者无货 购物车需要更新
                 finish();
            }
        });
        priceChangeDialog.show();
    }

    @Override
    public void onFetchOrderError(Throwable e) {
        if(loadingDialog != null){
            loadingDialog.cancel();
        }
        if(fetchedInfo == null){
            showEmptyPage(R.drawable.no_network, "无法连接网络哦", 0, 0, 0, DisplayUtils.dip2px(this, 50) + 1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(loadingDialog != null){
                        loadingDialog.show(true, false, true);
                    }
                    closeEmptyPage();
                    // Retries with the current address, area and coupon fields, the same arguments
                    // as every other fetch.
                    presenter.fetchOrder(buildListBean(settlementBean), areaId, couponId, receiveCouponId, receiveCouponType, bearingParty,shopId,ruleType);
                }
            });
        }
    }


    /**
     * Set from a successful submit and read by gotoOrderDetail after the zero-price check.
     */
    private String orderId;
    @Override
    public void onSubmitSuccess(SubmitResult orderInfo) {
        //下单成功
        if(orderInfo != null){
            if(SubmitResult.NEED_RELOAD.equals(orderInfo.reloadFlag)) {
                Toast.makeText(this, orderInfo.reloadMsg, Toast.LENGTH_SHORT).show();
                presenter.fetchOrder(buildListBean(settlementBean), areaId, couponId, receiveCouponId, receiveCouponType, bearingParty, shopId, ruleType);
                submitOrder.setEnabled(true);
            }else{
                orderId = orderInfo.order_id;
                if (orderInfo.product_count != null) {
                    //提交完订单去掉结算条目，并更新购物车数量
                    RxBus.getDefault().send(new CartCountEvent(Integer.parseInt(orderInfo.product_count)));
                    RxBus.getDefault().send(new CartUpdateEvent());
                }
                RxBus.getDefault().send(new UserHolder());
                // For example "12.50" opens payment, while "0" or "0.00" goes to checkNoPayOrder;
                // in that branch the loading dialog stays up until onNoPayOrderSuccess or
                // onNoPayOrderError cancels it.
                if (Double.parseDouble(orderInfo.price) > 0) {  //须进行支付的订单
                    if (loadingDialog != null) {
                        loadingDialog.cancel();
                    }
                    gotoPaymentActivity(orderInfo.order_id, orderInfo.price);
                } else {   //0元订单,自动跳转订单详情页
                    presenter.checkNoPayOrder(orderInfo.order_id);
                }
            }
        }
    }

    /**
     * Finishes this screen after starting payment so going back does not return to a form for an
     * order already placed.
     */
    private void gotoPaymentActivity(String orderId, String price) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_price", price);
        startActivity(intent);
        finish();
    }

    /**
     * Reads the orderId field, so it relies on onSubmitSuccess having stored the id first.
     */
    private void gotoOrderDetail() {
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSubmitError(Throwable e) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        submitOrder.setEnabled(true);
    }

    @Override
    public void onNoPayOrderSuccess() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        gotoOrderDetail();
    }

    @Override
    public void onNoPayOrderError(Throwable e) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @NonNull
    private List<OrderBaseBean> buildList(OrderInfo info){
        List<OrderInfo.ShopBean> shopBeanList = info.getShop();
        final List<OrderBaseBean> result = new ArrayList<>();
        //添加顶部
        OrderBaseBean outer = new OrderBaseBean();
        outer.setItemType(-1);
        result.add(outer);

        // concatMap keeps each shop's goods right after that shop; with no scheduler the list is
        // iterated synchronously, so every row is in result before the footer is added.
        Observable.from(shopBeanList).concatMap(new Func1<OrderInfo.ShopBean, Observable<OrderInfo.GoodsBean>>() {
            @Override
            public Observable<OrderInfo.GoodsBean> call(OrderInfo.ShopBean shopBean) {
                shopBean.setItemType(0);
                result.add(shopBean);
                return Observable.from(shopBean.getGoods());
            }
        }).map(new Func1<OrderInfo.GoodsBean, OrderInfo.GoodsBean>() {
            @Override
            public OrderInfo.GoodsBean call(OrderInfo.GoodsBean goodsBean) {
                goodsBean.setItemType(1);
                return goodsBean;
            }
        }).compose(this.<OrderInfo.GoodsBean>bindToLifecycle()).subscribe(new ApiSubscriber<OrderInfo.GoodsBean>() {
            @Override
            public void onNext(OrderInfo.GoodsBean goodsBean) {
                result.add(goodsBean);
            }
        });

        //添加底部
        OrderBaseBean bottomBarBean = new OrderBaseBean();
        bottomBarBean.setItemType(-2);
        result.add(bottomBarBean);
        return result;
    }


    @Override
    protected void onDestroy() {
        presenter.detachView();
        addressPresenter.detachView();
        if (loadingDialog != null) {
            loadingDialog.clear();
        }
        super.onDestroy();
    }

    //SECTION ADDRESS
    private AddressBean defaultAddress;

    /**
     * Request parameters shared by every fetchOrder and buildOrder call; areaId comes from the
     * address, the rest from the coupon screen.
     */
    private String areaId, couponId, couponPrice, receiveCouponId, receiveCouponType,bearingParty,shopId,ruleType;
    /**
     * Tells onFetchOrderSuccess to reapply couponPrice to each newly fetched order.
     */
    private boolean isSelectCoupon = false;
    private String invoiceId;
    private String invoiceType;
    private boolean needInvoice;
    OrderedStoresRvAdapter orderedStoresRvAdapter;
    /**
     * Receive id from the last AddressEvent; once set it is kept, so every later address load
     * prefers that address.
     */
    private String changedAddressReceiveId;
    //收货地址操作成功，重置地址，刷新列表（首次加载及缓存）
    @Override
    public void onGetAddressListSuccess(List<AddressBean> addressBeen) {
        defaultAddress = null;
        if (!Utils.isListEmpty(addressBeen)) {
            for (AddressBean bean : addressBeen) {
                if (!TextUtils.isEmpty(changedAddressReceiveId)) { //从收货地址页面返回
                    if (changedAddressReceiveId.equals(bean.getReceiveId())) {
                        defaultAddress = bean;
                    }
                } else {
                    if ("1".equals(bean.getAddrFlag())) {
                        defaultAddress = bean;
                        break;
                    }
                }
            }
            if (defaultAddress == null) {
                //没有匹配的地址时以第一条为默认
                defaultAddress = addressBeen.get(0);
            }
        }
        // Takes the last dash-separated part of the area id: "11-1101-110101" gives "110101". A
        // single part such as "11" leaves areaId at its previous value; a null area id throws, is
        // logged, and areaId is also kept.
        try {
            if (null != defaultAddress) {
                String[] split = defaultAddress.getAreaId().split("-");
                if (split.length >= 2) {
                    this.areaId = split[split.length - 1];
                }
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        orderedStoresRvAdapter.setDefaultAddressBean(defaultAddress);
        presenter.fetchOrder(buildListBean(settlementBean), areaId, couponId, receiveCouponId, receiveCouponType, bearingParty, shopId, ruleType);
        orderedStoresRvAdapter.notifyDataSetChanged();
    }


    //无网络 error 错误提示语：无法连接网络哦 页面主要显示文字提示语和图标
    @Override
    public void onGetAddressError(Throwable e) {
        showEmptyPage(R.drawable.no_network, (e instanceof SocketTimeoutException ? "连接服务器超时" : e instanceof NetworkErrorException ? "无法连接网络哦" : "服务器出错"),
                0, 0, 0, DisplayUtils.dip2px(this, 50) + 1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadingDialog != null) {
                    loadingDialog.show(true, false, true);
                }
                closeEmptyPage();
                addressPresenter.loadAddressList();
            }
        });
        submitOrder.setEnabled(true);
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        bottomView.setVisibility(View.GONE);
    }

    @Override
    public void onDeleteAddressSuccess() {

    }

    @Override
    public void onDeleteAddressError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.i("onActivityResult");
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ADDRESS) {
                if (data != null) {
                    // Only the field is set here; onFetchOrderSuccess passes it to the adapter
                    // once the refetch returns.
                    defaultAddress = data.getParcelableExtra("address");
                    String[] split = defaultAddress.getAreaId().split("-");
                    if (split.length >= 2) {
                        areaId = split[split.length - 1];
                    }
                    // The area drives the freight, so prices are refetched for the new address.
                    loadingDialog.show(true, false, false);
                    presenter.fetchOrder(buildListBean(settlementBean), areaId, couponId, receiveCouponId, receiveCouponType, bearingParty, shopId, ruleType);
                }
            }
            //发票信息
            else if (requestCode == REQUEST_INVOICE) {
                if (data != null) {
                    InvoiceBean invoice = (InvoiceBean) data.getSerializableExtra(InvoiceActivity.KEY_INVOICEBEAN);
                    // A null invoice clears needInvoice but keeps the old invoiceId; buildOrder
                    // only sends the id alongside the invoice flag. No refetch is done, since the
                    // invoice only changes the adapter view.
                    if (invoice != null) {
                        needInvoice = invoice.isNeedInvoice();
                        invoiceId = invoice.getInvoiceId();
                    } else {
                        needInvoice = false;
                    }
                    orderedStoresRvAdapter.setInvoice(invoice);
                }else{
                    orderedStoresRvAdapter.setInvoice(null);
                }
            }
            //优惠券返回数据
            else if (requestCode == REQUEST_COUPON) {
                if (data != null) {
                    couponId = data.getStringExtra("couponId");
                    couponPrice = data.getStringExtra("couponPrice");
                    receiveCouponId = data.getStringExtra("receiveCouponId");
                    receiveCouponType = data.getStringExtra("receiveCouponType");
                    bearingParty = data.getStringExtra("bearingParty");
                    shopId = data.getStringExtra("shopId");
                    ruleType = data.getStringExtra("ruleType");
                    // A coupon counts as selected when either its id or its price is non-empty;
                    // the refetch then reapplies the price in onFetchOrderSuccess.
                    if (!(StringUitls.isEmpty(couponId) && StringUitls.isEmpty(couponPrice))) {
                        isSelectCoupon = true;
                        loadingDialog.show(true, false, false);
                    } else {
                        isSelectCoupon = false;
                        // The coupon screen is only opened from onCouponSelectedClick, which needs
                        // fetchedInfo, so it is set here; the selection is cleared locally at once
                        // while prices are refetched.
                        fetchedInfo.setSelectedCoupon(false);
                        orderedStoresRvAdapter.setOrderInfo(fetchedInfo);
                        orderedStoresRvAdapter.notifyDataSetChanged();
                    }
                    presenter.fetchOrder(buildListBean(settlementBean), areaId, couponId, receiveCouponId, receiveCouponType, bearingParty, shopId, ruleType);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("settlementBean", settlementBean);
        super.onSaveInstanceState(outState);
    }


    /**
     * Built once from the first order shown and reused on later taps, even after a refetch changes
     * fetchedInfo.
     */
    private List<OrderProductsBean> orderProductsList;
    @Override
    public void onCouponSelectedClick() {
        if(orderProductsList == null) {
            orderProductsList = new ArrayList<>();
            for (OrderInfo.ShopBean b : fetchedInfo.getShop()) {
                for (OrderInfo.GoodsBean g : b.getGoods()) {
                    OrderProductsBean o = new OrderProductsBean();
                    o.productId = g.getProduct_id();
                    o.productNumber = g.getProduct_number();
                    o.activityPrice = g.getActivity_price();
                    o.salePrice = g.getSale_price();
                    o.brandId = g.brand_id;
                    o.categoryId = g.category_id;
                    o.shopId = b.getShop_id();
                    String merchantType = g.getMerchant_type();
                    // Merchant type "2" is passed as is; every other value is sent as "3".
                    if(merchantType.equals("2"))
                        o.merchantType = merchantType;
                    else
                        o.merchantType = "3";
                    orderProductsList.add(o);
                }
            }
        }
        if(orderProductsList.size() > 0) {
            Intent couponIntent = new Intent(this, SelectCouponActivity.class);
            couponIntent.putExtra("orderproducts", (Serializable) orderProductsList);
            couponIntent.putExtra("couponId",couponId);
            couponIntent.putExtra("receiveCouponId",receiveCouponId);
            startActivityForResult(couponIntent, REQUEST_COUPON);
        }
    }

}
