/*
 * Plain row holder that keeps only its item view, with no bound child views or setup.
 */
package com.ixrabex.shop.usercenter.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class AssetsHolder extends RecyclerView.ViewHolder {

    public AssetsHolder(View itemView) {
        super(itemView);
    }
}
