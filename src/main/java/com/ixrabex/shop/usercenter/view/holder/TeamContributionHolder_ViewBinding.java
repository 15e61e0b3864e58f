/*
 * Connects a TeamContributionHolder to its item layout: the constructor finds the round avatar
 * image and two text views in the given root view by id and stores them on the holder, and unbind
 * clears those fields again. Build the binding before the fields are used; unbind works only once.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.quademex.views.CircleImageView;

import com.ixrabex.shop.R;

public class TeamContributionHolder_ViewBinding<T extends TeamContributionHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TeamContributionHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.clHeader = Utils.findRequiredViewAsType(source, R.id.cl_header, "field 'clHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSingleContribution = Utils.findRequiredViewAsType(source, R.id.tv_single_contribution, "field 'tvSingleContribution'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already nulled and fails here instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clHeader = null;
    target.tvName = null;
    target.tvSingleContribution = null;

    this.target = null;
  }
}
