/*
 * Shows one image in a fragment that has no title bar. createFragment stores the URL in the
 * arguments bundle under "imageUrl", and onActivityCreated reads it back and passes it, with the
 * bound ImageView, to GlideUtils. Create instances only through createFragment, because
 * getArguments() returns null when no bundle was set.
 */
package com.ixrabex.shop.shopdetails.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;

import cn.com.quademex.base.BaseFragment;
import cn.com.quademex.utils.glide.GlideUtils;

import com.ixrabex.shop.R;

public class BrowsePicturesFragment extends BaseFragment {


    @BindView(R.id.iv)
    ImageView iv;


    String imageUrl;

    /**
     * Keeping the URL in the arguments rather than in a field lets Android hand it back when it
     * recreates the fragment.
     */
    public static BrowsePicturesFragment createFragment(String imgUrl) {
        BrowsePicturesFragment fragment = new BrowsePicturesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", imgUrl);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The key must match the one written in createFragment exactly.
        imageUrl = getArguments().getString("imageUrl");
        GlideUtils.loadImage(getActivity().getApplication(),iv,imageUrl);
    }

    @Override
    protected int layoutID() {
        return R.layout.fragment_browse_picturres;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }
}
