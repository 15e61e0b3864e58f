/*
 * Finds a row's tv_name TextView and its nested RecyclerView rv once, when the holder is built, so
 * the adapter can set the row title and attach an inner list.
 */
package com.ixrabex.shop.shopdetails.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrabex.shop.R;

public class SpecificationsHolder extends RecyclerView.ViewHolder {
    public TextView tv_name;
    public RecyclerView rv;

    public SpecificationsHolder(View itemView) {
        super(itemView);
        tv_name=(TextView)itemView.findViewById(R.id.tv_name);
        rv=(RecyclerView)itemView.findViewById(R.id.rv);
    }
}
