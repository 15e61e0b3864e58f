/*
 * Holds the views of one cart row type, looking each up once by id when the row is inflated so
 * later binding reuses the references.
 */
package com.ixrabex.shop.shopcart.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.quademex.views.recyclerview.ItemDeleteRecyclerView;

import com.ixrabex.shop.R;

public class ActHolder extends RecyclerView.ViewHolder {

    public TextView tv_act_name, tv_act_jump, tv_tag;
    public View ll_act;
    /**
     * Cast to ItemDeleteRecyclerView, so the view under R.id.rv must be that class or construction
     * throws ClassCastException.
     */
    public ItemDeleteRecyclerView rv;

    public ActHolder(View itemView) {
        super(itemView);
        rv = (ItemDeleteRecyclerView) itemView.findViewById(R.id.rv);
        ll_act = itemView.findViewById(R.id.ll_act);
        tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
        tv_act_name = (TextView) itemView.findViewById(R.id.tv_act_name);
        tv_act_jump = (TextView) itemView.findViewById(R.id.tv_act_jump);
    }
}
