/*
 * Binds ShopListActivity's views by id and routes clicks on the back button, search bar, delete
 * icon and placeholder to onViewClicked. The constructor looks up every view, failing fast if one
 * is missing or has the wrong type. It keeps the four clickable views so unbind can detach their
 * listeners. Clicks pass through DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.ixrabex.shop.shoplist.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.quademex.views.PriceSortView;

import com.ixrabex.shop.R;

public class ShopListActivity_ViewBinding<T extends ShopListActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  protected T target;

  private View ivBackView;

  private View llSearchView;

  private View ivDeleteView;

  /**
   * The placeholder has no activity field, so this is its only reference.
   */
  private View tvPlaceholderView;

  @UiThread
  public ShopListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener: it is found once, cast
    // for the field, then wired.
    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // Bound clicks all reach the one onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.psPrice = Utils.findRequiredViewAsType(source, R.id.ps_price, "field 'psPrice'", PriceSortView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_placeholder, "method 'onViewClicked'");
    tvPlaceholderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields and the listeners drops every reference to the bound views.
    target.refresh = null;
    target.rv = null;
    target.llSearch = null;
    target.ivBack = null;
    target.psPrice = null;
    target.rg = null;
    target.ivDelete = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvPlaceholderView.setOnClickListener(null);
    tvPlaceholderView = null;

    this.target = null;
  }
}
