/*
 * Holds an item that contains a nested RecyclerView, cached as rv, so the adapter can give it an
 * inner list.
 */
package com.ixrabex.shop.classification.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.ixrabex.shop.R;

public class ContentHolder extends RecyclerView.ViewHolder {

    public ContentHolder(View itemView) {
        super(itemView);
        rv = (RecyclerView) itemView.findViewById(R.id.rv);
    }

    public RecyclerView rv;
}
