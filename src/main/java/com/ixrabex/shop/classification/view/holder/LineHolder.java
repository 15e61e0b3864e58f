/*
 * Holds an item with no cached child views, for rows whose layout needs no data bound to it.
 */
package com.ixrabex.shop.classification.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class LineHolder extends RecyclerView.ViewHolder {
    public LineHolder(View itemView) {
        super(itemView);
    }
}
