/*
 * Bare RecyclerView holder with no bound fields; it only passes the row view to super.
 */
package com.ixrabex.shop.usercenter.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class SpromotionHolder extends RecyclerView.ViewHolder {
    public SpromotionHolder(View itemView) {
        super(itemView);
    }
}
