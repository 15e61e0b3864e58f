/*
 * Binds WithDrawSuccessActivity's four text-view fields by id and routes confirm clicks to its
 * OnViewClick. unbind nulls those fields and detaches the listener.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class WithDrawSuccessActivity_ViewBinding<T extends WithDrawSuccessActivity> implements Unbinder {
  protected T target;

  private View confirmView;

  @UiThread
  public WithDrawSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.bankInfoTv = Utils.findRequiredViewAsType(source, R.id.bank_info, "field 'bankInfoTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.withdraw_amount, "field 'amountTv'", TextView.class);
    target.payFeeTv = Utils.findRequiredViewAsType(source, R.id.withdraw_success_payfee, "field 'payFeeTv'", TextView.class);
    target.actualAmountTv = Utils.findRequiredViewAsType(source, R.id.withdraw_actual_amount, "field 'actualAmountTv'", TextView.class);
    // Confirm is bound only for its click method, so it is kept here rather than in a field of the
    // activity.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'OnViewClick'");
    confirmView = view;
    // The click is debounced before it calls OnViewClick, so a quick double tap finishes only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankInfoTv = null;
    target.amountTv = null;
    target.payFeeTv = null;
    target.actualAmountTv = null;

    // Removing the listener drops the captured reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
