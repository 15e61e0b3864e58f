/*
 * Feeds a pager one BrowsePicturesFragment per string in the given image list. Each page's
 * fragment is built from the string at that page's position.
 */
package com.ixrabex.shop.shopdetails.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixrabex.shop.shopdetails.view.fragment.BrowsePicturesFragment;

import java.util.List;

public class BrowsePicturesAdapter extends FragmentPagerAdapter {
	List<String> imageData = null;

	public BrowsePicturesAdapter(FragmentManager fm,List<String> imageData) {
		super(fm);
		this.imageData = imageData;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when no fragment exists yet for the position, which
		// ranges from 0 to getCount() minus 1.
		return BrowsePicturesFragment.createFragment(imageData.get(position));
	}

	@Override
	public int getCount() {
		return imageData.size();
	}
}
