/*
 * ButterKnife binding for CouponsForGoodsActivity: the constructor looks up the three required
 * views in the source view and assigns them to the activity's fields, and unbind clears them. The
 * lookups fail if an id is missing or its view has the wrong type, and unbind may run only once.
 */
package com.ixrabex.shop.coupons.view.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class CouponsForGoodsActivity_ViewBinding<T extends CouponsForGoodsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CouponsForGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.promotion_rv, "field 'recyclerView'", RecyclerView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.refreshPpromotion = Utils.findRequiredViewAsType(source, R.id.refresh_ppromotion, "field 'refreshPpromotion'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvDes = null;
    target.refreshPpromotion = null;

    // Dropping the target is what marks these bindings as cleared.
    this.target = null;
  }
}
