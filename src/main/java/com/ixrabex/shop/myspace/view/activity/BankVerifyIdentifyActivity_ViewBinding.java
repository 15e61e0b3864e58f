/*
 * Binds the verify screen's views by id into the activity's fields. Clicks on the bank, get-code
 * and next views are routed to onViewClick, with the clicked view passed in so its switch can tell
 * them apart. The three clickable views are kept in fields so unbind can detach their listeners.
 * unbind nulls every field and the target, so a second call throws IllegalStateException.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class BankVerifyIdentifyActivity_ViewBinding<T extends BankVerifyIdentifyActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is held here only so unbind can remove its listener.
   */
  private View selectedBankView;

  private View sendSmsCodeView;

  private View verifyNextView;

  @UiThread
  public BankVerifyIdentifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type. The quoted field name is used in that error message.
    target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.bank_verify_phone_number, "field 'phoneNumEt'", EditText.class);
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.bank_verify_sms_code, "field 'smsCode'", EditText.class);
    // The view is looked up once, then cast for the field and used for the listener, so both refer
    // to the same widget.
    view = Utils.findRequiredView(source, R.id.bank_verify_selected_bank, "field 'selectedBank' and method 'onViewClick'");
    target.selectedBank = Utils.castView(view, R.id.bank_verify_selected_bank, "field 'selectedBank'", TextView.class);
    selectedBankView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_verify_get_code, "field 'sendSmsCode' and method 'onViewClick'");
    target.sendSmsCode = Utils.castView(view, R.id.bank_verify_get_code, "field 'sendSmsCode'", TextView.class);
    sendSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.errMsgTv = Utils.findRequiredViewAsType(source, R.id.bank_verify_error_msg, "field 'errMsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_verify_next, "field 'verifyNext' and method 'onViewClick'");
    target.verifyNext = Utils.castView(view, R.id.bank_verify_next, "field 'verifyNext'", TextView.class);
    verifyNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.verifyPet = Utils.findRequiredViewAsType(source, R.id.bank_verify_pet_iv, "field 'verifyPet'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks an earlier unbind. Repeating it fails loudly instead of touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneNumEt = null;
    target.smsCode = null;
    target.selectedBank = null;
    target.sendSmsCode = null;
    target.errMsgTv = null;
    target.verifyNext = null;
    target.verifyPet = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    selectedBankView.setOnClickListener(null);
    selectedBankView = null;
    sendSmsCodeView.setOnClickListener(null);
    sendSmsCodeView = null;
    verifyNextView.setOnClickListener(null);
    verifyNextView = null;

    this.target = null;
  }
}
