/*
 * Builds one coupon-list fragment per tab title, passing the tab index to
 * CouponListFragment.getInstance; the title array decides how many pages there are and the label
 * of each.
 */
package com.ixrabex.shop.order.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixrabex.shop.order.view.fragment.CouponListFragment;

public class CouponVpAdapter extends FragmentStatePagerAdapter {

    private String[] tabTitleArray = null;

    public CouponVpAdapter(FragmentManager supportFragmentManager, String[] tabTitleArray) {
        super(supportFragmentManager);
        this.tabTitleArray = tabTitleArray;
    }

    @Override
    public Fragment getItem(int position) {
        return CouponListFragment.getInstance(position);
    }

    @Override
    public int getCount() {
        return tabTitleArray.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index within the array, so position 3 with three titles maps back
        // to the first title.
        return tabTitleArray[position % tabTitleArray.length];
    }
}
