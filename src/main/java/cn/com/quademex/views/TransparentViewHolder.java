/*
 * Supplies a blank, transparent item view, so an adapter can return a holder for an item type it
 * doesn't draw.
 */
package cn.com.quademex.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @类介绍 透明的空条目，用于适配器中未知的条目类型
 */
public class TransparentViewHolder extends RecyclerView.ViewHolder {

    public TransparentViewHolder(Context context) {
        super(new View(context));
        itemView.setBackgroundColor(Color.TRANSPARENT);
    }
}
