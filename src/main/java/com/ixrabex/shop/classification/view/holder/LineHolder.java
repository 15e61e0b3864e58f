package com.ixrabex.shop.classification.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LineHolder extends RecyclerView.ViewHolder {
    public LineHolder(View itemView) {
        super(itemView);
    }
}
