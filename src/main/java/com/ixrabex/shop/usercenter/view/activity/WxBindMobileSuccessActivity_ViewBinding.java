/*
 * Binds the success screen's mobile-number text to mobileTv and sends taps on the complete button
 * to onViewClick; unbind reverses both and may run only once.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class WxBindMobileSuccessActivity_ViewBinding<T extends WxBindMobileSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept because the complete button has no target field, yet unbind must still remove its
   * listener.
   */
  private View viewBindMobileSuccessComplete;

  @UiThread
  public WxBindMobileSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.wx_bind_success_mobile, "field 'mobileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_mobile_success_complete, "method 'onViewClick'");
    viewBindMobileSuccessComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClick takes no arguments, so the clicked view is not passed on.
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mobileTv = null;

    viewBindMobileSuccessComplete.setOnClickListener(null);
    viewBindMobileSuccessComplete = null;

    this.target = null;
  }
}
