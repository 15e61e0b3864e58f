/*
 * Holds the views of one product review row: star rating, reviewer name, review text, chosen spec
 * and time. They are looked up once, when the holder is created, so an adapter can fill them
 * directly for each row.
 */
package com.ixrabex.shop.shopdetails.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.quademex.views.StarBar;

import com.ixrabex.shop.R;

public class CommentHolder extends RecyclerView.ViewHolder {
    public StarBar starBar;
    public TextView tv_name, tv_content, tv_sku, tv_time;

    public CommentHolder(View itemView) {
        super(itemView);
        starBar = (StarBar) itemView.findViewById(R.id.star);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        tv_sku = (TextView) itemView.findViewById(R.id.tv_sku);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
    }
}
