/*
 * Assigns the photo and delete image views of a RatingPhotoHolder from source, and nulls them
 * again in unbind, which throws IllegalStateException if repeated.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class RatingPhotoHolder_ViewBinding<T extends RatingPhotoHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RatingPhotoHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must resolve to ImageView instances under source, or construction fails with an
    // error naming the field.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPhoto = null;
    target.imgDelete = null;

    this.target = null;
  }
}
