/*
 * Holds the bound views of one saved-product row: a product image and several texts, a delete
 * text, and front, back and content containers. Every annotated field is set by the BaseHolder
 * constructor.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrabex.shop.R;

public class CollectionProductHolder extends BaseHolder {
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.back)
    public FrameLayout back;
    @BindView(R.id.img_product)
    public ImageView imgProduct;
    @BindView(R.id.text_goodsname)
    public TextView textGoodsname;
    @BindView(R.id.text_goodsdetials)
    public TextView textGoodsdetials;
    @BindView(R.id.text_goodsdprice)
    public TextView textGoodsdprice;
    @BindView(R.id.front)
    public RelativeLayout front;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.tv_original_price)
    public TextView tvOriginalPrice;

    /**
     * Calling super binds all nine fields from itemView, so a missing or mistyped id throws here
     * rather than at first use.
     */
    public CollectionProductHolder(View itemView) {
        super(itemView);
    }
}
