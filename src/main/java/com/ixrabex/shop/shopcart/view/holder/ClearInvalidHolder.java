/*
 * Keeps the single text view of a cart row, found once by R.id.tv_delete when the holder is
 * created, so later binding can reuse it.
 */
package com.ixrabex.shop.shopcart.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrabex.shop.R;

public class ClearInvalidHolder extends RecyclerView.ViewHolder {

	public TextView tv_delete;

    public ClearInvalidHolder(View itemView) {
        super(itemView);
        tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
    }
}
