/*
 * Finds a list row's TextView with id tv_des once and exposes it as tv, so binding code can fill
 * it without another lookup.
 */
package com.ixrabex.shop.shopdetails.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrabex.shop.R;

public class SpecificationsChlidHolder extends RecyclerView.ViewHolder {
    public TextView tv;

    public SpecificationsChlidHolder(View itemView) {
        super(itemView);
        tv=(TextView)itemView.findViewById(R.id.tv_des);
    }
}
