/*
 * Holds references to the views of one vertical product row: the image, name, standard, prices,
 * discount badges, description, an optional banner and the pv/bv group. The adapter reads and
 * fills the public fields directly; the holder sets no values or listeners of its own.
 */
package com.ixrabex.shop.home.view.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrabex.shop.R;

public class ItemVerticalHolder extends RecyclerView.ViewHolder {

    public final TextView name;
    public final TextView standard;
    public final TextView price;
    public final TextView straightDown;
    public final TextView fullCut;
    public final TextView desc;
    /**
     * This is a RatioImageView, so its size comes from the screen width and the view's ratio
     * attributes, not from the row layout.
     */
    public final RatioImageView icon;
    public final TextView tv_sale_price;
    public final TextView tv_make_money;
    public final ImageView iv_discount_price;
    /**
     * Unlike most of the fields, itemLayout and banner are not final and can be replaced after
     * construction.
     */
    public View itemLayout;
    public ImageView banner;
    public final TextView pvTv;
    public final TextView bvTv;
    public final View pvbvLayout;


    public ItemVerticalHolder(View view) {
        super(view);
        this.banner = (ImageView) view.findViewById(R.id.item_normal_vertical_banner);
        this.icon = (RatioImageView) view.findViewById(R.id.item_normal_vertical_icon);
        this.name = (TextView) view.findViewById(R.id.item_normal_vertical_name);
        this.standard = (TextView) view.findViewById(R.id.item_normal_vertical_standard);
        this.price = (TextView) view.findViewById(R.id.item_normal_vertical_current_price);
        this.itemLayout = view.findViewById(R.id.item_layout);
        this.straightDown = (TextView) view.findViewById(R.id.item_normal_vertical_straight_down);
        this.fullCut = (TextView) view.findViewById(R.id.item_normal_vertical_full_cut);
        this.desc = (TextView) view.findViewById(R.id.item_normal_vertical_desc);
        this.iv_discount_price = (ImageView) view.findViewById(R.id.iv_discount_price);
        this.tv_sale_price = (TextView) view.findViewById(R.id.tv_sale_price);
        this.tv_make_money = (TextView) view.findViewById(R.id.tv_make_money);
        // A container for the pv and bv text views, so the pair can be shown or hidden together.
        pvbvLayout = view.findViewById(R.id.pv_bv_layout);
        pvTv = (TextView) view.findViewById(R.id.tv_pv);
        bvTv = (TextView) view.findViewById(R.id.tv_bv);
    }
}
