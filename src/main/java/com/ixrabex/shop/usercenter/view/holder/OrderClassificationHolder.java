/*
 * Holds the views of an order row, including a nested list of that order's goods. After BaseHolder
 * binds the fields, the constructor gives the nested list a vertical linear layout manager and a
 * divider decoration, so callers can attach an adapter without any further layout setup.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.quademex.views.recyclerview.DividerItemDecoration;

import com.ixrabex.shop.R;

public class OrderClassificationHolder extends BaseHolder {
    @BindView(R.id.text_ordercode)
    public TextView textOrdercode;
    @BindView(R.id.text_orderstate)
    public TextView textOrderstate;
    @BindView(R.id.rv_order_goods)
    public RecyclerView rvOrderGoods;
    @BindView(R.id.text_count)
    public TextView textCount;
    @BindView(R.id.text_price)
    public TextView textPrice;
    @BindView(R.id.btn_payment)
    public Button btnPayment;
    @BindView(R.id.btn_left)
    public Button btnLeft;

    public OrderClassificationHolder(View itemView,Context mContext) {
        super(itemView);

        // rvOrderGoods is usable here because super has already run the binding; before it, the
        // field is null.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvOrderGoods.setLayoutManager(manager);
        // The divider color is read from resources through mContext, and the other arguments pass
        // straight to DividerItemDecoration.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, 1, mContext.getResources().getColor(R.color.divider_color),1);
        rvOrderGoods.addItemDecoration(itemDecoration);
    }
}
