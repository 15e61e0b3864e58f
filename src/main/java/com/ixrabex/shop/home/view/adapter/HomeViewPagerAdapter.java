/*
 * Supplies the home ViewPager with one page per channel. The page count and tab titles come from
 * the channel list, while the pages come from a separate fragment list matched by index. Callers
 * must set both lists in the same order before the pager reads them.
 */
package com.ixrabex.shop.home.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixrabex.shop.home.model.bean.ChannelVo;
import com.ixrabex.shop.home.view.fragment.HomeBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<ChannelVo.ChannelListBean> channels = new ArrayList<>();
    private List<HomeBaseFragment> fragments = new ArrayList<>();

    public HomeViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setChannels(List<ChannelVo.ChannelListBean> channels) {
        this.channels = channels;
    }

    public List<ChannelVo.ChannelListBean> getChannels() {
        return channels;
    }

    @Override
    public Fragment getItem(int position) {
        // Looks up the position directly in fragments, so fragments needs at least as many entries
        // as channels.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position % channels.size()).getChannelName();
    }

    public List<HomeBaseFragment> getFragments() {
        return fragments;
    }

    public void setFragments(List<HomeBaseFragment> fragments) {
        this.fragments = fragments;
    }
}
