/*
 * Wires a GreenDaoAdapter.ViewHolder to its row view. The constructor looks up the three TextViews
 * by id and stores them on the holder, and unbind clears them again.
 */
package com.ixrabex.shop.sample.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class GreenDaoAdapter$ViewHolder_ViewBinding<T extends GreenDaoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GreenDaoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent, naming the quoted field in its message.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvId = null;
    target.tvUsername = null;
    target.tvNickname = null;

    this.target = null;
  }
}
