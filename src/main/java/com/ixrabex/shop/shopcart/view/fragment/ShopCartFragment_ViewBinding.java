/*
 * Connects ShopCartFragment to its layout. The constructor looks up each bound view by id into the
 * fragment's fields and routes clicks on the checkout and delete buttons to onViewClicked through
 * debouncing listeners. unbind reverses this by clearing the fields and both listeners, and
 * calling it a second time throws.
 */
package com.ixrabex.shop.shopcart.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.quademex.views.recyclerview.ItemDeleteRecyclerView;

import com.ixrabex.shop.R;

public class ShopCartFragment_ViewBinding<T extends ShopCartFragment> implements Unbinder {
  /**
   * Non-null until unbind; a null target means the bindings were already cleared.
   */
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View settlementView;

  private View deleteView;

  @UiThread
  public ShopCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name if the id is missing from the layout, so a
    // layout mismatch surfaces at bind time.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ItemDeleteRecyclerView.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_checkall, "field 'cbCheckAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    settlementView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // start checkout or open the delete dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlSettlement = Utils.findRequiredViewAsType(source, R.id.rl_settlement, "field 'rlSettlement'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.cbCheckAll = null;
    target.tvSettlement = null;
    target.rlSettlement = null;
    target.tvDelete = null;
    target.rlDelete = null;
    target.tvTotalPrice = null;
    target.tvCouponPrice = null;
    target.refresh = null;
    target.llBottom = null;

    // Removing the listeners stops the views from calling back into the fragment.
    settlementView.setOnClickListener(null);
    settlementView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
