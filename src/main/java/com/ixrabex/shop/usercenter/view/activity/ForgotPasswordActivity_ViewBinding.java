/*
 * Connects only the submit click of ForgotPasswordActivity and sets no view fields, so unbind just
 * removes that listener and throws if called a second time.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> implements Unbinder {
  protected T target;

  private View submitView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks text_submit; the listener ignores repeated clicks that
    // arrive before the previous one is handled, then calls onViewClick.
    submitView = Utils.findRequiredView(source, R.id.text_submit, "method 'onViewClick'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
