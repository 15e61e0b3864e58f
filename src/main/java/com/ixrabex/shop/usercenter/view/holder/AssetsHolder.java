package com.ixrabex.shop.usercenter.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class AssetsHolder extends RecyclerView.ViewHolder {

    public AssetsHolder(View itemView) {
        super(itemView);
    }
}
