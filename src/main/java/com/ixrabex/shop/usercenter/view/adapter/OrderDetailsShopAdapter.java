/*
 * Lists the stores of one order's details, each row with the store name, a nested goods list built
 * with the order's flowStatus, and contact icons. Stores with direct_sale 0 show an arrow and open
 * their shop_url in a web view on row tap; any other value shows a phone icon instead. Phone and
 * customer-service taps are passed to an OnContactClickListener. It must be set before any tap,
 * because the handlers call it without a null check.
 */
package com.ixrabex.shop.usercenter.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.statistics.AppliedStatistics;

import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.model.bean.OrderDetialsBean;
import com.ixrabex.shop.usercenter.view.holder.OrderDetailsShopHolder;
import com.ixrabex.shop.webview.WebViewActivity;

import java.util.HashMap;
import java.util.List;

public class OrderDetailsShopAdapter extends RecyclerView.Adapter<OrderDetailsShopHolder> {

    private Context mContext;
    List<OrderDetialsBean.StoresBean> mList;
    /**
     * The constructor always overwrites this default with its argument.
     */
    private int mFlowStatus = -1001;

    public OrderDetailsShopAdapter(Context context, List<OrderDetialsBean.StoresBean> list, int flowStatus) {
        this.mContext = context;
        this.mList = list;
        this.mFlowStatus = flowStatus;
    }

    @Override
    public OrderDetailsShopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderDetailsShopHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_detials_shop, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(OrderDetailsShopHolder holder, int position) {
        final OrderDetialsBean.StoresBean store = mList.get(position);
        holder.textShop.setText(store.getStore_name());

        // Each store's goods adapter gets the order's flowStatus and the flag true.
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(mContext, store.getGoods(), mFlowStatus, true);
        holder.rvProduct.setAdapter(adapter);

        // The arrow and phone icon are set in both branches so recycled rows do not keep the other
        // store type's icons.
        if (store.getDirect_sale() == 0) {
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.imgPhone.setVisibility(View.GONE);
        } else {
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.imgPhone.setVisibility(View.VISIBLE);
        }

        holder.rlShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap acts only when shop_url is non-empty and direct_sale is 0; the session
                // id is appended as a jsessionId parameter.
                if (!TextUtils.isEmpty(store.getShop_url()) && store.getDirect_sale() == 0) {
                    WebViewActivity.start(mContext, store.getShop_url() + "&jsessionId=" + PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId(), store.getStore_name());
                }
            }
        });

        holder.imgPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContactClickListener.clickPhoneListener();
            }
        });
        holder.imgCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type_en", "order_detail");
                map.put("type_cn", "订单详情");
                AppliedStatistics.onEvent(mContext, "msg",map);
                // Only direct_sale exactly 1 goes to the self-support callback; any other value, 0
                // included, sends the shop id to the non-self-support callback.
                if (store.getDirect_sale() == 1) {
                    onContactClickListener.clickSelfSupportCustomerListener();
                } else {
                    onContactClickListener.clickNonSelfSupportCustomerListener(store.getShop_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, because its size is read directly.
        return mList.size();
    }

    /**
     * Receives phone and customer-service taps from every row; null until
     * setOnContactClickListener is called.
     */
    private OnContactClickListener onContactClickListener;

    public void setOnContactClickListener(OnContactClickListener onContactClickListener) {
        this.onContactClickListener = onContactClickListener;
    }

    public interface OnContactClickListener {

        /**
         * 点击电话回调
         */
        void clickPhoneListener();

        /**
         * 点击联系客服回调（自营店铺）
         */
        void clickSelfSupportCustomerListener();

        /**
         * 点击联系客服回调 (非自营店铺)
         */
        void clickNonSelfSupportCustomerListener(String shopId);
    }
}
