/*
 * Plain holder with two sets of public fields over the same views. The first set is filled
 * directly, and bindNames then copies those references into the second set.
 */
package com.ixrabex.shop.shopcart.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 购物车推荐商品的左半或右半：RecommendHolder 按布局的 id 填写视图，ShopCartAdapter 按另一组名字读取同样的视图
 */
public class RecommendItemHolder {

    public View itemView;
    public ImageView iv_image, iv_discount_price;
    public TextView tv_name, tv_des, tv_price, tv_original_price, tv_straight_down, tv_full_cut, tv_sale_price,
            tv_make_money, tv_pv, tv_bv;

    public View container, commissionLabel, tagFirst, tagSecond;
    public ImageView image;
    public TextView nameText, titleText, priceText, originalPriceText, salePriceLabel, commissionText, pvText, bvText;

    /** 视图填好后，让 ShopCartAdapter 读取的名字指向它们 */
    public void bindNames() {
        // Must run after the view fields are filled; called earlier, every alias receives null and
        // stays null, because these are copied references, not live links.
        container = itemView;
        image = iv_image;
        nameText = tv_name;
        titleText = tv_des;
        priceText = tv_price;
        originalPriceText = tv_original_price;
        tagFirst = tv_straight_down;
        tagSecond = tv_full_cut;
        commissionLabel = iv_discount_price;
        salePriceLabel = tv_sale_price;
        commissionText = tv_make_money;
        pvText = tv_pv;
        bvText = tv_bv;
    }
}
