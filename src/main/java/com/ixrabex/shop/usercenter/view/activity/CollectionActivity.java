/*
 * Shows a collection screen with two tabs, product collections and shop collections, sharing one
 * frame layout. changeFragment creates fragments lazily and tags them with their index, so after a
 * recreation initViews finds the existing ones by tag and only shows or hides them. Tab clicks
 * switch both the fragment and the tab indicators. onActivityResult asks each fragment whether a
 * collection operation happened and refreshes it if so.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.view.fragment.CollectionProductFragment;
import com.ixrabex.shop.usercenter.view.fragment.CollectionShopFragment;

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.text_goods)
    TextView textGoods;
    @BindView(R.id.text_shop)
    TextView textShop;
    @BindView(R.id.fl_colllection)
    FrameLayout flColllection;
    @BindView(R.id.view_goods)
    View viewGoods;
    @BindView(R.id.view_shop)
    View viewShop;

    private FragmentManager mFragmentManager;
    /**
     * Index 0 holds the product fragment and index 1 the shop fragment; the index doubles as the
     * fragment tag.
     */
    private Fragment[] fragments = new Fragment[2];

    //商品收藏刷新
    private CollectionProductFragment collectionProductFragment;
    //店铺收藏刷新
    private CollectionShopFragment collectionShopFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        mFragmentManager = getSupportFragmentManager();
        for (int i = 0; i < fragments.length; i++) {
            // On a fresh start both lookups return null; after a recreation they return the
            // fragments the manager restored, which prevents adding a second copy.
            fragments[i] = mFragmentManager.findFragmentByTag(String.valueOf(i));
        }
        // The product tab's fragment is shown first; this call does not touch the tab text or
        // indicator views, which only clicks change.
        changeFragment(0);
    }

    private void changeFragment(int index) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // A fragment is created and added only the first time its index is requested; later calls
        // reuse it.
        if (fragments[index] == null) {
            switch (index) {
                case 0:
                    fragments[index] = new CollectionProductFragment();
                    break;
                case 1:
                    fragments[index] = new CollectionShopFragment();
                    break;
            }
            transaction.add(R.id.fl_colllection, fragments[index], String.valueOf(index));
        }
        // Only the requested fragment is shown and every other existing one is hidden, so
        // switching tabs keeps each fragment's state instead of replacing it.
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[index]);
            } else {
                if (fragments[i] != null) {
                    transaction.hide(fragments[i]);
                }
            }
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved, at
        // the cost of the change being lost if the activity is restored from that state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_collection;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }


    @OnClick({R.id.iv_back, R.id.text_goods, R.id.text_shop})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.text_goods:
                changeFragment(0);
                // The selected tab is disabled so it cannot be clicked again, and its indicator is
                // shown while the other is made invisible, keeping its layout space.
                textGoods.setEnabled(false);
                textShop.setEnabled(true);
                viewGoods.setVisibility(View.VISIBLE);
                viewShop.setVisibility(View.INVISIBLE);
                break;
            case R.id.text_shop:
                changeFragment(1);
                textGoods.setEnabled(true);
                textShop.setEnabled(false);
                viewGoods.setVisibility(View.INVISIBLE);
                viewShop.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The typed references are filled lazily from the array, so a fragment that was never
        // created stays null and is skipped.
        if (collectionProductFragment == null && fragments[0] instanceof CollectionProductFragment) {
            collectionProductFragment = (CollectionProductFragment)fragments[0];
        }
        if(collectionShopFragment ==null && fragments[1] instanceof CollectionShopFragment) {
            collectionShopFragment = (CollectionShopFragment)fragments[1];
        }

        // A fragment is refreshed only if it reports a collection operation; this check runs for
        // any request code and result.
        if(collectionProductFragment !=null && collectionProductFragment.isOperationCollection()) {
            collectionProductFragment.refresh();
        }
        if(collectionShopFragment !=null && collectionShopFragment.isOperationCollection()) {
            collectionShopFragment.refresh();
        }
    }
}
