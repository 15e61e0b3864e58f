/*
 * Holds the views of a shop block in an order's details: shop image and name, several icons and a
 * nested product list. After BaseHolder binds the fields, the constructor gives the product list a
 * vertical linear layout manager and a divider decoration.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.quademex.views.recyclerview.DividerItemDecoration;

import com.ixrabex.shop.R;

public class OrderDetailsShopHolder extends BaseHolder {
    @BindView(R.id.img_shop)
    public ImageView imgShop;
    @BindView(R.id.text_shop)
    public TextView textShop;
    @BindView(R.id.rv_product)
    public RecyclerView rvProduct;
    @BindView(R.id.rl_shop)
    public RelativeLayout rlShop;
    @BindView(R.id.img_arrow)
    public ImageView imgArrow;
    @BindView(R.id.img_phone)
    public ImageView imgPhone;
    @BindView(R.id.img_customer)
    public ImageView imgCustomer;

    public OrderDetailsShopHolder(View itemView,Context context) {
        super(itemView);

        // rvProduct is already bound by super. The divider color comes from the given context's
        // resources.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvProduct.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, 1, context.getResources().getColor(R.color.divider_color),1);
        rvProduct.addItemDecoration(itemDecoration);
    }
}
