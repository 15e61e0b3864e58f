/*
 * Lists reason strings with one row highlighted. Tapping a row moves the highlight to that row and
 * reports its position and text to the listener set through setOnItemClickListener.
 */
package com.ixrabex.shop.usercenter.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.view.holder.ApplyForReasonHolder;

/**
 * 申请原因列表适配器
 */

public class ApplyForReasonAdapter extends RecyclerView.Adapter<ApplyForReasonHolder>{
    private Context mContext;
    private String[] mReason;
    /**
     * Index of the highlighted row, seeded by the constructor and replaced on each tap; a value
     * outside the array highlights no row.
     */
    private int checkSelect;
    public ApplyForReasonAdapter(Context context, String[] reason, int position){
        this.mContext = context;
        this.mReason = reason;
        this.checkSelect = position;

    }
    @Override
    public ApplyForReasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_applyfor_reason,parent,false);
        ApplyForReasonHolder holder = new ApplyForReasonHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ApplyForReasonHolder holder, final int position) {
        final String reason = mReason[position];
        holder.textReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called with no null check, so setOnItemClickListener must be
                // called before any row is tapped. notifyDataSetChanged then rebinds every row,
                // which turns the old highlight back to the secondary color.
                checkSelect = position;
                onItemClickListener.onReasonSelected(position,reason);
                notifyDataSetChanged();
            }
        });
        holder.textReason.setText(mReason[position]);
        // Both branches set a color, so a recycled holder never keeps the highlight of the row it
        // showed before.
        if(position == checkSelect){
            holder.textReason.setTextColor(mContext.getResources().getColor(R.color.text_main_color));
        }else{
            holder.textReason.setTextColor(mContext.getResources().getColor(R.color.text_secondary_color));
        }
    }

    @Override
    public int getItemCount() {
        return mReason.length;
    }

    public interface OnReasonSelectedListener{
        void onReasonSelected(int position, String reason);
    }

    private OnReasonSelectedListener onItemClickListener;
    public void setOnItemClickListener(OnReasonSelectedListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
