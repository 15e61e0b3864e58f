/*
 * Plain row holder that keeps only its item view, with no bound children or setup of its own.
 */
package com.ixrabex.shop.usercenter.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class NothingOrderGoodsHolder extends RecyclerView.ViewHolder {

    public NothingOrderGoodsHolder(View itemView) {
        super(itemView);
    }
}
