/*
 * Splits one row into a left and a right cell, each bound to its own RecommendItemHolder, so one
 * list row shows two items side by side. The constructor finds the two cell roots, then looks up
 * the same set of ids inside each. Because each search runs within its own cell root, the repeated
 * ids do not clash. Once every view reference is set on both holders, bindNames is called on each.
 */
package com.ixrabex.shop.shopcart.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrabex.shop.R;

public class RecommendHolder extends RecyclerView.ViewHolder {


    public RecommendItemHolder leftHolder;
    public RecommendItemHolder rightHolder;

    public RecommendHolder(View itemView) {
        super(itemView);
        // Both ids must exist in the row layout; a missing one yields null, and the following
        // left.findViewById or right.findViewById calls then throw NullPointerException.
        View left = itemView.findViewById(R.id.left);
        View right = itemView.findViewById(R.id.right);
        leftHolder = new RecommendItemHolder();
        rightHolder = new RecommendItemHolder();
        // The cell root is stored first, alongside the children looked up from it below.
        leftHolder.itemView = left;
        leftHolder.iv_image = (ImageView) left.findViewById(R.id.iv_image);
        leftHolder.tv_name = (TextView) left.findViewById(R.id.tv_name);
        leftHolder.tv_des = (TextView) left.findViewById(R.id.tv_des);
        leftHolder.tv_price = (TextView) left.findViewById(R.id.tv_price);
        leftHolder.tv_original_price = (TextView) left.findViewById(R.id.tv_original_price);
        leftHolder.tv_straight_down = (TextView) left.findViewById(R.id.tv_straight_down);
        leftHolder.tv_full_cut = (TextView) left.findViewById(R.id.tv_full_cut);
        leftHolder.iv_discount_price = (ImageView) left.findViewById(R.id.iv_discount_price);
        leftHolder.tv_sale_price = (TextView) left.findViewById(R.id.tv_sale_price);
        leftHolder.tv_make_money = (TextView) left.findViewById(R.id.tv_make_money);
        leftHolder.tv_pv = (TextView) left.findViewById(R.id.tv_pv);
        leftHolder.tv_bv = (TextView) left.findViewById(R.id.tv_bv);

        rightHolder.itemView = right;
        rightHolder.iv_image = (ImageView) right.findViewById(R.id.iv_image);
        rightHolder.tv_name = (TextView) right.findViewById(R.id.tv_name);
        rightHolder.tv_des = (TextView) right.findViewById(R.id.tv_des);
        rightHolder.tv_price = (TextView) right.findViewById(R.id.tv_price);
        rightHolder.tv_original_price = (TextView) right.findViewById(R.id.tv_original_price);
        rightHolder.tv_straight_down = (TextView) right.findViewById(R.id.tv_straight_down);
        rightHolder.tv_full_cut = (TextView) right.findViewById(R.id.tv_full_cut);
        rightHolder.iv_discount_price = (ImageView) right.findViewById(R.id.iv_discount_price);
        rightHolder.tv_sale_price = (TextView) right.findViewById(R.id.tv_sale_price);
        rightHolder.tv_make_money = (TextView) right.findViewById(R.id.tv_make_money);
        rightHolder.tv_pv = (TextView) right.findViewById(R.id.tv_pv);
        rightHolder.tv_bv = (TextView) right.findViewById(R.id.tv_bv);
        // Called last, after all fields of both cell holders are filled, so it runs on complete
        // holders.
        leftHolder.bindNames();
        rightHolder.bindNames();
    }
}
