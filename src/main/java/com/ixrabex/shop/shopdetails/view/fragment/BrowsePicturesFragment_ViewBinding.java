/*
 * Binds and releases the fragment's iv field. The constructor finds R.id.iv in the inflated source
 * view as an ImageView, and unbind clears that field and the target reference. unbind works only
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.ixrabex.shop.shopdetails.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class BrowsePicturesFragment_ViewBinding<T extends BrowsePicturesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BrowsePicturesFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife throws if the view is missing, and the quoted text names the field in that
    // error.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;

    this.target = null;
  }
}
