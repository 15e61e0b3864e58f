/*
 * Connects NothingOrderFragment's rvNothingOrder field to the RecyclerView with id
 * rv_nothing_order under the given root, and nulls it on unbind. Unbinding a second time throws
 * IllegalStateException.
 */
package com.ixrabex.shop.usercenter.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class NothingOrderFragment_ViewBinding<T extends NothingOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NothingOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvNothingOrder = Utils.findRequiredViewAsType(source, R.id.rv_nothing_order, "field 'rvNothingOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvNothingOrder = null;

    this.target = null;
  }
}
