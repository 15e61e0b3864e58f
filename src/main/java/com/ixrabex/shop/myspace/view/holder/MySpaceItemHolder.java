/*
 * Row holder for one detail entry, giving the adapter its name, count, date and avatar views, all
 * bound by ButterKnife from the inflated item layout in the constructor.
 */
package com.ixrabex.shop.myspace.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrabex.shop.R;

public class MySpaceItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_myspace_detail_name)
    public TextView detailName;
    @BindView(R.id.item_myspace_amount)
    public TextView detailAmount;
    @BindView(R.id.item_myspace_date)
    public TextView detailDate;
    @BindView(R.id.my_space_avatar)
    public ImageView userAvatar;

    public MySpaceItemHolder(View itemView) {
        super(itemView);
        // Binding here means the public fields are ready to use as soon as the constructor
        // returns.
        ButterKnife.bind(this, itemView);
    }
}
