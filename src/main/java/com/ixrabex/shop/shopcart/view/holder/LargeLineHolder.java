/*
 * Wraps a cart row whose view has no children to look up or bind.
 */
package com.ixrabex.shop.shopcart.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class LargeLineHolder extends RecyclerView.ViewHolder {

    public LargeLineHolder(View itemView) {
        super(itemView);
    }
}
