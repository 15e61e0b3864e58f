/*
 * Wraps a cart row view, keeping no child references to bind.
 */
package com.ixrabex.shop.shopcart.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class NoDataHolder extends RecyclerView.ViewHolder {


    public NoDataHolder(View itemView) {
        super(itemView);
    }
}
