/*
 * Holds the one reason text view of a row; the BaseHolder constructor fills textReason from the
 * item view, so it is set once construction ends.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrabex.shop.R;

public class ApplyForReasonHolder extends BaseHolder {
    @BindView(R.id.text_reason)
    public TextView textReason;

    public ApplyForReasonHolder(View itemView) {
        super(itemView);
    }
}
