/*
 * Holds an item with a heading and an inner list. The tv_name TextView and nested RecyclerView rv
 * are cached in the same way as ContentRecommendHolder.
 */
package com.ixrabex.shop.classification.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrabex.shop.R;

public class ContentSelectHolder extends RecyclerView.ViewHolder {
    public ContentSelectHolder(View itemView) {
        super(itemView);

        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        rv = (RecyclerView) itemView.findViewById(R.id.rv);
    }

    public TextView tv_name;
    public RecyclerView rv;
}
