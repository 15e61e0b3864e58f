/*
 * Drives a RecyclerView shopping cart from one flat list of row beans. Each bean's type code picks
 * the row layout and the binder that fills it. Store beans also hold nested activity groups of
 * item beans, and each item links back to its store, so check state moves both ways between the
 * flat rows and that tree. Every selection, quantity change or deletion builds an ActInfoBean,
 * runs it through calculation to add the other checked items, and hands it to the host CallBack.
 * Rows and flags change only inside the CalculationCallback success handler.
 */
package com.ixrabex.shop.shopcart.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.utils.statistics.StatisticsUtils;
import cn.com.quademex.views.TransparentViewHolder;
import cn.com.quademex.views.dialog.DialogUtils;

import com.nineoldandroids.view.ViewHelper;
import com.ixrabex.shop.R;
import com.ixrabex.shop.coupons.model.bean.CouponsRequestParams;
import com.ixrabex.shop.coupons.view.dialog.CouponsDialog;
import com.ixrabex.shop.shopcart.callback.CalculationCallback;
import com.ixrabex.shop.shopcart.event.CartEvent;
import com.ixrabex.shop.shopcart.model.bean.ActBean;
import com.ixrabex.shop.shopcart.model.bean.ActChildBean;
import com.ixrabex.shop.shopcart.model.bean.ActInfoBean;
import com.ixrabex.shop.shopcart.model.bean.BaseShopCartBean;
import com.ixrabex.shop.shopcart.model.bean.CalculationActSuccessBean;
import com.ixrabex.shop.shopcart.model.bean.NoDataBean;
import com.ixrabex.shop.shopcart.model.bean.RecommendBean;
import com.ixrabex.shop.shopcart.model.bean.RecommendShopChildBean;
import com.ixrabex.shop.shopcart.model.bean.ShopBean;
import com.ixrabex.shop.shopcart.model.bean.ShopInvalidClearBean;
import com.ixrabex.shop.shopcart.model.bean.StoreBean;
import com.ixrabex.shop.shopcart.view.activity.ShopCartPromotionActivity;
import com.ixrabex.shop.shopcart.view.holder.ActHolder;
import com.ixrabex.shop.shopcart.view.holder.ClearInvalidHolder;
import com.ixrabex.shop.shopcart.view.holder.FooterHolder;
import com.ixrabex.shop.shopcart.view.holder.LargeLineHolder;
import com.ixrabex.shop.shopcart.view.holder.NoDataHolder;
import com.ixrabex.shop.shopcart.view.holder.RecommendHolder;
import com.ixrabex.shop.shopcart.view.holder.RecommendItemHolder;
import com.ixrabex.shop.shopcart.view.holder.RecommendTitleHolder;
import com.ixrabex.shop.shopcart.view.holder.ShopHolder;
import com.ixrabex.shop.shopcart.view.holder.SmallLineHolder;
import com.ixrabex.shop.shopcart.view.holder.StoreHolder;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;
import com.ixrabex.shop.usercenter.model.bean.UserInfomationBean;
import com.ixrabex.shop.usercenter.view.dialog.LoginDialog;
import com.ixrabex.shop.webview.WebViewActivity;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车处理
 */
