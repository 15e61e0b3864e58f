/*
 * Holds the member version of the user-center bottom row: an image, a text view and a frame-layout
 * container, each filled in by binding to its layout id.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrabex.shop.R;

public class UserCenterMemberBottomHolder extends BaseHolder {
    @BindView(R.id.img_myspace_top)
    public ImageView imgMyspaceTop;
    @BindView(R.id.tv_member_myspace)
    public TextView tvMemberMyspace;
    @BindView(R.id.fl_myspace)
    public FrameLayout flMyspace;

    public UserCenterMemberBottomHolder(View itemView) {
        super(itemView);
    }
}
