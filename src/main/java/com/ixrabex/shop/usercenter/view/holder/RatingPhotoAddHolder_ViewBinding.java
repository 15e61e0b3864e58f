/*
 * Sets and clears the one image field of a RatingPhotoAddHolder; unbind may run only once before
 * it throws.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class RatingPhotoAddHolder_ViewBinding<T extends RatingPhotoAddHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RatingPhotoAddHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if source has no ImageView under img_add.
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAdd = null;

    this.target = null;
  }
}