public class ShopCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Flat row list kept by reference, so the caller and this adapter edit the same list. Each
     * element's type code decides its holder, and delete handlers remove rows from it directly.
     */
    private List<BaseShopCartBean> list;
    /**
     * Host hooks that every checkbox, quantity and delete handler calls without a null check, so
     * it must be set before the user can tap a row; only checkAllChange tolerates it being absent.
     */
    private CallBack callBack;
    private Context context;

    /**
     * The coupon dialog is rebuilt on every coupon tap. The delete confirmation is kept so clear
     * can dismiss it.
     */
    private CouponsDialog dialogCoupons;
    private DialogUtils dialogUtils;
    /**
     * Built the first time a logged-out user taps a store's coupon entry, then reused for later
     * taps.
     */
    private LoginDialog loginDialog;

    /**
     * Stores both references as given; nothing is bound until the RecyclerView asks for holders.
     */
    public ShopCartAdapter(Context context, List<BaseShopCartBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Returns the same live list the adapter renders, so edits made through it show up after the
     * next notify call.
     */
    public List<BaseShopCartBean> getList() {
        return list;
    }

    /**
     * 处理全选
     *
     * @param b 是否选中
     */
    public void checkAll(boolean b) {
        // Only type 0 rows are treated as stores and cast to StoreBean; the new flag is pushed
        // down to every activity group and every item inside it.
        for (BaseShopCartBean storeBean : list) {
            if (storeBean.type == 0) {
                storeBean.check = b;

                for (ActBean actBean : ((StoreBean) storeBean).activities) {
                    actBean.check = b;
                    for (ShopBean shopBean : actBean.mallCartDetailList) {
                        shopBean.check = b;
                    }
                }
            }
        }

        // A full refresh is needed because item rows elsewhere in the flat list show the flags
        // just changed through the store tree.
        notifyDataSetChanged();
    }

    /**
     * Collects the cart ids of every checked item under every store into one comma-separated
     * cartIdList, in list and group order; with checked cart ids 11 and 15 the result is "11,15",
     * and with nothing checked it is empty.
     */
    public ActInfoBean getActInfoBean() {
        ActInfoBean bean = new ActInfoBean();
        StringBuilder builder = new StringBuilder();

        for (BaseShopCartBean shopCartBean : list) {
            if (shopCartBean.type == 0) {
                for (ActBean actBean : ((StoreBean) shopCartBean).activities) {
                    for (int i = 0; i < actBean.mallCartDetailList.size(); i++) {
                        ShopBean shopBean = actBean.mallCartDetailList.get(i);
                        if (shopBean.check) {
                            ActInfoBean.Product product = new ActInfoBean.Product();
                            product.activityId = actBean.act.activityId;
                            product.productId = shopBean.productId;
                            product.productNumber = shopBean.productNumber + "";
                            if (!TextUtils.isEmpty(shopBean.activityPrice)) {
                                product.productPrice = shopBean.activityPrice;
                            } else {
                                product.productPrice = shopBean.salePrice;
                            }
                            product.salePrice = shopBean.salePrice;

                            // The separator is added only once the builder already holds an id, so
                            // the string never starts with a comma.
                            if (!TextUtils.isEmpty(builder.toString()))
                                builder.append(",");
                            builder.append(shopBean.cartId);
                        }
                    }
                }
            }
        }
        bean.cartIdList = builder.toString();
        return bean;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type field is the view type, so onCreateViewHolder and the bean type
        // codes must stay in step.
        return list.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Types 2 and 3 both use ShopHolder with different layouts; onBindViewHolder later tells
        // them apart by the bean type, not by the holder.
        switch (viewType) {
            case 0:
                viewHolder = new StoreHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcart_store, parent, false));
                break;
            case 1:
                viewHolder = new ActHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcart_act, parent, false));
                break;
            case 2:
                viewHolder = new ShopHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcart_shop, parent, false));
                break;
            case 3:
                viewHolder = new ShopHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcart_shop_child, parent, false));
                break;
            case 4:
                viewHolder = new RecommendHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcart_recommend, parent, false));
                break;
            case 5:
                viewHolder = new ClearInvalidHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcart_clear_invalid, parent, false));
                break;
            case 6:
                viewHolder = new RecommendTitleHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcart_recommend_title, parent, false));
                break;
            case 7:
                viewHolder = new SmallLineHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcart_small_line, parent, false));
                break;
            case 8:
                viewHolder = new LargeLineHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcart_large_line, parent, false));
                break;
            case 9:
                viewHolder = new FooterHolder(LayoutInflater.from(context).inflate(R.layout.footer_classification, parent, false));
                break;
            case 10:
                viewHolder = new NoDataHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcart_no_data, parent, false));
                break;
            // Any type code outside 0 to 10 gets an empty holder instead of throwing, and
            // onBindViewHolder binds nothing into it.
            default:
                viewHolder = new TransparentViewHolder(context);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class; rows with no branch here, such as titles, dividers, footer
        // and the empty-state row, have no data to bind.
        if (holder instanceof StoreHolder) {
            initStore((StoreHolder) holder, (StoreBean) list.get(position));

        } else if (holder instanceof ShopHolder) {
            ShopBean bean = (ShopBean) list.get(position);
            // Type 2 items get full editing controls, while every other ShopHolder row, type 3 in
            // practice, is drawn greyed out and read-only.
            if (bean.type == 2) {
                initShopValid((ShopHolder) holder, bean);
            } else {
                initShopInvalid((ShopHolder) holder, bean);
            }

        } else if (holder instanceof ActHolder) {
            initAct((ActHolder) holder, (ActChildBean) list.get(position));

        } else if (holder instanceof ClearInvalidHolder) {
            initClearInvalidShop((ClearInvalidHolder) holder, (ShopInvalidClearBean) list.get(position));

        } else if (holder instanceof RecommendHolder) {
            initRecommend((RecommendHolder) holder, (RecommendBean) list.get(position));
        }
    }

    /**
     * Binds a store header: its select-all checkbox, an optional link to the store page, an
     * optional coupon entry, and its name and check state.
     */
    private void initStore(final StoreHolder holder, final StoreBean store) {
        holder.cb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The platform has already flipped the box before onClick runs, so b is the
                // requested state; the box is set straight back and only changes once the server
                // calculation succeeds.
                final boolean b = ((CheckBox) v).isChecked();
                ((CheckBox) v).setChecked(!b);
                final ActInfoBean bean = new ActInfoBean();
                // Each item of the store is listed in productIds so calculation treats it as
                // already handled, but it is added to productInfos only when selecting; unchecking
                // therefore leaves the whole store out of the recalculated set.
                for (ActBean actBean : store.activities) {
                    if (actBean.mallCartDetailList != null)
                        for (ShopBean shopBean : actBean.mallCartDetailList) {
                            ActInfoBean.Product product = new ActInfoBean.Product();

                            if (b) {// 选中
                                product.activityId = actBean.act.activityId;
                                if (!TextUtils.isEmpty(shopBean.activityPrice)) {
                                    product.productPrice = shopBean.activityPrice;
                                } else {
                                    product.productPrice = shopBean.salePrice;
                                }
                                product.salePrice = shopBean.salePrice;
                                product.productId = shopBean.productId;
                                product.productNumber = shopBean.productNumber + "";
                                bean.productInfos.add(product);
                            }

                            // Ids are joined with commas, with the separator added only after the
                            // first id.
                            if (!TextUtils.isEmpty(bean.productIds))
                                bean.productIds += ",";
                            bean.productIds += shopBean.productId;
                        }
                }
                // calculation adds the checked items of other stores before the bean goes to the
                // host. Only after success is the store flag set, the global select-all state
                // re-evaluated, and the store's items set to match with a refresh.
                callBack.selectProducts(calculation(bean), new CalculationCallback() {
                    @Override
                    public void onCalculationSuccess(CalculationActSuccessBean result) {
                        store.check = b;
                        checkAllChange();
                        changeShopCheck(store, store.check);
                    }
                });
            }
        });
        // Only merchantType 2 stores show the trailing arrow and open their shop page; others have
        // the drawable cleared so a recycled holder does not keep an arrow.
        if (store.merchantType == 2) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.shopdetails_right_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_store_name.setCompoundDrawables(null, null, drawable, null);
            holder.tv_store_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type_en", "cart");
                    map.put("type_cn", "购物车");
                    AppliedStatistics.onEvent(context, "store", map);

                    if (!TextUtils.isEmpty(store.shopUrl)) {
                        // The session id is appended with "&", so shopUrl is expected to already
                        // carry a query string. Nothing opens when shopUrl is empty.
                        WebViewActivity.start(context,
                                store.shopUrl + "&jsessionId=" + PublicDataUtils.getInstance(context).getJsessionId(),
                                store.storeName);
                    }
                }
            });
        } else {
            holder.tv_store_name.setCompoundDrawables(null, null, null, null);
        }
        // hasCoupon 1 shows the coupon entry; any other value hides it.
        if (store.hasCoupon == 1) {
            holder.tv_get.setVisibility(View.VISIBLE);
            holder.tv_get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users are sent through the login dialog, whose success callback
                    // opens the coupon list; logged-in users see it at once.
                    if (!PublicDataUtils.getInstance(context).getLoginState()) {
                        // The dialog and its callback are created only once, on the first tap that
                        // needs them.
                        if (loginDialog == null) {
                            loginDialog = new LoginDialog(context, (RxFragmentActivity) context, new LoginDialog.LoginCallback() {
                                @Override
                                public void success(UserInfomationBean bean) {
                                    showCouponsList(store.shopId);
                                }
                            });
                        }
                        loginDialog.showLoginDialog();
                    } else {
                        showCouponsList(store.shopId);
                    }
                }
            });
        } else {
            holder.tv_get.setVisibility(View.GONE);
        }
        holder.tv_store_name.setText(store.storeName);
        // Sets the box from the model on every bind so recycled holders never show a stale check.
        holder.cb_all.setChecked(store.check);

        // Re-reports the global select-all state each time a store row is bound.
        checkAllChange();
    }

    /**
     * Opens the coupon list for one store with params.type set to 0.
     */
    private void showCouponsList(String storeId) {
        CouponsRequestParams params = new CouponsRequestParams();
        params.type = 0;
        params.shopId = storeId;
        // Any dialog still open from an earlier tap is dismissed before the new one replaces the
        // reference.
        if (dialogCoupons != null) {
            dialogCoupons.dismiss();
        }
        dialogCoupons = new CouponsDialog(context, params);
        dialogCoupons.show();
    }

    /**
     * Binds an activity banner row. Its label depends on whether any checked item in the same
     * store belongs to this activity, and tapping it opens the promotion screen.
     */
    private void initAct(ActHolder holder, final ActChildBean act) {
        holder.ll_act.setVisibility(View.VISIBLE);
        holder.tv_tag.setText("满减");

        boolean isChecked = false;

        // Scans every group of the owning store and stops at the first checked item whose
        // activityId equals this row's; items with an empty activityId never match.
        if (act.storeBean.activities != null) {
            for (ActBean actBean : act.storeBean.activities) {
                if (actBean.mallCartDetailList != null) {
                    for (ShopBean shopBean : actBean.mallCartDetailList) {
                        if (shopBean.check && !TextUtils.isEmpty(shopBean.activityId)) {
                            if (shopBean.activityId.equals(act.activityId)) {
                                isChecked = true;
                                break;
                            }
                        }
                    }
                    if (isChecked) {
                        break;
                    }
                }
            }
        }
        // activityText is shown once at least one matching item is checked, activityName
        // otherwise.
        if (isChecked) {
            holder.tv_act_name.setText(act.activityText);
        } else {
            holder.tv_act_name.setText(act.activityName);
        }
        // The jump text is hidden when empty so a recycled holder does not keep an old value.
        if (TextUtils.isEmpty(act.activityJumpText)) {
            holder.tv_act_jump.setVisibility(View.GONE);
        } else {
            holder.tv_act_jump.setVisibility(View.VISIBLE);
            holder.tv_act_jump.setText(act.activityJumpText);
        }

        // Passes activityId and shopId to ShopCartPromotionActivity after logging an "act"
        // statistics event.
        holder.ll_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type_en", "cart");
                map.put("type_cn", "购物车");
                AppliedStatistics.onEvent(context, "act", map);

                Intent intent = new Intent(context, ShopCartPromotionActivity.class);
                intent.putExtra("activityId", act.activityId);
                intent.putExtra("shopId", act.shopId);

                context.startActivity(intent);
            }
        });
    }

    /**
     * Binds an editable item row: detail and delete taps, image and prices, the quantity stepper,
     * and a checkbox that is confirmed through the server before it changes.
     */
    private void initShopValid(final ShopHolder holder, final ShopBean shop) {
        holder.front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type_en", "cart");
                map.put("type_cn", "购物车");
                AppliedStatistics.onEvent(context, "goods_detail", map);

                Intent intent = new Intent(context, ShopDetailsActivity.class);
                intent.putExtra("productId", shop.productId);
                intent.putExtra("productLable", shop.productLable);
                context.startActivity(intent);
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppliedStatistics.onEvent(context, "cart_delete_one");
                delete(holder, shop);
            }
        });
        // With an activity price, the item shows that price and the sale price struck through;
        // otherwise only the sale price shows and the struck line is hidden.
        GlideUtils.loadImage(context, holder.iv, shop.goodsImg);
        if (!TextUtils.isEmpty(shop.activityPrice)) {
            holder.tv_price.setText("￥" + shop.activityPrice);
            holder.tv_original_price.setVisibility(View.VISIBLE);
            holder.tv_original_price.setText("￥" + shop.salePrice);
            // The strike-through is set on the view's Paint, which replaces its flags rather than
            // adding to them.
            holder.tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.tv_price.setText("￥" + shop.salePrice);
            holder.tv_original_price.setVisibility(View.GONE);
        }
        holder.tv_name.setText(shop.productName);
        holder.tv_sku.setText(shop.sku);
        initNum(holder, shop);
        holder.cb.setChecked(shop.check);
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the store box, the click is undone right away and the real flag is set
                // only in the success handler.
                final boolean b = ((CheckBox) v).isChecked();
                ((CheckBox) v).setChecked(!b);
                final ActInfoBean bean = new ActInfoBean();
                bean.activityId = shop.activityId;

                ActInfoBean.Product product = new ActInfoBean.Product();
                product.activityId = shop.activityId;

                // Selecting adds this item's priced entry; deselecting adds none, and because its
                // id still goes into productIds, calculation also skips it, so it drops out of the
                // recalculated set.
                if (!shop.check) {// 选中
                    if (!TextUtils.isEmpty(shop.activityPrice)) {
                        product.productPrice = shop.activityPrice;
                    } else {
                        product.productPrice = shop.salePrice;
                    }
                    product.salePrice = shop.salePrice;
                    product.productId = shop.productId;
                    product.productNumber = shop.productNumber + "";
                    bean.productInfos.add(product);
                }

                // With productIds holding only this item, calculation adds every other checked
                // item across all stores.
                bean.productIds += shop.productId;
                callBack.selectProducts(calculation(bean), new CalculationCallback() {
                    @Override
                    public void onCalculationSuccess(CalculationActSuccessBean result) {
                        // On success the item flag is set, and the store flag is recomputed from
                        // all of its items. For example, unchecking one of three checked items
                        // leaves the store unchecked.
                        shop.check = b;
                        // 二级选中
                        shop.storeBean.check = getAllShopCheck(shop.storeBean);
                        checkAllChange();
                        notifyDataSetChanged();
                    }
                });
            }
        });
        // The minus button is disabled by initNum at a count of 1, so this path only runs above 1.
        holder.tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateNum(holder, -1, shop);
            }
        });
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 50 or more the plus tap shows a limit toast and makes no server call; initNum
                // also disables the button at 50.
                if (shop.productNumber >= 50) {
                    Toast.makeText(context, "单品已达上限", Toast.LENGTH_LONG).show();
                } else {
                    updateNum(holder, 1, shop);
                }
            }
        });
        initNum(holder, shop);
    }

    /**
     * Binds a type 3 row read-only: disabled checkbox, count as plain text, a visible tag and
     * faded alpha, with a tap still opening product details.
     */
    private void initShopInvalid(final ShopHolder holder, final ShopBean shop) {
        holder.cb.setEnabled(false);
        GlideUtils.loadImage(context, holder.iv, shop.goodsImg);
        if (!TextUtils.isEmpty(shop.activityPrice)) {
            holder.tv_price.setText("￥" + shop.activityPrice);
            holder.tv_original_price.setVisibility(View.VISIBLE);
            holder.tv_original_price.setText("￥" + shop.salePrice);
            holder.tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.tv_price.setText("￥" + shop.salePrice);
            holder.tv_original_price.setVisibility(View.GONE);
        }
        holder.tv_name.setText(shop.productName);
        holder.tv_sku.setText(shop.sku);
        holder.tv_num.setText(shop.productNumber + "");
        holder.tv_tag.setVisibility(View.VISIBLE);
        holder.tv_tag.setText("已下架");

        ViewHelper.setAlpha(holder.tv_tag, 0.8f);
        // The whole row is faded to 0.4 alpha, and the tag is set to 0.8 alpha.
        ViewHelper.setAlpha(holder.itemView, 0.4f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                intent.putExtra("productId", shop.productId);
                intent.putExtra("productLable", shop.productLable);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Binds the clear-all row placed after the type 3 rows. On success it removes those rows and
     * their dividers, then its own divider and itself.
     */
    private void initClearInvalidShop(final ClearInvalidHolder holder, final ShopInvalidClearBean invalidClear) {
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppliedStatistics.onEvent(context, "cart_clearInvalid_goods");
                ActInfoBean bean = new ActInfoBean();
                bean.cartIdList = invalidClear.cartIdList;
                // The stored cartIdList goes straight to the host without calculation, because
                // these items are never part of the checked set.
                callBack.deleteProducts(bean, new CalculationCallback() {
                    @Override
                    public void onCalculationSuccess(CalculationActSuccessBean result) {
                        // The position is read when the server answers, not when the row was
                        // bound, so earlier inserts or removals are taken into account.
                        int position = holder.getAdapterPosition();
                        // Walks from the row just above the clear row toward the top, removing
                        // every type 3 item found together with its divider bean.
                        for (int i = position - 1; i >= 0; i--) {
                            BaseShopCartBean tempBean = list.get(i);
                            if (tempBean.type == 3) {
                                ShopBean shopBean = (ShopBean) tempBean;
                                list.remove(shopBean.smallLineBean);
                                list.remove(shopBean);
                            }
                        }

                        // Removes the clear row's own divider and then the clear row.
                        list.remove(invalidClear.largeLineBean);
                        list.remove(invalidClear);
                        // With no type 2 or type 3 rows left, an empty-state row is put at the
                        // top.
                        if (!hasData()) {
                            list.add(0, new NoDataBean());
                        }
                        // When no type 2 item remains, a CartEvent is posted on the RxBus for
                        // other listeners.
                        if (!hasValidData()) {
                            RxBus.getDefault().send(new CartEvent());
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Each recommendation row shows two products side by side; a null half is hidden by
     * initRecommendShop.
     */
    private void initRecommend(RecommendHolder holder, RecommendBean bean) {
        initRecommendShop(holder.leftHolder, bean.leftShop);
        initRecommendShop(holder.rightHolder, bean.rightShop);
    }

    /**
     * Returns a new request bean holding the caller's fields and entries, plus a priced entry for
     * every checked item in any store that is not already named in productIds. For example,
     * productIds "A" with A, B and C checked gives entries for B and C when A is being unchecked,
     * and for A, B and C when A is being checked, since the caller supplied A's entry.
     */
    private ActInfoBean calculation(ActInfoBean bean) {
        ActInfoBean newBean = new ActInfoBean();
        // An empty activityId is not copied, so the new bean keeps its own default for that field.
        if (!TextUtils.isEmpty(bean.activityId)) {
            newBean.activityId = bean.activityId;
        }
        newBean.cartIdList = bean.cartIdList;
        newBean.cartId = bean.cartId;
        newBean.productId = bean.productId;
        newBean.productNumber = bean.productNumber;
        newBean.oldProductNumber = bean.oldProductNumber;
        newBean.activityIds = bean.activityIds;
        newBean.productIds = bean.productIds;
        if (bean.productInfos != null) {
            newBean.productInfos.addAll(bean.productInfos);
        }

        // 加入选中的商品
        List<String> addedIds = Arrays.asList(newBean.productIds.split(","));
        // productIds is split on commas into an exact-match list, so "A,B" excludes A and B but
        // not an id such as "AB".
        for (BaseShopCartBean baseBean : list) {
            if (baseBean.type == 0) {
                if (((StoreBean) baseBean).activities != null)
                    for (ActBean actBean : ((StoreBean) baseBean).activities) {
                        if (actBean.mallCartDetailList != null)
                            for (ShopBean shopBean : actBean.mallCartDetailList) {
                                if (shopBean.check) {
                                    // Skips ids the caller already handled, so no item is entered
                                    // twice and a deselected item stays out.
                                    if (addedIds.contains(shopBean.productId)) {
                                        continue;
                                    }

                                    ActInfoBean.Product product = new ActInfoBean.Product();
                                    product.activityId = actBean.act.activityId;
                                    if (!TextUtils.isEmpty(shopBean.activityPrice)) {
                                        product.productPrice = shopBean.activityPrice;
                                    } else {
                                        product.productPrice = shopBean.salePrice;
                                    }
                                    product.salePrice = shopBean.salePrice;
                                    product.productId = shopBean.productId;
                                    product.productNumber = shopBean.productNumber + "";
                                    newBean.productInfos.add(product);
                                }
                            }
                    }
            }
        }
        return newBean;
    }

    /**
     * Select-all is true only when every type 0 store row is checked, and also when there are no
     * store rows at all; the first unchecked store stops the scan.
     */
    private void checkAllChange() {
        boolean checkAll = true;
        for (BaseShopCartBean baseBean : list) {
            if (baseBean.type == 0) {
                if (!baseBean.check) {
                    checkAll = false;
                    break;
                }
            }
        }
        // This is the one place that allows callBack to be unset, since it also runs while rows
        // are bound.
        if (callBack != null)
            callBack.onCheckAllChanged(checkAll);
    }

    /**
     * 处理三级反选
     */
    private void changeShopCheck(StoreBean storeBean, boolean b) {
        // Copies one flag to every item in the store's groups. The refresh runs only when the
        // store has a groups list.
        if (storeBean.activities != null) {
            for (ActBean actBean : storeBean.activities) {
                if (actBean.mallCartDetailList != null) {
                    for (ShopBean shopBean : actBean.mallCartDetailList) {
                        shopBean.check = b;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 获取到二级选中
     */
    private boolean getAllShopCheck(StoreBean storeBean) {
        // Returns true only if every item in every group is checked, so a store with no groups or
        // only empty groups counts as checked.
        boolean b = true;

        if (storeBean.activities != null) {
            for (ActBean actBean : storeBean.activities) {
                if (actBean.mallCartDetailList != null) {
                    for (ShopBean shopBean : actBean.mallCartDetailList) {
                        if (!shopBean.check) {
                            b = false;
                            break;
                        }
                    }
                    if (!b)
                        break;
                }
            }
        }
        return b;
    }

    /**
     * Sends a quantity change of delta for one item and, on success, takes the server's final
     * count rather than assuming the change went through.
     */
    private void updateNum(final ShopHolder holder, final int delta, final ShopBean shop) {
        ActInfoBean bean = new ActInfoBean();
        bean.activityId = shop.activityId;
        bean.cartId = shop.cartId;
        bean.productId = shop.productId;
        // productNumber carries the signed change and oldProductNumber the current count; for a
        // count of 3 and delta -1 these are "-1" and "3".
        bean.productNumber = delta + "";
        bean.oldProductNumber = shop.productNumber + "";
        bean.activityIds = shop.activityIds;

        ActInfoBean.Product product = new ActInfoBean.Product();
        product.activityId = shop.activityId;
        if (!TextUtils.isEmpty(shop.activityPrice)) {
            product.productPrice = shop.activityPrice;
        } else {
            product.productPrice = shop.salePrice;
        }
        product.salePrice = shop.salePrice;
        product.productId = shop.productId;
        // The item's entry is priced at the count it would have after the change, "2" in that
        // example, and calculation then adds the other checked items.
        product.productNumber = (shop.productNumber + delta) + "";

        bean.productInfos.add(product);
        bean.productIds += shop.productId;

        callBack.changeProductNumber(calculation(bean), new CalculationCallback() {
            @Override
            public void onCalculationSuccess(CalculationActSuccessBean result) {
                // finalCount from the server becomes the count, then initNum clamps it to 1 to 50
                // and updates the stepper buttons.
                shop.productNumber = result.finalCount;
                initNum(holder, shop);

                // Changing a quantity also selects the item, and the store flag is then recomputed
                // from all its items.
                shop.check = true;
                // 二级选中
                shop.storeBean.check = getAllShopCheck(shop.storeBean);
                checkAllChange();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Clamps the count into 1 to 50 on the bean itself and sets the stepper buttons to match. A
     * count of 0 is stored and shown as 1 with minus disabled, and 57 becomes 50 with plus
     * disabled.
     */
    private void initNum(ShopHolder holder, ShopBean shop) {
        // Counts of 1 or less, including zero and negatives, are forced to 1.
        if (shop.productNumber <= 1) {
            shop.productNumber = 1;
            holder.tv_remove.setBackgroundResource(R.drawable.shopcart_remove_corner_gray);
            holder.tv_remove.setEnabled(false);
            holder.tv_add.setBackgroundResource(R.drawable.shopcart_add_corner_black);
            holder.tv_add.setEnabled(true);
        } else if (shop.productNumber > 1) {
            holder.tv_remove.setBackgroundResource(R.drawable.shopcart_remove_corner_black);
            holder.tv_remove.setEnabled(true);
            // Between 2 and 49 both buttons are enabled; at 50 or above the count is capped at 50
            // and plus is disabled.
            if (shop.productNumber < 50) {
                holder.tv_add.setBackgroundResource(R.drawable.shopcart_add_corner_black);
                holder.tv_add.setEnabled(true);
            } else {
                shop.productNumber = 50;
                holder.tv_add.setBackgroundResource(R.drawable.shopcart_add_corner_gray);
                holder.tv_add.setEnabled(false);
            }
        }
        holder.tv_num.setText(shop.productNumber + "");
    }

    /**
     * Any item row, editable or read-only, counts as data; dividers, headers and recommendations
     * do not.
     */
    private boolean hasData() {
        for (BaseShopCartBean baseBean : list) {
            if (baseBean.type == 2
                    || baseBean.type == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only editable type 2 items count here; the read-only type 3 rows are ignored.
     */
    private boolean hasValidData() {
        for (BaseShopCartBean baseBean : list) {
            if (baseBean.type == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills one half of a recommendation row: visibility, click tracking and navigation, image,
     * name, price block, pv and bv figures, and activity tags.
     */
    private void initRecommendShop(RecommendItemHolder holder, final RecommendShopChildBean child) {
        // Any level other than "5", including null, is rewritten to "0" on the bean itself, so the
        // switches below and in price only ever see "0" or "5".
        if (child != null && !"5".equals(child.level)) {
            child.level = "0";
        }
        // A null product is hidden with INVISIBLE rather than GONE, so the other half of the row
        // keeps its place.
        if (child == null) {
            holder.container.setVisibility(View.INVISIBLE);
        } else {
            holder.container.setVisibility(View.VISIBLE);
            // The tap records name, ids and displayed price under a tracking event before opening
            // product details, using the activity price when present.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<>();
                    map.put("商品名称", child.productName);
                    map.put("商品id", child.productId);
                    map.put("spuID", child.productLable);

                    if (!TextUtils.isEmpty(child.activityPrice)) {
                        map.put("商品价格", "￥" + child.activityPrice);
                    } else {
                        map.put("商品价格", "￥" + child.salePrice);
                    }

                    StatisticsUtils.track("点击-购物车-推荐商品", map);

                    Intent intent = new Intent(context, ShopDetailsActivity.class);
                    intent.putExtra("productId", child.productId);
                    intent.putExtra("productLable", child.productLable);
                    context.startActivity(intent);
                }
            });
            GlideUtils.loadImage(context, holder.image, child.pictureAddr);
            if (child.merchantType == 2) {
                holder.nameText.setText(child.productName);
            } else {
                // Products whose merchantType is not 2 get a red "[自营]" prefix rendered from HTML
                // before the name.
                holder.nameText.setText(Html.fromHtml("<font color='#f10215'>[自营] </font>" + child.productName));
            }
            holder.titleText.setText(child.productTitle);
            // Runs after level has been rewritten, so price sees the same normalized level as the
            // switch below.
            price(holder, child);

            // Only level "5" can show pv and bv; every other branch hides both.
            switch (child.level) {
                case "0": {
                    holder.pvText.setVisibility(View.GONE);
                    holder.bvText.setVisibility(View.GONE);
                    break;
                }
                case "1":
                case "2":
                case "3":
                case "4":
                    holder.pvText.setVisibility(View.GONE);
                    holder.bvText.setVisibility(View.GONE);
                    break;
                case "5":
                    // Both figures show when either one is non-empty and parses above 0. For pv
                    // "12.5" and an empty bv, both views appear and bv reads "0". A non-numeric
                    // value would make parseDouble throw.
                    boolean hasPvBv = (!TextUtils.isEmpty(child.pv) && Double.parseDouble(child.pv) > 0) ||
                            (!TextUtils.isEmpty(child.bv) && Double.parseDouble(child.bv) > 0);
                    if (hasPvBv) {
                        holder.pvText.setVisibility(View.VISIBLE);
                        holder.bvText.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(child.pv)) {
                            holder.pvText.setText(child.pv + "");
                        } else {
                            holder.pvText.setText("0");
                        }
                        if (!TextUtils.isEmpty(child.bv)) {
                            holder.bvText.setText(child.bv + "");
                        } else {
                            holder.bvText.setText("0");
                        }
                    } else {
                        holder.pvText.setVisibility(View.GONE);
                        holder.bvText.setVisibility(View.GONE);
                    }
                    break;
                default:
                    holder.pvText.setVisibility(View.GONE);
                    holder.bvText.setVisibility(View.GONE);
                    break;
            }
            // Both tags are hidden first so a recycled holder drops old tags. An activity type of
            // 1 shows the first tag, 2 shows the second, and other values are ignored.
            holder.tagFirst.setVisibility(View.GONE);
            holder.tagSecond.setVisibility(View.GONE);
            if (child.activityType == null || child.activityType.size() == 0) {
                return;
            }
            for (Integer type : child.activityType) {
                switch (type) {
                    case 1:
                        holder.tagFirst.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.tagSecond.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Picks the price layout by level: only levels "1" to "4" with a pushBonusMoney above 0 use
     * the commission layout; all other levels use the plain one.
     */
    private void price(RecommendItemHolder holder, RecommendShopChildBean child) {
        switch (child.level) {
            case "0":
                noCommissionPrice(holder, child);
                break;
            case "1":
            case "2":
            case "3":
            case "4":
                // An empty or zero pushBonusMoney falls back to the plain layout, so
                // hasCommissionPrice never subtracts an empty value.
                if (!TextUtils.isEmpty(child.pushBonusMoney) && Double.parseDouble(child.pushBonusMoney) > 0) {
                    hasCommissionPrice(holder, child);
                } else {
                    noCommissionPrice(holder, child);
                }
                break;
            case "5":
                noCommissionPrice(holder, child);
                break;
            default:
                noCommissionPrice(holder, child);
                break;

        }
    }

    /**
     * Commission layout: the large price is the selling price minus pushBonusMoney, with the
     * selling price and the earning shown as labels.
     */
    private void hasCommissionPrice(RecommendItemHolder holder, RecommendShopChildBean child) {
        holder.salePriceLabel.setVisibility(View.VISIBLE);
        holder.commissionText.setVisibility(View.VISIBLE);
        holder.commissionLabel.setVisibility(View.VISIBLE);
        holder.commissionText.setText("赚:￥" + child.pushBonusMoney);

        if (!TextUtils.isEmpty(child.activityPrice)) {
            holder.originalPriceText.setVisibility(View.VISIBLE);
            // Both strings are parsed as doubles and the result is concatenated as a double; an
            // activity price of 100 with a bonus of 15 shows "￥85.0".
            holder.priceText.setText("￥" + (Double.parseDouble(child.activityPrice) - Double.parseDouble(child.pushBonusMoney)));
            holder.salePriceLabel.setText("销售价：￥" + child.activityPrice);
            holder.originalPriceText.setText("￥" + child.salePrice);
            holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.originalPriceText.setVisibility(View.GONE);
            holder.priceText.setText("￥" + (Double.parseDouble(child.salePrice) - Double.parseDouble(child.pushBonusMoney)));
            holder.salePriceLabel.setText("销售价：￥" + child.salePrice);
        }
    }

    /**
     * Plain layout: commission views are hidden, and the activity price, if present, is shown
     * above the struck-through sale price.
     */
    private void noCommissionPrice(RecommendItemHolder holder, RecommendShopChildBean child) {
        holder.salePriceLabel.setVisibility(View.GONE);
        holder.commissionText.setVisibility(View.GONE);
        holder.commissionLabel.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(child.activityPrice)) {
            holder.originalPriceText.setVisibility(View.VISIBLE);
            holder.priceText.setText("￥" + child.activityPrice);
            holder.originalPriceText.setText("￥" + child.salePrice);
            holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.originalPriceText.setVisibility(View.GONE);
            holder.priceText.setText("￥" + child.salePrice);
        }
    }

    /**
     * Asks for confirmation, then on confirm removes one item through the host. On success it
     * prunes the flat list and the store tree, dropping groups and stores that become empty.
     */
    private void delete(final ShopHolder holder, final ShopBean shop) {
        dialogUtils = DialogUtils.generateBuilder(context).setMessage("确定要删除这件商品吗?")
                .setLeftButton("取消", null)
                .setRightButton("确定", new DialogUtils.OnClickListener() {
                    @Override
                    public void onClick() {
                        ActInfoBean bean = new ActInfoBean();
                        bean.activityId = shop.activityId;
                        // The single cartId is sent as cartIdList, and listing the product id
                        // makes calculation leave this item out of the recalculated set.
                        bean.cartIdList = shop.cartId;
                        bean.productIds += shop.productId;
                        callBack.deleteProducts(calculation(bean), new CalculationCallback() {
                            @Override
                            public void onCalculationSuccess(CalculationActSuccessBean result) {
                                // The item's divider bean and its row are removed from the flat
                                // list first.
                                list.remove(shop.smallLineBean);
                                list.remove(shop);
                                ActBean actBean = null;
                                // Finds the first group containing an item with the same
                                // productId, removes the item bean itself from that group, and
                                // remembers the group if it is now empty.
                                for (ActBean actBean1 : shop.storeBean.activities) {
                                    boolean found = false;
                                    for (ShopBean shopBean : actBean1.mallCartDetailList) {
                                        if (shop.productId.equals(shopBean.productId)) {
                                            actBean1.mallCartDetailList.remove(shop);
                                            if (actBean1.mallCartDetailList.size() == 0) {
                                                actBean = actBean1;
                                            }
                                            found = true;
                                            break;
                                        }
                                    }
                                    if (found) {
                                        break;
                                    }
                                }
                                // An emptied group loses its activity banner row and is removed
                                // from the store.
                                if (actBean != null) {
                                    list.remove(actBean.act);
                                    shop.storeBean.activities.remove(actBean);
                                }

                                // If no group of the store still holds items, every remaining
                                // banner row, both store dividers and the store header are
                                // removed.
                                boolean hasData = false;
                                for (ActBean actBean1 : shop.storeBean.activities) {
                                    // 如果活动中还存在商品
                                    if (actBean1.mallCartDetailList != null && actBean1.mallCartDetailList.size() > 0) {
                                        hasData = true;
                                        break;
                                    }
                                }
                                if (!hasData) {
                                    if (shop.storeBean.activities != null)
                                        for (ActBean actBean1 : shop.storeBean.activities) {
                                            list.remove(actBean1.act);
                                        }
                                    list.remove(shop.storeBean.largeLineBean);
                                    list.remove(shop.storeBean.smallLineBean);
                                    list.remove(shop.storeBean);
                                }

                                // The empty-state row is added before the refresh so it shows in
                                // the same redraw.
                                if (!hasData()) {
                                    list.add(0, new NoDataBean());
                                }

                                notifyDataSetChanged();

                                // When no editable item is left, a CartEvent is posted on the
                                // RxBus after the list is redrawn.
                                if (!hasValidData()) {
                                    RxBus.getDefault().send(new CartEvent());
                                }
                            }
                        });
                    }
                }).build().showDialog();
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so callers that change it must still
        // trigger a notify call.
        return list.size();
    }

    /**
     * Must be called before the user can tap a row, since most handlers call the host without a
     * null check.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Dismisses the delete confirmation and login dialogs if they were ever created; the coupon
     * dialog is left as is.
     */
    public void clear() {
        if (dialogUtils != null) {
            dialogUtils.dismiss();
        }
        if(loginDialog != null){
            loginDialog.dismissDialog();
        }
    }

    /**
     * Host side of every cart change. The adapter builds the request bean, and the host calls
     * onCalculationSuccess only if the change went through, which is the only point where the
     * adapter updates its rows.
     */
    public interface CallBack {
        /**
         * Receives a check or uncheck request whose product entries already include every other
         * checked item.
         */
        void selectProducts(ActInfoBean bean, CalculationCallback callback);

        /**
         * Told whether every store row is checked, after each store bind and after each confirmed
         * change.
         */
        void onCheckAllChanged(boolean checkAll);

        /**
         * Receives either a single-item delete with the recalculated checked set, or a bulk
         * removal of read-only items by cartIdList only.
         */
        void deleteProducts(ActInfoBean bean, CalculationCallback callback);

        /**
         * Receives a quantity change with the signed delta, the old count, and the recalculated
         * checked set.
         */
        void changeProductNumber(ActInfoBean bean, CalculationCallback calculationCallback);
    }
}
