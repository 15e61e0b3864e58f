/*
 * Connects CollectionShopFragment's rvShop and refreshShop fields to the views with ids rv_shop
 * and refresh_shop under the given root, and clears them again on unbind. A missing view or one of
 * the wrong type makes findRequiredViewAsType fail.
 */
package com.ixrabex.shop.usercenter.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.quademex.views.recyclerview.ItemDeleteRecyclerView;

import com.ixrabex.shop.R;

public class CollectionShopFragment_ViewBinding<T extends CollectionShopFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionShopFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", ItemDeleteRecyclerView.class);
    target.refreshShop = Utils.findRequiredViewAsType(source, R.id.refresh_shop, "field 'refreshShop'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls target at its end, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvShop = null;
    target.refreshShop = null;

    this.target = null;
  }
}
