/*
 * Binds NewOrEditAddressActivity's annotated fields to views found by id under the given root, and
 * sends clicks on the province label to onViewClick through a debouncing listener. unbind undoes
 * this by nulling the fields, removing the listener and dropping the target, and a second call
 * throws IllegalStateException.
 */
package com.ixrabex.shop.order.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class NewOrEditAddressActivity_ViewBinding<T extends NewOrEditAddressActivity> implements Unbinder {
  protected T target;

  /**
   * The province view is kept here so unbind can still remove its click listener after the
   * target's field has been nulled.
   */
  private View provinceView;

  @UiThread
  public NewOrEditAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.setDefaultCb = Utils.findRequiredViewAsType(source, R.id.new_address_set_default_cb, "field 'setDefaultCb'", CheckBox.class);
    View view;
    // One lookup serves both the field and the click handler, and the description string names
    // both in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.new_shipping_select_province, "field 'provinceCityInfo' and method 'onViewClick'");
    target.provinceCityInfo = Utils.castView(view, R.id.new_shipping_select_province, "field 'provinceCityInfo'", TextView.class);
    provinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.new_address_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.new_address_mobile, "field 'etMobile'", EditText.class);
    target.etDetailAddr = Utils.findRequiredViewAsType(source, R.id.new_address_detail_addr, "field 'etDetailAddr'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Nulling target at the end of unbind is what makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setDefaultCb = null;
    target.provinceCityInfo = null;
    target.etName = null;
    target.etMobile = null;
    target.etDetailAddr = null;

    provinceView.setOnClickListener(null);
    provinceView = null;

    this.target = null;
  }
}
