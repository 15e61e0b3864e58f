/*
 * Base for row holders that bind their annotated view fields in the constructor. Because binding
 * happens inside super, subclass fields are already set when a subclass constructor body runs.
 */
package com.ixrabex.shop.usercenter.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class BaseHolder extends RecyclerView.ViewHolder {

    private Unbinder mUnbinder;

    public BaseHolder(View itemView) {
        super(itemView);
        mUnbinder = ButterKnife.bind(this, itemView);
    }
}
