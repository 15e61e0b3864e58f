/*
 * Holds the views of one cart product row, resolving each by id once when the holder is built so
 * binding reuses them.
 */
package com.ixrabex.shop.shopcart.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrabex.shop.R;

public class ShopHolder extends RecyclerView.ViewHolder {

    public CheckBox cb;
    public ImageView iv;
    public TextView tv_tag, tv_name, tv_remove, tv_num, tv_add, tv_delete;
    public TextView tv_sku, tv_price, tv_original_price;
    /**
     * front holds R.id.front as a plain View, so any layout type works there.
     */
    public View front;

    public ShopHolder(View itemView) {
        super(itemView);
        // The check box is found under R.id.cb_checkall, the same id StoreHolder uses for its own
        // check box; each lookup searches only its own row view.
        cb = (CheckBox) itemView.findViewById(R.id.cb_checkall);
        iv = (ImageView) itemView.findViewById(R.id.iv);
        tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
        tv_remove = (TextView) itemView.findViewById(R.id.tv_remove);
        tv_num = (TextView) itemView.findViewById(R.id.tv_num);
        tv_add = (TextView) itemView.findViewById(R.id.tv_add);
        tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_sku = (TextView) itemView.findViewById(R.id.tv_sku);
        tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        tv_original_price = (TextView) itemView.findViewById(R.id.tv_original_price);
        front = itemView.findViewById(R.id.front);
    }
}
