/*
 * A ButterKnife binder that assigns the activity's recycler, description text and refresh layout
 * from the source view, and clears all three on unbind.
 */
package com.ixrabex.shop.shopcart.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class ShopCartPromotionActivity_ViewBinding<T extends ShopCartPromotionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCartPromotionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing or has another type, and names the
    // field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.promotion_rv, "field 'recyclerView'", RecyclerView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.refreshPpromotion = Utils.findRequiredViewAsType(source, R.id.refresh_ppromotion, "field 'refreshPpromotion'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvDes = null;
    target.refreshPpromotion = null;

    this.target = null;
  }
}
