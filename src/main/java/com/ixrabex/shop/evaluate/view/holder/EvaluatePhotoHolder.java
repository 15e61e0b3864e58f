/*
 * Plain RecyclerView view holder for one review picture; it keeps the image view found in the item
 * layout so binding can load into it.
 */
package com.ixrabex.shop.evaluate.view.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ixrabex.shop.R;

/**
 * 评价图片
 */
public class EvaluatePhotoHolder extends RecyclerView.ViewHolder {
    public ImageView imgEvaluate;

    public EvaluatePhotoHolder(View itemView) {
        super(itemView);
        imgEvaluate = (ImageView) itemView.findViewById(R.id.img_evaluate);
    }
}
