/*
 * Holds the bottom row of the user-center list, a text view and its linear-layout container, both
 * filled in by binding to their layout ids.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrabex.shop.R;

public class UserCenterBottomHolder extends BaseHolder {
    @BindView(R.id.tv_bottom)
    public TextView tvBottom;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    public UserCenterBottomHolder(View itemView) {
        super(itemView);
    }
}
