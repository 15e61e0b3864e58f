/*
 * Caches the views of one promotion product card, looking each up once by id at construction, so
 * binding code can set image, text and visibility without repeated searches.
 */
package com.ixrabex.shop.shopcart.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrabex.shop.R;

public class ShopCartPromotionHolder extends RecyclerView.ViewHolder {

    public ImageView iv_image, iv_add_shopcart, img_sellout;
    public TextView tv_name, tv_des, tv_price, tv_sale_price, tv_merchantType;
    /**
     * Typed as RelativeLayout, so the view behind R.id.rl_sale_price must be one or the cast
     * throws.
     */
    public RelativeLayout rl_sale_price;
	public LinearLayout ll_promotion;


    public ShopCartPromotionHolder(View itemView) {
        super(itemView);
        iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_des = (TextView) itemView.findViewById(R.id.tv_des);
        tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        iv_add_shopcart = (ImageView) itemView.findViewById(R.id.iv_add_shopcart);
        // tv_sale_price holds the view whose id is tv_original_price, so anything written to this
        // field lands in that view; no view with id tv_sale_price is looked up here.
        tv_sale_price = (TextView) itemView.findViewById(R.id.tv_original_price);
        rl_sale_price = (RelativeLayout) itemView.findViewById(R.id.rl_sale_price);
	    ll_promotion = (LinearLayout) itemView.findViewById(R.id.ll_promotion);
	    tv_merchantType = (TextView) itemView.findViewById(R.id.tv_merchantType);
	    img_sellout = (ImageView) itemView.findViewById(R.id.img_sellout);
    }
}
