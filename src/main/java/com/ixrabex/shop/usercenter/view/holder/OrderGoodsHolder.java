/*
 * Holds the views of one goods line in an order: an image, name, detail, price, original price and
 * count texts, a content layout and a bottom action text, all bound in the BaseHolder constructor.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrabex.shop.R;

public class OrderGoodsHolder extends BaseHolder {
    @BindView(R.id.img_product)
    public ImageView imgProduct;
    @BindView(R.id.text_goodsname)
    public TextView textGoodsname;
    @BindView(R.id.text_goodsdetials)
    public TextView textGoodsdetials;
    @BindView(R.id.text_goodsdprice)
    public TextView textGoodsdprice;
    @BindView(R.id.text_goodscount)
    public TextView textGoodscount;
    @BindView(R.id.relative_content)
    public RelativeLayout relativeContent;
    /**
     * The view under btn_bottom must be a TextView or a subclass of it, since binding casts it to
     * that type.
     */
    @BindView(R.id.btn_bottom)
    public TextView btnBottom;

    @BindView(R.id.tv_original_price)
    public TextView tvOriginalPrice;

    public OrderGoodsHolder(View itemView) {
        super(itemView);
    }
}
