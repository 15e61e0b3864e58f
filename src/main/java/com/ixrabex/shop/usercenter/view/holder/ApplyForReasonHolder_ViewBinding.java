/*
 * Wires the reason text view into an ApplyForReasonHolder when constructed and clears that field
 * again on unbind, keeping the holder as target between the two calls.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class ApplyForReasonHolder_ViewBinding<T extends ApplyForReasonHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ApplyForReasonHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the item view has no child with this id or that child is not a
    // TextView.
    target.textReason = Utils.findRequiredViewAsType(source, R.id.text_reason, "field 'textReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textReason = null;

    this.target = null;
  }
}
