/*
 * Finds the bottom row's text view and linear layout in the source view and stores them on the
 * holder, failing at once if either id is missing or has another view type. unbind nulls both
 * fields and the stored holder, so a second call throws.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class UserCenterBottomHolder_ViewBinding<T extends UserCenterBottomHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserCenterBottomHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBottom = null;
    target.llBottom = null;

    this.target = null;
  }
}
