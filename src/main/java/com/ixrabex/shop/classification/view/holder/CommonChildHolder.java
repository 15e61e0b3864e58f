/*
 * Looks up a child item's image and name views once from the given item view and keeps them in
 * public fields, so binding code can reuse them without searching again.
 */
package com.ixrabex.shop.classification.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrabex.shop.R;

public class CommonChildHolder {

    public CommonChildHolder(View itemView) {
        this.itemView = itemView;
        iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
    }

    public View itemView;

    public ImageView iv_image;

    public TextView tv_name;
}
