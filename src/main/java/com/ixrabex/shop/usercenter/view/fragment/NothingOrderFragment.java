/*
 * Shows a fixed screen with no network call: a two-column grid whose first cell spans the full
 * width, followed by 30 half-width cells. initData builds the beans, and the span lookup asks the
 * adapter for each position's view type. The layout therefore depends on NothingOrderAdapter
 * reporting 1 as the view type for the first bean.
 */
package com.ixrabex.shop.usercenter.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.quademex.base.BaseFragment;
import cn.com.quademex.views.recyclerview.DividerItemDecoration;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.model.bean.NothingOrderBean;
import com.ixrabex.shop.usercenter.view.adapter.NothingOrderAdapter;

import java.util.ArrayList;

/**
 * @desc 没有任何订单
 */

public class NothingOrderFragment extends BaseFragment {
    @BindView(R.id.rv_nothing_order)
    RecyclerView rvNothingOrder;

    @Override
    protected int layoutID() {
        return R.layout.fragment_order_nothing;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        ArrayList<NothingOrderBean> data = initData();
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        // 类型为1的条目占满整行
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 2 spans, type 1 gets 2 and every other type gets 1. Position 0 fills a row
                // alone, and positions 1 to 30 pair up two per row, which gives 15 more rows.
                return rvNothingOrder.getAdapter().getItemViewType(position) == 1 ? 2 : 1;
            }
        });
        rvNothingOrder.setLayoutManager(manager);
        rvNothingOrder.addItemDecoration(new DividerItemDecoration(getActivity().getApplicationContext(), 1, getActivity().getResources().getColor(R.color.divider_color), 1));
        rvNothingOrder.addItemDecoration(new DividerItemDecoration(getActivity().getApplicationContext(), 0, getActivity().getResources().getColor(R.color.divider_color), 1));
        // The span lookup reads getAdapter() when the grid is laid out, so the adapter must be set
        // before the first layout pass.
        rvNothingOrder.setAdapter(new NothingOrderAdapter(getActivity(), data));
    }

    /**
     * Builds 31 beans: index 0 has item type 1, and indices 1 to 30 have item type 2.
     */
    private ArrayList<NothingOrderBean> initData() {
        ArrayList<NothingOrderBean> dataList = new ArrayList<>();
        NothingOrderBean nothingOrderBean = new NothingOrderBean();
        nothingOrderBean.setItemType(1);
        dataList.add(nothingOrderBean);
        for (int i = 0; i < 30; i++) {
            NothingOrderBean orderBean = new NothingOrderBean();
            orderBean.setItemType(2);
            dataList.add(orderBean);
        }
        return dataList;
    }
}
