/*
 * Looks up the views of one product row once, in the constructor, and exposes them as public
 * fields for adapter code to fill. Each lookup is cast to its field's type, so the row layout must
 * supply an ImageView or TextView under each id, or construction throws ClassCastException. An id
 * absent from the layout leaves that field null.
 */
package com.ixrabex.shop.shoplist.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrabex.shop.R;

public class ShopListHolder extends RecyclerView.ViewHolder {
    public ImageView iv_image;
    public TextView tv_name;
    public TextView tv_des;
    public TextView tv_price;
    /**
     * Declared as an ImageView despite the tv_ prefix, and cast that way at its lookup, so the
     * layout's R.id.tv_collection must be an image view.
     */
    public ImageView tv_collection;
    public TextView tv_merchant_type;
    public TextView tv_full_cut;
    public TextView tv_straight_down;

    public TextView tv_bv;
    public ImageView iv_discount_price;
    public TextView tv_original_price;
    public TextView tv_pv;
    public TextView tv_make_money;
    public TextView tv_sale_price;

    public ShopListHolder(View itemView) {
        super(itemView);
        iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_des = (TextView) itemView.findViewById(R.id.tv_des);
        tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        tv_collection = (ImageView) itemView.findViewById(R.id.tv_collection);
        tv_merchant_type = (TextView) itemView.findViewById(R.id.tv_merchant_type);
        tv_full_cut = (TextView) itemView.findViewById(R.id.tv_full_cut);
        tv_straight_down = (TextView) itemView.findViewById(R.id.tv_straight_down);
        tv_sale_price = (TextView) itemView.findViewById(R.id.tv_sale_price);
        tv_make_money = (TextView) itemView.findViewById(R.id.tv_make_money);
        tv_pv = (TextView) itemView.findViewById(R.id.tv_pv);
        tv_bv = (TextView) itemView.findViewById(R.id.tv_bv);
        iv_discount_price = (ImageView) itemView.findViewById(R.id.iv_discount_price);
        tv_original_price = (TextView) itemView.findViewById(R.id.tv_original_price);
    }
}
