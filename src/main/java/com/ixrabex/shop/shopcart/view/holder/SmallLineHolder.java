package com.ixrabex.shop.shopcart.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class SmallLineHolder extends RecyclerView.ViewHolder {

    public SmallLineHolder(View itemView) {
        super(itemView);
    }
}
