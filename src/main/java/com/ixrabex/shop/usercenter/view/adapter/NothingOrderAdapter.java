/*
 * Feeds the recommendation list shown when the user has no orders, taking each row's layout from
 * the item type in its NothingOrderBean. Rows bind no data, so each shows its layout as inflated.
 */
package com.ixrabex.shop.usercenter.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.model.bean.NothingOrderBean;
import com.ixrabex.shop.usercenter.view.holder.NothingOrderHeaderHolder;

import java.util.List;

/**
 * 当用户没有相关订单时显示
 * 下面推荐部分
 */

public class NothingOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<NothingOrderBean> mList;
    private Context mContext;
    public NothingOrderAdapter(Context context, List<NothingOrderBean> list){
        this.mList = list;
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 1 inflates the header layout and type 2 the recommended-product layout, and both
        // are wrapped in NothingOrderHeaderHolder. Any other type leaves the holder null, so every
        // bean must report 1 or 2.
        switch (viewType){
            case 1: // 头部
                View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_header_nothing,parent,false);
                holder = new NothingOrderHeaderHolder(headerView);
                break;
            case 2: // 推荐商品
                View productView = LayoutInflater.from(mContext).inflate(R.layout.item_nothingorder_recommend,parent,false);
                holder = new NothingOrderHeaderHolder(productView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int posiy) {
        // The type comes straight from the data; for example, a bean with item type 1 becomes a
        // header row.
        return mList.get(posiy).getItemType();
    }
}
