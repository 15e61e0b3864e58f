/*
 * Wires WithdrawActivity's views and clicks: the constructor finds each view by id in source,
 * casts it into the target's field, and routes clicks on the bank selector and the next-step
 * button to onViewClick through debouncing listeners. The two clickable views are kept so unbind
 * can detach their listeners. unbind sets all six view fields and the target to null, and a second
 * call throws IllegalStateException.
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

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  private View selectBankView;

  private View nextStepView;

  @UiThread
  public WithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names when the id is absent, so each
    // id must exist in the layout passed as source.
    view = Utils.findRequiredView(source, R.id.withdraw_select_bank, "field 'selectBank' and method 'onViewClick'");
    target.selectBank = Utils.castView(view, R.id.withdraw_select_bank, "field 'selectBank'", TextView.class);
    selectBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_next_step, "field 'nextStep' and method 'onViewClick'");
    target.nextStep = Utils.castView(view, R.id.withdraw_next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.petIv = Utils.findRequiredViewAsType(source, R.id.withdraw_pet_iv, "field 'petIv'", ImageView.class);
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.withdraw_amount_et, "field 'amountEt'", EditText.class);
    target.canWithDrawAmountTv = Utils.findRequiredViewAsType(source, R.id.withdraw_remain_amount, "field 'canWithDrawAmountTv'", TextView.class);
    target.withdrawTips = Utils.findRequiredViewAsType(source, R.id.withdraw_tips, "field 'withdrawTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectBank = null;
    target.nextStep = null;
    target.petIv = null;
    target.amountEt = null;
    target.canWithDrawAmountTv = null;
    target.withdrawTips = null;

    // Detaching the listeners drops their references to target.
    selectBankView.setOnClickListener(null);
    selectBankView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;

    this.target = null;
  }
}
