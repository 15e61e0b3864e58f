/*
 * Shows the activity_fragment_sample layout under a visible title bar, and sets the title text
 * after the base onActivityCreated has run.
 */
package com.ixrabex.shop.sample.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.com.quademex.base.BaseFragment;

import com.ixrabex.shop.R;

public class SampleFragment extends BaseFragment {

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitle("Fragment示例");
	}

	@Override
	protected int layoutID() {
		return R.layout.activity_fragment_sample;
	}

	@Override
	protected boolean isShowTitleBar() {
		return true;
	}

}
