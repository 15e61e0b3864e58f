/*
 * Lists first-level categories as checkable labels and stores the checked state in a
 * SparseBooleanArray keyed by position. A tap on an unchecked entry checks it, writes false at the
 * other indices from 0 up to the array's size, and redraws. The listener is told of every tap,
 * checked or not. Click handlers are attached only when a listener is already set at bind time.
 */
package com.ixrabex.shop.classification.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quademex.utils.statistics.AppliedStatistics;

import com.ixrabex.shop.R;
import com.ixrabex.shop.classification.model.bean.FirstLevelBean;
import com.ixrabex.shop.classification.view.holder.TypeHolder;

import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeHolder> {

    private Context context;
    private List<FirstLevelBean> list;
    private SparseBooleanArray listSelectStates;
    private OnItemClickListener onItemClickListener;


    public TypeAdapter(Context context, List<FirstLevelBean> list) {
        this.context = context;
        this.list = list;
        listSelectStates = new SparseBooleanArray();
    }

    public SparseBooleanArray getListSelectStates() {
        return listSelectStates;
    }

    /**
     * Positions never stored read as false, so every entry starts unchecked.
     */
    public boolean getItemSelectState(int position) {
        return listSelectStates.get(position);
    }

    /**
     * Flips one entry and redraws the whole list; it does not clear other entries by itself.
     */
    public void toggleItemSelectState(int position) {
        boolean selected = listSelectStates.get(position);
        listSelectStates.put(position, !selected);
        notifyDataSetChanged();
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_classification_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final TypeHolder holder, final int position) {
        FirstLevelBean object = list.get(position);
        holder.cb_name.setText(object.categoryName);
        // The checked state comes from the array, not from the view, so recycled holders show the
        // right state.
        holder.cb_name.setChecked(listSelectStates.get(position));

        // Without a listener no click handler is set, so taps neither change the selection nor get
        // reported.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppliedStatistics.onEvent(context, "classification_firstLevel");
                    // Only an unchecked entry changes state; tapping the checked one goes straight
                    // to the listener.
                    if (!listSelectStates.get(position)) {
                        toggleItemSelectState(position);
                        // Example: with nothing stored, tapping 3 stores 3 as true; the loop then
                        // puts false at 0, 1 and 2, each put growing the size, and stops at 4
                        // entries.
                        for (int i = 0; i < listSelectStates.size(); i++) {
                            if (i != position) {
                                listSelectStates.put(i, false);
                            }
                        }
                        // A second full redraw after the reset; toggleItemSelectState has already
                        // notified once.
                        notifyDataSetChanged();
                    }
                    // Reports the tap with the position captured at bind time.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
