/*
 * Holds the header views of one store group in the cart: a check box under R.id.cb_checkall and
 * two text views, each found once at construction.
 */
package com.ixrabex.shop.shopcart.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixrabex.shop.R;

public class StoreHolder extends RecyclerView.ViewHolder {

    public CheckBox cb_all;

    public TextView tv_store_name, tv_get;


    public StoreHolder(View itemView) {
        super(itemView);
        cb_all = (CheckBox) itemView.findViewById(R.id.cb_checkall);
        tv_store_name = (TextView) itemView.findViewById(R.id.tv_store_name);
        tv_get = (TextView) itemView.findViewById(R.id.tv_get);
    }
}
