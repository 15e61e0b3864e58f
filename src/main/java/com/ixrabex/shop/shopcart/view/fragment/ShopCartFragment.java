/*
 * Shows the shopping cart in a swipe-to-refresh list and keeps the bottom bar's totals and
 * checkout count in step with the presenter's price calculation. It also builds the order that is
 * handed to checkout. A CartPresenter attached in onActivityCreated drives the view: it delivers
 * entries through initViews, price results through calculationActSuccess, and the
 * settlement-confirmed callback through settlementConfirmSuccess. User actions on items, the
 * check-all box, edit, delete and checkout all go back to the presenter as calculation or settle
 * requests. An RxBus subscription reacts to cart, cart-update and logout events until onDestroy.
 */
package com.ixrabex.shop.shopcart.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseFragment;
import cn.com.quademex.event.LogoutEvent;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.views.dialog.DialogUtils;
import cn.com.quademex.views.recyclerview.ItemDeleteRecyclerView;

import com.ixrabex.shop.R;
import com.ixrabex.shop.order.view.activity.SubmitOrderActivity;
import com.ixrabex.shop.shopcart.callback.CalculationCallback;
import com.ixrabex.shop.shopcart.presenter.CartPresenter;
import com.ixrabex.shop.shopcart.event.CartEvent;
import com.ixrabex.shop.shopcart.event.CartUpdateEvent;
import com.ixrabex.shop.shopcart.model.bean.ActBean;
import com.ixrabex.shop.shopcart.model.bean.ActInfoBean;
import com.ixrabex.shop.shopcart.model.bean.BaseShopCartBean;
import com.ixrabex.shop.shopcart.model.bean.CalculationActSuccessBean;
import com.ixrabex.shop.shopcart.model.bean.SettlementBean;
import com.ixrabex.shop.shopcart.model.bean.ShopBean;
import com.ixrabex.shop.shopcart.model.bean.StoreBean;
import com.ixrabex.shop.shopcart.model.bean.StoreInfoBean;
import com.ixrabex.shop.shopcart.view.ShopCartView;
import com.ixrabex.shop.shopcart.view.adapter.ShopCartAdapter;
import com.ixrabex.shop.usercenter.model.bean.UserInfomationBean;
import com.ixrabex.shop.usercenter.view.dialog.LoginDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class ShopCartFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        ShopCartView {

    @BindView(R.id.rv)
    ItemDeleteRecyclerView rv;
    @BindView(R.id.cb_checkall)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.rl_settlement)
    RelativeLayout rlSettlement;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.ll_bottom)
    View llBottom;


    /**
     * Right-hand title button that toggles edit mode; it is created on the first initTitle call
     * that has editable entries and reused after that, so null means it has never been shown.
     */
    TextView titleRight1=null;
    /**
     * SETTLEMENT and EDIT are the two values of SHOPCART_STATUS: in SETTLEMENT the checkout panel
     * rlSettlement shows, and in EDIT the delete panel rlDelete shows instead.
     */
    final int SETTLEMENT=0;
    final int EDIT=1;
    int SHOPCART_STATUS=SETTLEMENT;
    /**
     * Last confirm dialog opened for deleting selected items, kept so clear() can dismiss it.
     */
    DialogUtils deleleAllDialog=null;


    CartPresenter shopCartPresenter;
    ShopCartAdapter adapter;
    /**
     * Entries last passed to initViews; the same list goes to the adapter, so clearShop's removals
     * appear after notifyDataSetChanged.
     */
    List<BaseShopCartBean> list;
    HorizontalDividerItemDecoration dividerItemDecoration;
    /**
     * Filled by getSettlementBean and read later by settlementConfirmSuccess, so the intent
     * carries what was sent to settle; clear() resets it to null.
     */
    SettlementBean settlementBean;
    /**
     * Formatted allPrice from the latest calculation result, copied into each settlement; stays
     * "0.00" until a result with a non-empty allPrice arrives.
     */
    String allPrice="0.00";

    LoginDialog loginDialog;

    /**
     * Bus subscription opened in onActivityCreated and closed in onDestroy.
     */
    Subscription subscription;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        hideTitleLleft();
        setTitle("购物车");

        shopCartPresenter=new CartPresenter(getActivity());
        // Attach before loadCart so the load results have a view to reach.
        shopCartPresenter.attachView(this);

        shopCartPresenter.loadCart();

        refresh.setOnRefreshListener(this);
        refresh.setColorSchemeColors(getResources().getColor(R.color.main_color),
                getResources().getColor(R.color.main_color));

        // Receives every event on the shared bus and filters by type; a logout resets the totals,
        // drops the leading store entries and hides the edit button and bottom bar.
        subscription=RxBus.getDefault().toObservable()
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if(o instanceof CartUpdateEvent){
                            //刷新购物车列表
                            shopCartPresenter.reloadCart();
                        }else if(o instanceof LogoutEvent) {
                            clear();
                            clearShop();
                            hideOperation();
                        }else if(o instanceof CartEvent){
                            hideOperation();
                        }
                    }
                });
    }

    @Override
    protected int layoutID() {
        return R.layout.fragment_shopcart;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Detaching the presenter and unsubscribing keep late results and bus events from touching
        // this fragment's views after it is destroyed.
        shopCartPresenter.detachView();
        if(adapter!=null){
            adapter.clear();
        }
        if(subscription!=null){
            subscription.unsubscribe();
        }
        if(loginDialog!=null){
            loginDialog.release();
        }
        super.onDestroy();
    }

    /**
     * Rebuilds the list on each load: totals are reset by clear(), the edit button and bottom bar
     * follow whether any entry has type 2, and a new adapter is wired to the presenter. With no
     * type 2 entry, for example an empty list, the edit button and bottom bar are hidden.
     */
    @Override
    public void initViews(final List<BaseShopCartBean> list) {
        this.list=list;
        clear();

        boolean isEdit=false;
        for(BaseShopCartBean bean:list){
            if(bean.type==2){
                isEdit=true;
                break;
            }
        }

        initTitle(isEdit);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);

        // Items can be swiped open by 70dp, converted to pixels for the current screen density.
        rv.setSwipeOffset(DisplayUtils.dip2px(getActivity(), 70));
        adapter=new ShopCartAdapter(getActivity(),list);
        // Each adapter action is forwarded as an ActInfoBean to one of three presenter calculation
        // calls, with the adapter's own CalculationCallback, so the adapter updates itself on
        // success; deleting also closes any open swipe first.
        adapter.setCallBack(new ShopCartAdapter.CallBack() {
            @Override
            public void selectProducts(ActInfoBean bean, CalculationCallback callback) {
                shopCartPresenter.calculateActivityWithLoading(bean,callback);
            }

            @Override
            public void onCheckAllChanged(boolean isCheckAll) {
                cbCheckAll.setChecked(isCheckAll);
            }

            @Override
            public void deleteProducts(ActInfoBean bean, CalculationCallback callback) {
                rv.closeSwipe();
                shopCartPresenter.calculateActivity(bean,callback);
            }

            @Override
            public void changeProductNumber(ActInfoBean bean, CalculationCallback callback) {
                shopCartPresenter.calculateActivityQuiet(bean,callback);
            }
        });
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        if(!isEdit){
            hideOperation();
        }else{
            // Slide the bar in only when it was hidden, so repeated loads do not replay the
            // animation.
            if(llBottom.getVisibility()==View.INVISIBLE||llBottom.getVisibility()==View.GONE){
                llBottom.setVisibility(View.VISIBLE);

                llBottom.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.in_bottom));
            }
        }

        cbCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click has already flipped the box; the new state is read and then reverted,
                // so the box changes only once the calculation succeeds. Checking all sends every
                // product of every type 0 store entry, while unchecking sends an empty
                // ActInfoBean.
                final boolean checked=((CheckBox)view).isChecked();
                ((CheckBox)view).setChecked(!checked);

                ActInfoBean actInfoBean=new ActInfoBean();
                if(checked) {
                    for (BaseShopCartBean bean : list) {
                        if (bean.type == 0) {
                            if (((StoreBean) bean).activities != null) {
                                for (ActBean act : ((StoreBean) bean).activities) {
                                    if(act.mallCartDetailList==null){
                                        continue;
                                    }
                                    for (ShopBean shopBean : act.mallCartDetailList) {
                                        ActInfoBean.Product p = new ActInfoBean.Product();
                                        p.activityId = act.act.activityId;
                                        // activityPrice is used as the calculation price when
                                        // present, otherwise salePrice; salePrice is always sent
                                        // as well.
                                        if(!TextUtils.isEmpty(shopBean.activityPrice)) {
                                            p.productPrice = shopBean.activityPrice;
                                        }else{
                                            p.productPrice = shopBean.salePrice;
                                        }
                                        p.salePrice=shopBean.salePrice;
                                        p.productId = shopBean.productId;
                                        p.productNumber = shopBean.productNumber + "";
                                        actInfoBean.productInfos.add(p);
                                    }
                                }
                            }
                        }
                    }
                }
                // Only on success are the box and all adapter items set to the new state;
                // otherwise the box keeps its old state.
                shopCartPresenter.calculateActivityWithLoading(actInfoBean, new CalculationCallback() {
                    @Override
                    public void onCalculationSuccess(CalculationActSuccessBean bean) {
                        cbCheckAll.setChecked(checked);
                        adapter.checkAll(checked);
                    }
                });
            }
        });
    }

    /**
     * Shows the edit button only when editable entries exist. Reusing an existing button resets
     * the mode to SETTLEMENT; for example, a reload while in EDIT mode puts the label back to 编辑
     * and brings the checkout panel back.
     */
    private void initTitle(boolean isEdit){
        if(isEdit){
            if(titleRight1!=null){
                titleRight1.setVisibility(View.VISIBLE);
                SHOPCART_STATUS=SETTLEMENT;
                titleRight1.setText("编辑");
                rlSettlement.setVisibility(View.VISIBLE);
                rlDelete.setVisibility(View.GONE);
            }else {
                // The click handler toggles between SETTLEMENT and EDIT, swapping the label
                // between 编辑 and 完成 and swapping which bottom panel is visible.
                titleRight1 = setTitleRight1("编辑", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppliedStatistics.onEvent(getActivity(),"cart_edit");
                        if (SHOPCART_STATUS == SETTLEMENT) {
                            SHOPCART_STATUS = EDIT;
                            titleRight1.setText("完成");
                            rlSettlement.setVisibility(View.GONE);
                            rlDelete.setVisibility(View.VISIBLE);
                        } else {
                            SHOPCART_STATUS = SETTLEMENT;
                            titleRight1.setText("编辑");
                            rlSettlement.setVisibility(View.VISIBLE);
                            rlDelete.setVisibility(View.GONE);
                        }
                    }
                });
                titleRight1.setVisibility(View.VISIBLE);
            }
        }else{
            if(titleRight1!=null) {
                titleRight1.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({ R.id.tv_settlement, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_settlement:
                AppliedStatistics.onEvent(getActivity(),"cart_settlement");
                // A logged-out user gets the login dialog instead. It is created once and reused,
                // and a successful login continues straight into settle with a freshly built
                // settlement.
                if(!PublicDataUtils.getInstance(getActivity()).getLoginState()) {
                    //去登录
                    if(loginDialog==null){
                        loginDialog=new LoginDialog(getActivity(), ShopCartFragment.this, new LoginDialog.LoginCallback() {
                            @Override
                            public void success(UserInfomationBean bean) {
                                shopCartPresenter.settle(getSettlementBean());
                            }
                        });
                    }
                    loginDialog.showLoginDialog();
                    // Return so the settle call below does not run before login.
                    return;
                }
                shopCartPresenter.settle(getSettlementBean());
                break;
            case R.id.tv_delete:
                AppliedStatistics.onEvent(getActivity(),"cart_delete_all");
                // After the user confirms, the adapter's current selection is sent to
                // calculateActivity, and the cart is reloaded only when that calculation succeeds.
                deleleAllDialog=DialogUtils.generateBuilder(getActivity())
                        .setMessage("确定删除这些商品吗？")
                        .setLeftButton("取消",null)
                        .setRightButton("确定", new DialogUtils.OnClickListener() {
                            @Override
                            public void onClick() {
                                shopCartPresenter.calculateActivity(adapter.getActInfoBean(), new CalculationCallback() {
                                    @Override
                                    public void onCalculationSuccess(CalculationActSuccessBean bean) {
                                        shopCartPresenter.loadCart();
                                    }
                                });
                            }
                        })
                        .build()
                        .showDialog();
                break;
        }
    }

    /**
     * Skipped while a pull-to-refresh is running, so two loads do not start at once; also does
     * nothing before onActivityCreated has created the presenter.
     */
    public void queryShopCart() {
        if (shopCartPresenter != null&&!refresh.isRefreshing()) {
            closeEmptyPage();
            shopCartPresenter.loadCart();
        }
    }


    @Override
    public void onRefresh() {
        shopCartPresenter.refreshCart();
    }

    @Override
    public void refreshFinish() {
        // Stops the spinner that the pull gesture started.
        refresh.setRefreshing(false);
    }

    /**
     * Resets the bottom bar to its empty state: checkout count 0, both totals ￥0.00, checkout and
     * delete disabled and greyed, check-all unticked, and any open delete confirmation dismissed.
     * The list itself is left as it is.
     */
    @Override
    public void clear() {
        settlementBean=null;

        tvSettlement.setText("去结算(0)");
        tvSettlement.setEnabled(false);
        tvSettlement.setBackgroundColor(getActivity().getResources().getColor(R.color.line_color));

        tvTotalPrice.setText("￥0.00");
        tvCouponPrice.setText("￥0.00");

        tvDelete.setEnabled(false);
        tvDelete.setBackgroundColor(getActivity().getResources().getColor(R.color.line_color));

        cbCheckAll.setChecked(false);

        if(deleleAllDialog!=null){
            deleleAllDialog.dismiss();
        }
    }

    @Override
    public void closeItemRecyclerView() {
        // rv is null once the views are unbound, so the call is guarded.
        if(rv!=null){
            rv.closeSwipe();
        }
    }

    /**
     * Hides the edit button and slides the bottom bar out; the animation runs only when the bar
     * was visible, so repeated calls do not replay it.
     */
    private void hideOperation(){
        if(titleRight1!=null) {
            titleRight1.setVisibility(View.GONE);
        }
        if(llBottom.getVisibility()==View.VISIBLE) {
            llBottom.setVisibility(View.GONE);
            llBottom.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.out_bottom));
        }
    }

    /**
     * If no entry has type 6, every entry is removed. removeAll drops each entry equal to a
     * collected one, and the adapter is refreshed only when both the list and the adapter exist.
     */
    private void clearShop(){
        try {
            // removes every entry ahead of the first item of type 6
            List<BaseShopCartBean> shopList=new ArrayList<>();
            if(this.list!=null) {
                for (BaseShopCartBean bean : this.list) {
                    if (bean.type == 6) {
                        break;
                    }
                    shopList.add(bean);
                }
            }
            if(this.list!=null&&adapter!=null) {
                this.list.removeAll(shopList);
                adapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Applies a price calculation result to the bottom bar and to the activity data the adapter
     * shows. Each price string is parsed and shown with two decimals; for example, "12.5" becomes
     * ￥12.50. A non-numeric string makes Double.parseDouble throw NumberFormatException.
     */
    @Override
    public void calculationActSuccess(CalculationActSuccessBean bean) {


        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if(!TextUtils.isEmpty(bean.allPrice)) {
            allPrice = decimalFormat.format(Double.parseDouble(bean.allPrice));
        }

        if(!TextUtils.isEmpty(bean.totalPrice)) {
            tvTotalPrice.setText("￥"+decimalFormat.format(Double.parseDouble(bean.totalPrice)));
        }else{
            tvTotalPrice.setText("￥0.00");
        }
        // The discount line shows a negative amount only for values above zero; empty, zero or
        // negative values show ￥0.00.
        if(!TextUtils.isEmpty(bean.fullCut)&&Double.parseDouble(bean.fullCut)>0) {
            tvCouponPrice.setText("-￥"+decimalFormat.format(Double.parseDouble(bean.fullCut)));
        }else{
            tvCouponPrice.setText("￥0.00");
        }
        // accountCount sets the checkout label, so 3 gives 去结算(3). Zero disables both checkout and
        // delete, matching the state clear() sets.
        if (bean.accountCount == 0) {
            tvSettlement.setText("去结算(0)");
            tvSettlement.setEnabled(false);
            tvSettlement.setBackgroundColor(getActivity().getResources().getColor(R.color.line_color));

            tvDelete.setEnabled(false);
            tvDelete.setBackgroundColor(getActivity().getResources().getColor(R.color.line_color));
        } else {
            tvSettlement.setText("去结算(" + bean.accountCount + ")");
            tvSettlement.setEnabled(true);
            tvSettlement.setBackgroundColor(getActivity().getResources().getColor(R.color.main_color));

            tvDelete.setEnabled(true);
            tvDelete.setBackgroundColor(getActivity().getResources().getColor(R.color.main_color));
        }

        // For every activity of every type 0 store entry, copy the texts and flags from the result
        // product with the same activityId. Activities with an empty id or no match keep their old
        // values, and the first match wins.
        for(BaseShopCartBean baseShopCartBean:adapter.getList()){
            if(baseShopCartBean.type==0&&((StoreBean)baseShopCartBean).activities!=null){
                for(ActBean actBean:((StoreBean)baseShopCartBean).activities){
                    if(!TextUtils.isEmpty(actBean.act.activityId)) {
                        for (CalculationActSuccessBean.Product product : bean.activityList) {
                            if (!TextUtils.isEmpty(product.activityId) && product.activityId.equals(actBean.act.activityId)) {
                                actBean.act.activityId = product.activityId;
                                actBean.act.productId = product.productId;
                                actBean.act.activityType = product.activityType;
                                actBean.act.activityJumpText = product.activityJumpText;
                                actBean.act.activityText = product.activityText;
                                actBean.act.isFull = product.isFull;
                                break;
                            }
                        }
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Collects every checked product, grouped per type 0 store entry, into a new SettlementBean
     * and also stores it in settlementBean. A store with no checked product adds no StoreInfoBean.
     * Counts add up product numbers: one store with checked numbers 2 and 3 gives count 5, and a
     * second store with 1 makes the total 6.
     */
    public SettlementBean getSettlementBean(){
        settlementBean=new com.ixrabex.shop.shopcart.model.bean.SettlementBean();
        for(BaseShopCartBean bean:list) {
            if (bean.type == 0) {
                StoreBean storeBean=(StoreBean) bean;
                if(storeBean.activities!=null) {
                    StoreInfoBean storeInfoBean = null;
                    for (ActBean act:storeBean.activities) {
                        if(act.mallCartDetailList==null){
                            continue;
                        }
                        for (ShopBean shopBean : act.mallCartDetailList) {
                            if (shopBean.check) {
                                if (storeInfoBean == null) {
                                    storeInfoBean = new StoreInfoBean();
                                }

                                StoreInfoBean.Product product = new StoreInfoBean.Product();
                                product.cartId = shopBean.cartId;
                                product.productId = shopBean.productId;
                                product.productName = shopBean.productName;
                                product.productNumber = shopBean.productNumber;
                                product.sku = shopBean.sku;
                                product.goodsImg = shopBean.goodsImg;
                                // activityPrice is copied only when non-empty; otherwise it is
                                // left unset on the product.
                                if(!TextUtils.isEmpty(shopBean.activityPrice)) {
                                    product.activityPrice = shopBean.activityPrice;
                                }
                                product.salePrice = shopBean.salePrice;

                                product.product_lable=shopBean.productLable;
                                product.add_time=shopBean.addTime;
                                product.category_id=shopBean.categoryId;
                                product.brand_id=shopBean.brandId;
                                product.brand_name=shopBean.brandName;
                                product.sellerId=shopBean.sellerId;
                                product.activityIds=shopBean.activityIds;
                                // Set on every checked product, so the store ends up with the
                                // shopId of its last checked product.
                                storeInfoBean.shopId=shopBean.shopId;

                                storeInfoBean.mallCartList.add(product);
                                storeInfoBean.count += shopBean.productNumber;

                                storeInfoBean.merchantType=storeBean.merchantType;
                            }
                        }
                    }

                    if (storeInfoBean != null) {
                        storeInfoBean.sellerId=storeBean.sellerId;
                        storeInfoBean.storeName=storeBean.storeName;
                        if(!TextUtils.isEmpty(storeBean.shopUrl)) {
                            storeInfoBean.shopUrl = storeBean.shopUrl;
                        }else{
                            storeInfoBean.shopUrl = "";
                        }

                        settlementBean.mallCartShopInfoList.add(storeInfoBean);
                        settlementBean.count += storeInfoBean.count;
                    }
                }
            }
        }
        // allPrice comes from the latest calculation result, not from summing the products here.
        settlementBean.allPrice=allPrice;

        return settlementBean;
    }

    @Override
    public void settlementConfirmSuccess(){
        // Passes the bean built by the last getSettlementBean call, so settle must first have been
        // given a bean from that method.
        Intent intent=new Intent(getActivity(), SubmitOrderActivity.class);
        intent.putExtra("settlementBean",settlementBean);
        getActivity().startActivity(intent);
    }

    @Override
    public void noNetWork() {
        // Shows a no-network page whose click closes it and retries through queryShopCart, which
        // still does nothing while a refresh is running.
        showEmptyPage(R.drawable.no_network, "无法连接网络哦",
                0, 0, 0, DisplayUtils.dip2px(getActivity(), 100) + 1, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeEmptyPage();

                        queryShopCart();
                    }
                });
    }


}
