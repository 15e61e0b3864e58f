/*
 * Wires the eleven views an OrderRatingSheetHeaderHolder needs into its public fields, and later
 * clears them. The constructor looks up each view in source by resource id and stores it on
 * target. unbind then nulls the same fields and drops target, so the constructor must run first
 * and unbind may run only once.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.quademex.views.StarBar;

import com.ixrabex.shop.R;

public class OrderRatingSheetHeaderHolder_ViewBinding<T extends OrderRatingSheetHeaderHolder> implements Unbinder {
  /**
   * Holder whose fields are filled here; it becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  protected T target;

  @UiThread
  public OrderRatingSheetHeaderHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at once if source has no view with that id or the view is not of the
    // given class, and the quoted string names the field in that error. A layout missing any one
    // of these views therefore fails here rather than later through a null field.
    target.textLogistics = Utils.findRequiredViewAsType(source, R.id.text_logistics, "field 'textLogistics'", TextView.class);
    target.textCommodityPacking = Utils.findRequiredViewAsType(source, R.id.text_commodity_packing, "field 'textCommodityPacking'", TextView.class);
    target.starCommodityPacking = Utils.findRequiredViewAsType(source, R.id.star_commodity_packing, "field 'starCommodityPacking'", StarBar.class);
    target.textLogisticsService = Utils.findRequiredViewAsType(source, R.id.text_logistics_service, "field 'textLogisticsService'", TextView.class);
    target.starLogisticsService = Utils.findRequiredViewAsType(source, R.id.star_logistics_service, "field 'starLogisticsService'", StarBar.class);
    target.llFirstLine = Utils.findRequiredViewAsType(source, R.id.ll_first_line, "field 'llFirstLine'", LinearLayout.class);
    target.llSecondLine = Utils.findRequiredViewAsType(source, R.id.ll_second_line, "field 'llSecondLine'", LinearLayout.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", TextView.class);
    target.textRating = Utils.findRequiredViewAsType(source, R.id.text_rating, "field 'textRating'", TextView.class);
    target.rlRating = Utils.findRequiredViewAsType(source, R.id.rl_rating, "field 'rlRating'", RelativeLayout.class);
    target.textSuccess = Utils.findRequiredViewAsType(source, R.id.text_success, "field 'textSuccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textLogistics = null;
    target.textCommodityPacking = null;
    target.starCommodityPacking = null;
    target.textLogisticsService = null;
    target.starLogisticsService = null;
    target.llFirstLine = null;
    target.llSecondLine = null;
    target.textSubmit = null;
    target.textRating = null;
    target.rlRating = null;
    target.textSuccess = null;

    // Cleared last, so the null check above turns a repeated call into IllegalStateException.
    this.target = null;
  }
}
