/*
 * Binds the two list views of an order classification fragment: the constructor looks up the
 * recycler view and the swipe-refresh layout in the given root view and stores them on the target,
 * and unbind clears both fields and the target.
 */
package com.ixrabex.shop.usercenter.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class OrderClassificationFragment_ViewBinding<T extends OrderClassificationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderClassificationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.refreshOrder = Utils.findRequiredViewAsType(source, R.id.refresh_order, "field 'refreshOrder'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so any second call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rvOrder = null;
    target.refreshOrder = null;

    this.target = null;
  }
}
