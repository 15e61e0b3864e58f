/*
 * Binds CollectionActivity's tab views, content frame and indicators, and routes clicks on the two
 * tabs and the back button to onViewClick. unbind clears all of it and may run only once.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
  protected T target;

  private View textGoodsView;

  private View textShopView;

  private View backView;

  @UiThread
  public CollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_goods, "field 'textGoods' and method 'onViewClick'");
    target.textGoods = Utils.castView(view, R.id.text_goods, "field 'textGoods'", TextView.class);
    textGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_shop, "field 'textShop' and method 'onViewClick'");
    target.textShop = Utils.castView(view, R.id.text_shop, "field 'textShop'", TextView.class);
    textShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.flColllection = Utils.findRequiredViewAsType(source, R.id.fl_colllection, "field 'flColllection'", FrameLayout.class);
    target.viewGoods = Utils.findRequiredView(source, R.id.view_goods, "field 'viewGoods'");
    target.viewShop = Utils.findRequiredView(source, R.id.view_shop, "field 'viewShop'");
    // The back button has no field in the activity, so only this binding holds the view, which
    // lets unbind remove its listener.
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textGoods = null;
    target.textShop = null;
    target.flColllection = null;
    target.viewGoods = null;
    target.viewShop = null;

    // Listeners are detached through the stored views, including the back view that the activity
    // never held.
    textGoodsView.setOnClickListener(null);
    textGoodsView = null;
    textShopView.setOnClickListener(null);
    textShopView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
