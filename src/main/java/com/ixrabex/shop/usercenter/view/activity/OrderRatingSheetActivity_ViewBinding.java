/*
 * Binds the rating sheet activity's single RecyclerView field from the source view and clears it
 * in unbind. A second unbind throws because the target has already been dropped.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class OrderRatingSheetActivity_ViewBinding<T extends OrderRatingSheetActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderRatingSheetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the source has no rv_order_ratingsheet view or that view is not a RecyclerView.
    target.rvOrderRatingsheet = Utils.findRequiredViewAsType(source, R.id.rv_order_ratingsheet, "field 'rvOrderRatingsheet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvOrderRatingsheet = null;

    // Dropping the target makes any later unbind call fail its null check.
    this.target = null;
  }
}
