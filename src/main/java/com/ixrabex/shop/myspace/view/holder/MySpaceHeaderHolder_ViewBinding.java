/*
 * ButterKnife binding for the header holder: the constructor finds both required TextViews in the
 * source view by id and assigns them to the holder's public fields, and unbind nulls those fields
 * and drops its own reference to the holder.
 */
package com.ixrabex.shop.myspace.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class MySpaceHeaderHolder_ViewBinding<T extends MySpaceHeaderHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MySpaceHeaderHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the id is missing or the view is not a
    // TextView.
    target.rcmdParticipation = Utils.findRequiredViewAsType(source, R.id.header_myspace_rcmd_participation, "field 'rcmdParticipation'", TextView.class);
    target.userNumTv = Utils.findRequiredViewAsType(source, R.id.myspace_user_num, "field 'userNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.rcmdParticipation = null;
    target.userNumTv = null;

    this.target = null;
  }
}
