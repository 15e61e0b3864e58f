/*
 * Holds the header's total and user count text views, which ButterKnife looks up by id in the item
 * view when the holder is built.
 */
package com.ixrabex.shop.myspace.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrabex.shop.R;

public class MySpaceHeaderHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.header_myspace_rcmd_participation)
    public TextView rcmdParticipation;
    @BindView(R.id.myspace_user_num)
    public TextView userNumTv;

    public MySpaceHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
