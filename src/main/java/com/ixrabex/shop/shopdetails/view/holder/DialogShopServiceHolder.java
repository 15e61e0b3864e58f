/*
 * Holds the name and description views of one service row in the bottom-sheet service dialog; both
 * are looked up once, when the holder is created.
 */
package com.ixrabex.shop.shopdetails.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrabex.shop.R;

public class DialogShopServiceHolder extends RecyclerView.ViewHolder {
    public TextView tv_name, tv_info;

    public DialogShopServiceHolder(View itemView) {
        super(itemView);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_info = (TextView) itemView.findViewById(R.id.tv_info);
    }
}
