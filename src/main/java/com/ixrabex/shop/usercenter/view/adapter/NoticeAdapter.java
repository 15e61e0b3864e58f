/*
 * Shows a fixed ten-row message list with no data bound, styled only by position: the first row is
 * highlighted and every other row is dimmed with its overdue image shown.
 */
package com.ixrabex.shop.usercenter.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.view.holder.NoticeHolder;

/**
 * 我的消息列表适配器
 */

public class NoticeAdapter extends RecyclerView.Adapter<NoticeHolder> {
    private Context mContext;
    public NoticeAdapter(Context context){
        this.mContext = context;
    }
    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_notice,parent,false);
        NoticeHolder holder = new NoticeHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {
        // Both branches set both text colors and the image visibility, so a recycled holder never
        // keeps the look of its last row. INVISIBLE keeps the image's space in the first row.
        if(position == 0){
            holder.textDetails.setTextColor(mContext.getResources().getColor(R.color.text_main_color));
            holder.textName.setTextColor(mContext.getResources().getColor(R.color.text_main_color));
            holder.imgOverdue.setVisibility(View.INVISIBLE);
        }else{
            holder.textDetails.setTextColor(mContext.getResources().getColor(R.color.text_secondary_color));
            holder.textName.setTextColor(mContext.getResources().getColor(R.color.text_secondary_color));
            holder.imgOverdue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return 10;
    }
}
