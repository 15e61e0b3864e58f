/*
 * Hosts the cart fragment declared in the activity layout and hides the activity's own title bar.
 * After the fragment's view is laid out, it asks the fragment to show its left title control.
 */
package com.ixrabex.shop.shopcart.view.activity;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import cn.com.quademex.base.BaseActivity;

import com.ixrabex.shop.R;
import com.ixrabex.shop.shopcart.view.fragment.ShopCartFragment;

/**
 * 购物车
 */
public class ShopCartActivity extends BaseActivity {

    ShopCartFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        fragment = (ShopCartFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The layout listener is registered only if the fragment already has a view at this point;
        // otherwise showTitleLleft is not called from here.
        if (fragment.getView() != null) {
            fragment.getView().getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removing the listener first makes the title setup run once, on the
                            // first layout pass, and not on every later one.
                            fragment.getView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            //设置显示标题左边的标题控件
                            fragment.showTitleLleft();
                        }
                    });
        }
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_shopcart;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

}
