/*
 * Plain header holder that keeps only its item view, with no bound children or setup of its own.
 */
package com.ixrabex.shop.usercenter.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class NothingOrderHeaderHolder extends RecyclerView.ViewHolder {
    public NothingOrderHeaderHolder(View itemView) {
        super(itemView);
    }
}
