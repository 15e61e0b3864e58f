/*
 * Wires SelectCouponActivity's views and clicks: it looks up required views by id, assigns the
 * recyclerView and llLookall fields, and attaches debouncing click listeners. The look-all bar
 * goes to onViewClicked, and the confirm and rule buttons both go to onViewClick, which switches
 * on the view id. The clicked views are kept so unbind can detach their listeners and clear the
 * activity's fields.
 */
package com.ixrabex.shop.order.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class SelectCouponActivity_ViewBinding<T extends SelectCouponActivity> implements Unbinder {
  protected T target;

  private View lookAllView;

  private View confirmView;

  private View ruleView;

  @UiThread
  public SelectCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView and its typed variants throw when the id is absent from the layout or has
    // the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_select_rv, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_lookall, "field 'llLookall' and method 'onViewClicked'");
    target.llLookall = Utils.castView(view, R.id.ll_lookall, "field 'llLookall'", LinearLayout.class);
    lookAllView = view;
    // DebouncingOnClickListener drops a click that lands while a previous click is still being
    // handled, so one tap cannot fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_confirm, "method 'onViewClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_select_rule, "method 'onViewClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.llLookall = null;

    // Listeners are removed before the references are dropped so the views no longer hold
    // callbacks into the activity.
    lookAllView.setOnClickListener(null);
    lookAllView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;

    this.target = null;
  }
}
