/*
 * RecyclerView row with a photo image and a delete image, both bound in the constructor.
 */
package com.ixrabex.shop.usercenter.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrabex.shop.R;

public class RatingPhotoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_photo)
    public ImageView imgPhoto;
    @BindView(R.id.img_delete)
    public ImageView imgDelete;

    public RatingPhotoHolder(View itemView) {
        super(itemView);
        // Fills imgPhoto and imgDelete from itemView before the holder is handed back.
        ButterKnife.bind(this, itemView);
    }
}
