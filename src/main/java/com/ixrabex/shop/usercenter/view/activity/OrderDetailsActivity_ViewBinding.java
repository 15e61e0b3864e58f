/*
 * Looks up each view the order details screen uses inside a source view and stores it into the
 * matching field of the target activity. It also attaches a debounced click listener to the copy
 * text view that calls the activity's onViewClicked. The constructor must run before the activity
 * reads any of those fields. unbind reverses the work: it nulls each field, detaches the listener
 * and drops the target, so a second call fails.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The activity has no field for the copy view, so it is kept here only so unbind can remove its
   * listener.
   */
  private View textCopyView;

  /**
   * Butter Knife's findRequired helpers throw IllegalStateException, with the quoted field or
   * method text in the message, when an id is absent from source or the view has the wrong type.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for views that only need a click listener and no field on the activity.
    View view;
    target.rvOrderDetails = Utils.findRequiredViewAsType(source, R.id.rv_order_details, "field 'rvOrderDetails'", RecyclerView.class);
    target.textOrderState = Utils.findRequiredViewAsType(source, R.id.text_order_state, "field 'textOrderState'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.rvHeder = Utils.findRequiredViewAsType(source, R.id.rv_heder, "field 'rvHeder'", RelativeLayout.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    target.textCoupon = Utils.findRequiredViewAsType(source, R.id.text_coupon, "field 'textCoupon'", TextView.class);
    target.textShipping = Utils.findRequiredViewAsType(source, R.id.text_shipping, "field 'textShipping'", TextView.class);
    target.textAll = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'textAll'", TextView.class);
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
    target.textAddTime = Utils.findRequiredViewAsType(source, R.id.text_add_time, "field 'textAddTime'", TextView.class);
    target.textMode = Utils.findRequiredViewAsType(source, R.id.text_mode, "field 'textMode'", TextView.class);
    target.textDispatching = Utils.findRequiredViewAsType(source, R.id.text_dispatching, "field 'textDispatching'", TextView.class);
    target.textTimeOption = Utils.findRequiredViewAsType(source, R.id.text_time_option, "field 'textTimeOption'", TextView.class);
    target.textInvoice = Utils.findRequiredViewAsType(source, R.id.text_invoice, "field 'textInvoice'", TextView.class);
    target.textResultRight = Utils.findRequiredViewAsType(source, R.id.text_result_right, "field 'textResultRight'", TextView.class);
    target.textResultLeft = Utils.findRequiredViewAsType(source, R.id.text_result_left, "field 'textResultLeft'", TextView.class);
    target.imgOrderStatue = Utils.findRequiredViewAsType(source, R.id.img_order_statue, "field 'imgOrderStatue'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.textPaidNormal = Utils.findRequiredViewAsType(source, R.id.text_paid_normal, "field 'textPaidNormal'", TextView.class);
    target.textPaid = Utils.findRequiredViewAsType(source, R.id.text_paid, "field 'textPaid'", TextView.class);
    target.textCutprice = Utils.findRequiredViewAsType(source, R.id.text_cutprice, "field 'textCutprice'", TextView.class);
    target.textPValue = Utils.findRequiredViewAsType(source, R.id.text_p_value, "field 'textPValue'", TextView.class);
    target.textBValue = Utils.findRequiredViewAsType(source, R.id.text_b_value, "field 'textBValue'", TextView.class);
    target.rlPValue = Utils.findRequiredViewAsType(source, R.id.rl_p_value, "field 'rlPValue'", RelativeLayout.class);
    target.rlBValue = Utils.findRequiredViewAsType(source, R.id.rl_b_value, "field 'rlBValue'", RelativeLayout.class);
    // The description text names the handler method so a missing text_copy view produces a
    // readable error.
    view = Utils.findRequiredView(source, R.id.text_copy, "method 'onViewClicked'");
    textCopyView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the main thread has
    // finished handling the previous one, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target parameter is final so this anonymous class can capture it; onViewClicked here
        // takes no view argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the activity drop its references to the view hierarchy once
    // bindings are cleared.
    target.rvOrderDetails = null;
    target.textOrderState = null;
    target.textTime = null;
    target.rvHeder = null;
    target.textName = null;
    target.textPhone = null;
    target.textAddress = null;
    target.textAmount = null;
    target.textCoupon = null;
    target.textShipping = null;
    target.textAll = null;
    target.textId = null;
    target.textAddTime = null;
    target.textMode = null;
    target.textDispatching = null;
    target.textTimeOption = null;
    target.textInvoice = null;
    target.textResultRight = null;
    target.textResultLeft = null;
    target.imgOrderStatue = null;
    target.rlBottom = null;
    target.textPaidNormal = null;
    target.textPaid = null;
    target.textCutprice = null;
    target.textPValue = null;
    target.textBValue = null;
    target.rlPValue = null;
    target.rlBValue = null;

    // The listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    textCopyView.setOnClickListener(null);
    textCopyView = null;

    // Marks the binding as cleared so a later unbind throws instead of running on stale views.
    this.target = null;
  }
}
