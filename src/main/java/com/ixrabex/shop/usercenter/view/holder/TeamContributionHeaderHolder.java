/*
 * Header holder exposing one text field, tvAllContribution, which
 * TeamContributionHeaderHolder_ViewBinding assigns; the constructor only forwards itemView to
 * BaseHolder.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrabex.shop.R;

public class TeamContributionHeaderHolder extends BaseHolder {
    @BindView(R.id.tv_all_contribution)
    public TextView tvAllContribution;

    public TeamContributionHeaderHolder(View itemView) {
        super(itemView);
    }
}
