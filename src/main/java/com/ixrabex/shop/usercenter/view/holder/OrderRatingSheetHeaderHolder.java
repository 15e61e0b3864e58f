/*
 * Holds the header views of an order rating sheet: two StarBar ratings with texts and line layouts
 * around them. After BaseHolder binds the fields, the constructor starts both star bars at a mark
 * of 5 and switches them to whole-number marks.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.quademex.views.StarBar;

import com.ixrabex.shop.R;

public class OrderRatingSheetHeaderHolder extends BaseHolder {
    @BindView(R.id.text_rating)
    public TextView textRating;
    @BindView(R.id.text_success)
    public TextView textSuccess;
    @BindView(R.id.text_commodity_packing)
    public TextView textCommodityPacking;
    @BindView(R.id.star_commodity_packing)
    public StarBar starCommodityPacking;
    @BindView(R.id.text_logistics_service)
    public TextView textLogisticsService;
    @BindView(R.id.star_logistics_service)
    public StarBar starLogisticsService;
    @BindView(R.id.text_submit)
    public TextView textSubmit;
    @BindView(R.id.ll_first_line)
    public LinearLayout llFirstLine;
    @BindView(R.id.rl_rating)
    public RelativeLayout rlRating;
    @BindView(R.id.text_logistics)
    public TextView textLogistics;
    @BindView(R.id.ll_second_line)
    public LinearLayout llSecondLine;

    public OrderRatingSheetHeaderHolder(View itemView) {
        super(itemView);

        // This must follow super, since the star bars are null until binding. Each bar starts at
        // 5.0 and takes integer marks.
        starCommodityPacking.setStarMark(5.0F);
        starCommodityPacking.setIntegerMark(true);

        starLogisticsService.setStarMark(5.0F);
        starLogisticsService.setIntegerMark(true);
    }
}
