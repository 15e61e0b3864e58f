/*
 * Holds the time, name, detail and image views of a notice row. Unlike the BaseHolder subclasses,
 * it extends RecyclerView.ViewHolder directly and binds the fields in its own constructor.
 */
package com.ixrabex.shop.usercenter.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrabex.shop.R;

public class NoticeHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_time)
    public TextView textTime;
    @BindView(R.id.text_name)
    public TextView textName;
    @BindView(R.id.text_details)
    public TextView textDetails;
    @BindView(R.id.img_overdue)
    public ImageView imgOverdue;

    public NoticeHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
