/*
 * Holds a cart row that carries both a nested RecyclerView (R.id.rv) and a delete text view, each
 * found once when the holder is created.
 */
package com.ixrabex.shop.shopcart.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrabex.shop.R;

public class ShopCartHolderInvalid extends RecyclerView.ViewHolder {

    public TextView tv_delete;
    public RecyclerView rv;


    public ShopCartHolderInvalid(View itemView) {
        super(itemView);
        rv = (RecyclerView) itemView.findViewById(R.id.rv);
        tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
    }
}
