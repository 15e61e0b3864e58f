/*
 * Holds a RecyclerView row's three TextViews, looked up by id once when the holder is built, so an
 * adapter can fill the name, price and time fields directly.
 */
package com.ixrabex.shop.coupons.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrabex.shop.R;

public class CouponsHolder extends RecyclerView.ViewHolder {
    public TextView tv_name, tv_price, tv_time;

    public CouponsHolder(View itemView) {
        super(itemView);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
    }
}
