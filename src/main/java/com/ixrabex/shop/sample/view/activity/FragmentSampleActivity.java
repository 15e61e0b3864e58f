/*
 * Screen with no title bar whose content is a single SampleFragment. The layout comes from
 * layoutID, and onCreate places the fragment into that layout's R.id.rl container.
 */
package com.ixrabex.shop.sample.view.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import cn.com.quademex.base.BaseActivity;

import com.ixrabex.shop.R;
import com.ixrabex.shop.sample.view.fragment.SampleFragment;

public class FragmentSampleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate doesn't check savedInstanceState, so a new fragment is created and swapped in
        // on every creation, including after the activity is recreated.
        SampleFragment sampleFragment = new SampleFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace needs R.id.rl to be in the activity's view hierarchy when the transaction runs.
        // It removes any fragment already in that container first.
        ft.replace(R.id.rl, sampleFragment);
        // Unlike commit(), this doesn't throw if the state is already saved. The cost is that the
        // transaction can be dropped on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * 是否需要显示titlebar
     */
    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    /**
     * 加载Activity布局
     */
    @Override
    protected int layoutID() {
        return R.layout.activity_fragment_sample;
    }
}
