/*
 * Keeps a nested RecyclerView found by R.id.rv inside a cart row, looked up once when the holder
 * is built.
 */
package com.ixrabex.shop.shopcart.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.ixrabex.shop.R;

public class RecommendTitleHolder extends RecyclerView.ViewHolder {


    public RecyclerView rv;

    public RecommendTitleHolder(View itemView) {
        super(itemView);
        rv = (RecyclerView) itemView.findViewById(R.id.rv);
    }
}
