/*
 * Inflates item_assets for a fixed list of ten rows and binds no data into them, so each row shows
 * its layout as inflated.
 */
package com.ixrabex.shop.usercenter.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.view.holder.AssetsHolder;

/**
 * 资产管理列表适配器
 */

public class AssetsAdapter extends RecyclerView.Adapter<AssetsHolder> {
    private Context mContext;
    public AssetsAdapter(Context context){
        this.mContext = context;
    }
    @Override
    public AssetsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_assets,parent,false);
        AssetsHolder holder = new AssetsHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(AssetsHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at ten and does not depend on any data, since the constructor takes
        // only a context.
        return 10;
    }
}
