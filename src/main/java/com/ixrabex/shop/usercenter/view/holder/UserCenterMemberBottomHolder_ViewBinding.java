/*
 * Binds the member bottom row. The constructor finds the image, text and frame-layout views in the
 * source view by id and writes them into the holder, and unbind nulls them along with the held
 * target.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class UserCenterMemberBottomHolder_ViewBinding<T extends UserCenterMemberBottomHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserCenterMemberBottomHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, and names the
    // field in the message.
    target.imgMyspaceTop = Utils.findRequiredViewAsType(source, R.id.img_myspace_top, "field 'imgMyspaceTop'", ImageView.class);
    target.tvMemberMyspace = Utils.findRequiredViewAsType(source, R.id.tv_member_myspace, "field 'tvMemberMyspace'", TextView.class);
    target.flMyspace = Utils.findRequiredViewAsType(source, R.id.fl_myspace, "field 'flMyspace'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgMyspaceTop = null;
    target.tvMemberMyspace = null;
    target.flMyspace = null;

    this.target = null;
  }
}
