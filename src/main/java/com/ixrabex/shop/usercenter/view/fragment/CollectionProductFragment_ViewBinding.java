/*
 * Connects CollectionProductFragment's two view fields to the views with ids rv_collection and
 * refresh_product under the given root, and clears them again. findRequiredViewAsType fails if
 * either view is missing or has the wrong type.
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

public class CollectionProductFragment_ViewBinding<T extends CollectionProductFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionProductFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rvCollection'", ItemDeleteRecyclerView.class);
    target.refreshProduct = Utils.findRequiredViewAsType(source, R.id.refresh_product, "field 'refreshProduct'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second unbind throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCollection = null;
    target.refreshProduct = null;

    this.target = null;
  }
}
