/*
 * Holds the bound views of one saved-shop row: a shop image and name, a delete text, and front,
 * back and content containers, all set by the BaseHolder constructor.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrabex.shop.R;

public class CollectionShopHolder extends BaseHolder {
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.back)
    public FrameLayout back;
    @BindView(R.id.img_shop)
    public ImageView imgShop;
    @BindView(R.id.text_shopname)
    public TextView textShopname;
    @BindView(R.id.front)
    public RelativeLayout front;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;

    /**
     * Construction fails if itemView lacks any of the six ids.
     */
    public CollectionShopHolder(View itemView) {
        super(itemView);
    }
}
