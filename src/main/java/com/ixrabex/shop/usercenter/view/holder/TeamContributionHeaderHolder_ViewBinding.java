/*
 * Sets the one TextView field of a TeamContributionHeaderHolder from source and clears it on
 * unbind.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class TeamContributionHeaderHolder_ViewBinding<T extends TeamContributionHeaderHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TeamContributionHeaderHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails immediately if source has no TextView with id tv_all_contribution.
    target.tvAllContribution = Utils.findRequiredViewAsType(source, R.id.tv_all_contribution, "field 'tvAllContribution'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAllContribution = null;

    this.target = null;
  }
}
