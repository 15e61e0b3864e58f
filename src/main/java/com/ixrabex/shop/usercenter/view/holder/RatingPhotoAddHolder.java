/*
 * RecyclerView row holding a single image, imgAdd, which is bound in its own constructor.
 */
package com.ixrabex.shop.usercenter.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrabex.shop.R;

public class RatingPhotoAddHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_add)
    public ImageView imgAdd;

    public RatingPhotoAddHolder(View itemView) {
        super(itemView);
        // Binds after super has stored itemView, so imgAdd is usable as soon as the constructor
        // returns.
        ButterKnife.bind(this, itemView);
    }
}
