/*
 * Row holder with a CircleImageView and two TextViews for name and contribution. Its fields are
 * not assigned in this constructor, which only forwards itemView to BaseHolder.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.quademex.views.CircleImageView;

import com.ixrabex.shop.R;

public class TeamContributionHolder extends BaseHolder {
    @BindView(R.id.cl_header)
    public CircleImageView clHeader;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_single_contribution)
    public TextView tvSingleContribution;

    public TeamContributionHolder(View itemView) {
        super(itemView);
    }
}
