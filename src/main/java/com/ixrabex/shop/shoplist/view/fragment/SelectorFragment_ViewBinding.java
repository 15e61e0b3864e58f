/*
 * Fills SelectorFragment's psPrice and rg fields from a root view and later sets them to null. The
 * constructor must run before the fragment uses either field, and unbind may be called only once.
 */
package com.ixrabex.shop.shoplist.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.quademex.views.PriceSortView;

import com.ixrabex.shop.R;

public class SelectorFragment_ViewBinding<T extends SelectorFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectorFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.psPrice = Utils.findRequiredViewAsType(source, R.id.ps_price, "field 'psPrice'", PriceSortView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.psPrice = null;
    target.rg = null;

    this.target = null;
  }
}
