/*
 * Finds a list row's tv_name TextView once, when the holder is built, so binding code can set its
 * text without looking it up again.
 */
package com.ixrabex.shop.shopdetails.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrabex.shop.R;

public class ShopServiceHolder extends RecyclerView.ViewHolder {
    public TextView tv_name;

    public ShopServiceHolder(View itemView) {
        super(itemView);
        tv_name=(TextView)itemView.findViewById(R.id.tv_name);
    }
}
