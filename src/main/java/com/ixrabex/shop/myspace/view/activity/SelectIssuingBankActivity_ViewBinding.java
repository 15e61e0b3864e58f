/*
 * Connects SelectIssuingBankActivity's bankListRv to the RecyclerView with id bank_list_rv inside
 * the source view, and fails if that view is missing or has another type. unbind sets the field
 * and the target to null, so a second unbind throws IllegalStateException.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class SelectIssuingBankActivity_ViewBinding<T extends SelectIssuingBankActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectIssuingBankActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bankListRv = Utils.findRequiredViewAsType(source, R.id.bank_list_rv, "field 'bankListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankListRv = null;

    this.target = null;
  }
}
