/*
 * Holds a row with three cells, left, middle and right. Each cell is a CommonChildHolder built
 * from the item's common_left, common_mid or common_right child view, so adapter code can bind
 * each cell separately.
 */
package com.ixrabex.shop.classification.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.ixrabex.shop.R;

public class CommonHolder extends RecyclerView.ViewHolder {

    public CommonHolder(View itemView) {
        super(itemView);
        leftChildHolder = new CommonChildHolder(itemView.findViewById(R.id.common_left));
        midChildHolder = new CommonChildHolder(itemView.findViewById(R.id.common_mid));
        rightChildHolder = new CommonChildHolder(itemView.findViewById(R.id.common_right));
    }

    public CommonChildHolder leftChildHolder;

    public CommonChildHolder midChildHolder;

    public CommonChildHolder rightChildHolder;
}
