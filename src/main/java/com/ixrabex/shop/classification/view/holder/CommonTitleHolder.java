/*
 * Holds a title row and caches its tv_name TextView, so binding code can set the title without
 * calling findViewById each time.
 */
package com.ixrabex.shop.classification.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrabex.shop.R;

public class CommonTitleHolder extends RecyclerView.ViewHolder {

    public CommonTitleHolder(View itemView) {
        super(itemView);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
    }

    public TextView tv_name;
}
