/*
 * ButterKnife binding for the row holder: the constructor looks up three TextViews and one
 * ImageView by id in the source view and stores them in the holder's public fields, and unbind
 * clears the same four fields before dropping the holder.
 */
package com.ixrabex.shop.myspace.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class MySpaceItemHolder_ViewBinding<T extends MySpaceItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MySpaceItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so the row layout must contain every one of these ids with the
    // matching view type; the quoted field name goes into the error otherwise.
    target.detailName = Utils.findRequiredViewAsType(source, R.id.item_myspace_detail_name, "field 'detailName'", TextView.class);
    target.detailAmount = Utils.findRequiredViewAsType(source, R.id.item_myspace_amount, "field 'detailAmount'", TextView.class);
    target.detailDate = Utils.findRequiredViewAsType(source, R.id.item_myspace_date, "field 'detailDate'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.my_space_avatar, "field 'userAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would otherwise look like a normal clear of
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.detailName = null;
    target.detailAmount = null;
    target.detailDate = null;
    target.userAvatar = null;

    // Clearing target last is what makes the null check above reject a second call.
    this.target = null;
  }
}
