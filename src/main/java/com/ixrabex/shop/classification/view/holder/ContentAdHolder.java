/*
 * Holds an image item and caches its iv_ad ImageView, so the adapter can load or set the picture
 * directly when binding.
 */
package com.ixrabex.shop.classification.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ixrabex.shop.R;

public class ContentAdHolder extends RecyclerView.ViewHolder {

    public ImageView iv_ad;

    public ContentAdHolder(View itemView) {
        super(itemView);
        iv_ad = (ImageView) itemView.findViewById(R.id.iv_ad);
    }
}
