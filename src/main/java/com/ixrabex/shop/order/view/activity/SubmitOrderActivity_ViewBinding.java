/*
 * Binds SubmitOrderActivity's views using the ButterKnife library. The constructor looks up four
 * views in the source view, stores them on the activity, and routes taps on the submit button to
 * onViewClick. unbind reverses all of this. Every lookup is required, so a layout missing one of
 * these ids fails the binding instead of leaving a null field on the activity.
 */
package com.ixrabex.shop.order.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class SubmitOrderActivity_ViewBinding<T extends SubmitOrderActivity> implements Unbinder {
  protected T target;

  /**
   * This reference is kept apart from target.submitOrder so unbind can still clear the click
   * listener after the activity's field has been nulled.
   */
  private View submitOrderView;

  @UiThread
  public SubmitOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.storeRv = Utils.findRequiredViewAsType(source, R.id.order_submit_store_rv, "field 'storeRv'", RecyclerView.class);
    target.actualPay = Utils.findRequiredViewAsType(source, R.id.order_submit_actually_paid, "field 'actualPay'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.order_submit_the_order, "field 'submitOrder' and method 'onViewClick'");
    target.submitOrder = Utils.castView(view, R.id.order_submit_the_order, "field 'submitOrder'", TextView.class);
    submitOrderView = view;
    // The debouncing listener drops a rapid second tap, so a double tap calls onViewClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick();
      }
    });
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, so each binding must be unbound exactly once. Nulling the
    // fields and the listener below stops them from holding the activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.storeRv = null;
    target.actualPay = null;
    target.submitOrder = null;
    target.bottomView = null;

    submitOrderView.setOnClickListener(null);
    submitOrderView = null;

    this.target = null;
  }
}
