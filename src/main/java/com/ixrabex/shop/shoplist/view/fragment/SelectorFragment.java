/*
 * Shows a sorting bar made of a RadioGroup of options and a PriceSortView, and keeps the two
 * mutually exclusive. init runs from onActivityCreated and needs rg and psPrice already bound; it
 * registers the fragment as the group's listener. Picking a radio button resets the price view,
 * and clicking the price view clears the radio selection. Each choice only shows a short toast.
 */
package com.ixrabex.shop.shoplist.view.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.quademex.base.BaseFragment;
import cn.com.quademex.views.PriceSortView;

import com.ixrabex.shop.R;

import java.util.ArrayList;

public class SelectorFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ps_price)
    PriceSortView psPrice;

    @BindView(R.id.rg)
    RadioGroup rg;
    private int checkId;

    private ArrayList<View> listSelector;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    protected int layoutID() {
        return R.layout.fragment_shoplist_selector;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    private void init() {
        rg.setOnCheckedChangeListener(this);

        psPrice.setOnClickListener(new PriceSortView.OnClickListener() {
            @Override
            public void onClick(int positoin) {
                // Clear the radio selection without triggering onCheckedChanged
                rg.setOnCheckedChangeListener(null);
                // The listener is detached first because clearCheck reports checkedId -1 to it.
                // onCheckedChanged would then call psPrice.clear() on the view that was just
                // clicked.
                rg.clearCheck();
                rg.setOnCheckedChangeListener(SelectorFragment.this);
                Toast.makeText(getContext(), "价格", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Runs for every change, including ids that have no case, so choosing any radio button
        // drops the price sort state.
        psPrice.clear();
        switch (checkedId) {
            case R.id.rb_complex:
                Toast.makeText(getContext(), "综合", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rb_sales:
                Toast.makeText(getContext(), "销量", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rb_new:
                Toast.makeText(getContext(), "新品", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
