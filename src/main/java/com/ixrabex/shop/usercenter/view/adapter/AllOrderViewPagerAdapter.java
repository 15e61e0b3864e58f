/*
 * Supplies the pages of an order-list pager. getItem passes each position to changeFragment, which
 * builds an OrderClassificationFragment carrying a FLOW_STATUS argument for pages 0 to 3 and a
 * PendingEvaluationFragment for page 4. The title array given to the constructor sets both the
 * page count and the tab titles, so it decides how many of these pages the pager asks for.
 */
package com.ixrabex.shop.usercenter.view.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixrabex.shop.usercenter.view.fragment.OrderClassificationFragment;
import com.ixrabex.shop.usercenter.view.fragment.PendingEvaluationFragment;

/**
 * 我的订单为ViewPager适配器
 */

public class AllOrderViewPagerAdapter extends FragmentStatePagerAdapter{
    private String[] tabTitleArray = null;
    /**
     * Five slots indexed by page position and read by changeFragment, so the title array must hold
     * no more than five titles.
     */
    private Fragment fragments[] = new Fragment[5];
    /**
     * 全部订单
     * */
    public static final int ALL_ORDER = -1;
    /**
     * 待付款
     * */
    public static final int PENDING_PAYMENT = 0;
    /**
     * 待发货
     * */
    public static final int PENDING_SHIPMENT = 1;
    /**
     * 待收货
     * */
    public static final int PENDING_RECEIVED = 2;

    /**
     * Bundle Key
     * */
    public static final String FLOW_STATUS = "flow_status";
    public AllOrderViewPagerAdapter(FragmentManager fm, String[] tabTitleArray) {
        super(fm);
        this.tabTitleArray = tabTitleArray;
    }

    @Override
    public Fragment getItem(int position) {
        return changeFragment(position);
    }

    @Override
    public int getCount() {
        return tabTitleArray.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For positions below getCount the modulo returns the position itself; for example, page 3
        // of 5 titles reads index 3.
        return tabTitleArray[position%tabTitleArray.length];
    }

    private Fragment changeFragment(int position){
        Bundle bundle = new Bundle();
        // A fragment already in this slot is returned unchanged; otherwise a new one is built
        // below.
        Fragment fragment = fragments[position];
        if(fragment == null){
            // Pages 0 to 3 get FLOW_STATUS equal to position minus one, so page 0 is ALL_ORDER
            // (-1) and page 3 is PENDING_RECEIVED (2).
            switch (position){
                case 0:
                    fragment = new OrderClassificationFragment();
                    bundle.putInt(FLOW_STATUS, -1);
                    fragment.setArguments(bundle);
                    break;
                case 1:
                    fragment = new OrderClassificationFragment();
                    bundle.putInt(FLOW_STATUS, 0);
                    fragment.setArguments(bundle);
                    break;
                case 2:
                    fragment = new OrderClassificationFragment();
                    bundle.putInt(FLOW_STATUS, 1);
                    fragment.setArguments(bundle);
                    break;
                case 3:
                    fragment = new OrderClassificationFragment();
                    bundle.putInt(FLOW_STATUS, 2);
                    fragment.setArguments(bundle);
                    break;
                case 4:
                    //待评价
                    fragment = new PendingEvaluationFragment();
                    bundle.putInt("PendingEvaluation", 0);
                    fragment.setArguments(bundle);
            }
        }
        return fragment;
    }
}
