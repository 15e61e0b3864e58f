/*
 * Header holder with two public view fields, an image and a text, which
 * PendingEvaluationHeaderHolder_ViewBinding assigns; the constructor only hands itemView to
 * BaseHolder.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrabex.shop.R;

public class PendingEvaluationHeaderHolder extends BaseHolder {

    @BindView(R.id.img_order_evaluation)
    public ImageView imgOrderEvaluation;
    @BindView(R.id.text_evaluation)
    public TextView textEvaluation;

    public PendingEvaluationHeaderHolder(View itemView) {
        super(itemView);
    }
}
