/*
 * Connects SelectBankCardActivity's cardListRv to the ItemDeleteRecyclerView with id card_list_rv
 * inside the source view, and fails if that view is missing or has another type. unbind sets the
 * field and the target to null, so a second unbind throws IllegalStateException.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.quademex.views.recyclerview.ItemDeleteRecyclerView;

import com.ixrabex.shop.R;

public class SelectBankCardActivity_ViewBinding<T extends SelectBankCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectBankCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.cardListRv = Utils.findRequiredViewAsType(source, R.id.card_list_rv, "field 'cardListRv'", ItemDeleteRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardListRv = null;

    this.target = null;
  }
}
