/*
 * Holds a category row. The RadioButton with id cb_checkall is stored as cb_name, and the adapter
 * uses it for the label and the checked state.
 */
package com.ixrabex.shop.classification.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.ixrabex.shop.R;

public class TypeHolder extends RecyclerView.ViewHolder {
    public TypeHolder(View itemView) {
        super(itemView);

        cb_name = (RadioButton) itemView.findViewById(R.id.cb_checkall);
    }

    public RadioButton cb_name;
}
