/*
 * Binds one order's goods rows, each with image, name, count, SKU and price, where a present
 * activity price is shown beside the struck-through sale price. The flow status decides whether an
 * after-sale button appears, and applyButtonState makes that button active only when the item's
 * order type is "0". The flag chosen at construction decides what a row tap opens: the product
 * page, with a statistics event, or the order details page for the stored order id.
 */
package com.ixrabex.shop.usercenter.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.utils.statistics.AppliedStatistics;

import com.ixrabex.shop.R;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;
import com.ixrabex.shop.usercenter.model.bean.OrderClassificationBean;
import com.ixrabex.shop.usercenter.view.activity.ApplyForAfterSaleActivity;
import com.ixrabex.shop.usercenter.view.activity.OrderDetailsActivity;
import com.ixrabex.shop.usercenter.view.holder.OrderGoodsHolder;

import java.util.HashMap;
import java.util.List;

public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsHolder> {

    private Context mContext;
    private List<OrderClassificationBean.ResultBean.GoodsBean> mList;
    /**
     * When true, a row tap opens the product details page; when false it opens order details for
     * mOrderId.
     */
    private boolean mFlag = false;
    /**
     * Only statuses 2 and 3 show the after-sale button, and the second constructor leaves this at
     * 0, so its rows never show it.
     */
    private int mFlowStatus;
    private String mOrderId;

    /**
     * Used where rows should link to the product page when flag is true; mOrderId stays null with
     * this constructor.
     */
    public OrderGoodsAdapter(Context context, List<OrderClassificationBean.ResultBean.GoodsBean> list, int flowStatus, boolean flag) {
        this.mContext = context;
        this.mList = list;
        this.mFlag = flag;
        mFlowStatus = flowStatus;
    }

    /**
     * Leaves mFlag false and mFlowStatus 0, so every row hides the bottom button and a tap opens
     * order details for orderId.
     */
    public OrderGoodsAdapter(Context context, List<OrderClassificationBean.ResultBean.GoodsBean> goodsBeanList, String orderId) {
        this.mContext = context;
        this.mList = goodsBeanList;
        mOrderId = orderId;
    }

    @Override
    public OrderGoodsHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OrderGoodsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_goods, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(OrderGoodsHolder goodsHolder, int i) {
        final OrderClassificationBean.ResultBean.GoodsBean goodsBean = mList.get(i);
        final String showService = goodsBean.getOrder_type();
        final String orderItemId = goodsBean.getOrder_item_id();
        GlideUtils.loadImage(mContext, goodsHolder.imgProduct, goodsBean.getGoods_img());
        goodsHolder.textGoodsname.setText(goodsBean.getProduct_name());
        goodsHolder.textGoodscount.setText("×" + goodsBean.getProduct_number());
        String activity_price = goodsBean.getActivity_price();
        String sale_price = goodsBean.getSale_price();
        // Both branches set the original-price visibility because holders are recycled; a row
        // without an activity price must not keep the view shown for an earlier row.
        if (StringUitls.isEmpty(activity_price)) {
            goodsHolder.tvOriginalPrice.setVisibility(View.GONE);
            goodsHolder.textGoodsdprice.setText("￥" + sale_price);
        } else {
            goodsHolder.tvOriginalPrice.setVisibility(View.VISIBLE);
            goodsHolder.tvOriginalPrice.setText("￥" + sale_price);
            // setFlags replaces the paint's whole flag set, so anti-aliasing is passed again along
            // with the strike-through.
            goodsHolder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                    | Paint.ANTI_ALIAS_FLAG); //中划线
            goodsHolder.textGoodsdprice.setText("￥" + activity_price);
        }
        // Statuses 2 and 3 take the same path; any other value hides the button.
        switch (mFlowStatus) {
            case 2:
                applyButtonState(goodsHolder.tvOriginalPrice, activity_price, goodsHolder.btnBottom, showService, "申请售后", orderItemId);
                break;
            case 3:
                applyButtonState(goodsHolder.tvOriginalPrice, activity_price, goodsHolder.btnBottom, showService, "申请售后", orderItemId);
                break;
            default:
                goodsHolder.btnBottom.setVisibility(View.GONE);
                break;
        }
        goodsHolder.textGoodsdetials.setText(goodsBean.getSku());
        // The listener captures goodsBean and is replaced on every bind, so a recycled row opens
        // the item it now shows.
        goodsHolder.relativeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFlag) {
                    HashMap<String, String> actMap = new HashMap<>();
                    actMap.put("type_en", "order_detail");
                    actMap.put("type_cn", "订单详情");
                    AppliedStatistics.onEvent(mContext, "goods_detail", actMap);
                    Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                    intent.putExtra("productId", goodsBean.getProduct_id());
                    intent.putExtra("productLable", goodsBean.getProduct_lable());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("order_id", mOrderId);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        return mList == null ? 0 : mList.size();
    }

    private void startApplyForAfterSaleActivity(final String orderItemId) {
        Intent intent = new Intent(mContext, ApplyForAfterSaleActivity.class);
        intent.putExtra("order_item_id", orderItemId);
        mContext.startActivity(intent);
    }

    /**
     * goodsdprice receives the original-price view from onBindViewHolder, so in statuses 2 and 3 a
     * row with an activity price shows only that price, not the struck-through one. Order type "0"
     * gets an active styled button that opens the after-sale form for orderItemId and logs a
     * statistics event on each such bind; any other type shows the same text greyed with no click
     * action.
     */
    private void applyButtonState(TextView goodsdprice, String activity_price, TextView goodsUpdate, String showService, String text, final String orderItemId) {
        if (!StringUitls.isEmpty(activity_price)) {
            goodsdprice.setVisibility(View.GONE);
        }
        switch (showService) {
            case "0":
                AppliedStatistics.onEvent(mContext, "after_sale_detail");
                goodsUpdate.setVisibility(View.VISIBLE);
                goodsUpdate.setText(text);
                goodsUpdate.setClickable(true);
                goodsUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startApplyForAfterSaleActivity(orderItemId);
                    }
                });
                goodsUpdate.setBackgroundResource(R.drawable.rounded_rectangle);
                goodsUpdate.setTextColor(mContext.getResources().getColor(R.color.main_color));
                break;
            default:
                goodsUpdate.setVisibility(View.VISIBLE);
                goodsUpdate.setText(text);
                goodsUpdate.setClickable(true);
                // Clearing the listener keeps a recycled row from still opening the after-sale
                // form set for an earlier "0" row.
                goodsUpdate.setOnClickListener(null);
                goodsUpdate.setTextColor(mContext.getResources().getColor(R.color.divider_color));
                goodsUpdate.setBackgroundResource(R.drawable.aftersale_notoptional);
                break;
        }
    }

}
