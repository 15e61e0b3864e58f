/*
 * Holds references to the views of one item_shopcart_promotion row, looked up once when the holder
 * is created, so CouponsForGoodsAdapter can fill them on each bind without searching the view tree
 * again.
 */
package com.ixrabex.shop.coupons.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrabex.shop.R;

public class CouponsForGoodsHolder extends RecyclerView.ViewHolder {
    public ImageView iv_image;
    public TextView tv_name;
    public TextView tv_des;
    public TextView tv_price;
    public ImageView iv_add_shopcart;
    public TextView tv_sale_price;
    public RelativeLayout rl_sale_price;
    /**
     * ll_promotion is the row area whose click opens the product detail screen.
     */
    public LinearLayout ll_promotion;
    public TextView tv_merchantType;
    public ImageView img_sellout;

    public CouponsForGoodsHolder(final View itemView) {
        super(itemView);
        iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_des = (TextView) itemView.findViewById(R.id.tv_des);
        tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        iv_add_shopcart = (ImageView) itemView.findViewById(R.id.iv_add_shopcart);
        // tv_sale_price is bound to the view id tv_original_price; the adapter writes the regular
        // sale price there when an activity price is shown in tv_price.
        tv_sale_price = (TextView) itemView.findViewById(R.id.tv_original_price);
        // rl_sale_price wraps that second price and is visible only when the product has an
        // activity price.
        rl_sale_price = (RelativeLayout) itemView.findViewById(R.id.rl_sale_price);
        ll_promotion = (LinearLayout) itemView.findViewById(R.id.ll_promotion);
        tv_merchantType = (TextView) itemView.findViewById(R.id.tv_merchantType);
        img_sellout = (ImageView) itemView.findViewById(R.id.img_sellout);
    }
}
