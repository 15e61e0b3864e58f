/*
 * Binds a RecommendGoodsHolder's fields to the views of an item that shows two goods side by side,
 * each half with icon, name, prices, description and labels, and routes clicks on both halves to
 * the holder's onViewClick. The constructor looks up every view once in source and stores it on
 * target. unbind reverses this: it clears each field and detaches the two click listeners.
 * Construct first, then call unbind at most once, because the first call nulls target and a second
 * call then throws.
 */
package com.ixrabex.shop.home.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.quademex.views.SquareImageView;

import com.ixrabex.shop.R;

public class RecommendGoodsHolder_ViewBinding<T extends RecommendGoodsHolder> implements Unbinder {
  /**
   * The holder whose fields are filled in; it is null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Separate reference to the left click view, so unbind can still detach its listener after
   * target.leftView has been set to null.
   */
  private View leftClickedView;

  private View rightClickedView;

  @UiThread
  public RecommendGoodsHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if source lacks the id, or the view has another type, the call
    // fails with an exception that names the field from the description string, so the layout must
    // contain all these ids.
    target.guessGoodsIconLeft = Utils.findRequiredViewAsType(source, R.id.guess_goods_icon_left, "field 'guessGoodsIconLeft'", SquareImageView.class);
    target.guessGoodsNameLeft = Utils.findRequiredViewAsType(source, R.id.guess_goods_name_left, "field 'guessGoodsNameLeft'", TextView.class);
    target.guessGoodsPriceLeft = Utils.findRequiredViewAsType(source, R.id.guess_goods_price_left, "field 'guessGoodsPriceLeft'", TextView.class);
    target.guessGoodsFavLeft = Utils.findRequiredViewAsType(source, R.id.guess_goods_fav_left, "field 'guessGoodsFavLeft'", ImageView.class);
    target.guessGoodsDescLeft = Utils.findRequiredViewAsType(source, R.id.guess_goods_desc_left, "field 'guessGoodsDescLeft'", TextView.class);
    target.originalPriceLeft = Utils.findRequiredViewAsType(source, R.id.guess_goods_original_price_left, "field 'originalPriceLeft'", TextView.class);
    target.straightDownLeft = Utils.findRequiredViewAsType(source, R.id.guess_goods_straight_down_left, "field 'straightDownLeft'", TextView.class);
    target.fullCutLeft = Utils.findRequiredViewAsType(source, R.id.guess_goods_full_cut_left, "field 'fullCutLeft'", TextView.class);
    target.guessGoodsIconRight = Utils.findRequiredViewAsType(source, R.id.guess_goods_icon_right, "field 'guessGoodsIconRight'", SquareImageView.class);
    target.guessGoodsNameRight = Utils.findRequiredViewAsType(source, R.id.guess_goods_name_right, "field 'guessGoodsNameRight'", TextView.class);
    target.guessGoodsPriceRight = Utils.findRequiredViewAsType(source, R.id.guess_goods_price_right, "field 'guessGoodsPriceRight'", TextView.class);
    target.guessGoodsFavRight = Utils.findRequiredViewAsType(source, R.id.guess_goods_fav_right, "field 'guessGoodsFavRight'", ImageView.class);
    target.guessGoodsDescRight = Utils.findRequiredViewAsType(source, R.id.guess_goods_desc_right, "field 'guessGoodsDescRight'", TextView.class);
    target.originalPriceRight = Utils.findRequiredViewAsType(source, R.id.guess_goods_original_price_right, "field 'originalPriceRight'", TextView.class);
    target.straightDownRight = Utils.findRequiredViewAsType(source, R.id.guess_goods_straight_down_right, "field 'straightDownRight'", TextView.class);
    target.fullCutRight = Utils.findRequiredViewAsType(source, R.id.guess_goods_full_cut_right, "field 'fullCutRight'", TextView.class);
    // The left and right halves share one handler; onViewClick receives the clicked view p0, so
    // the holder tells the sides apart by comparing it with leftView or rightView.
    view = Utils.findRequiredView(source, R.id.recommend_left_layout, "field 'leftView' and method 'onViewClick'");
    target.leftView = view;
    leftClickedView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_right_layout, "field 'rightView' and method 'onViewClick'");
    target.rightView = view;
    rightClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The remaining views are looked up as plain View with no type check, so any view type with
    // these ids is accepted.
    target.verticalDivder = Utils.findRequiredView(source, R.id.divider, "field 'verticalDivder'");
    target.horizontalDivider = Utils.findRequiredView(source, R.id.recommend_item_bottom_divider, "field 'horizontalDivider'");
    target.isDirectViewLeft = Utils.findRequiredView(source, R.id.flag_is_direct_left, "field 'isDirectViewLeft'");
    target.isDirectViewRight = Utils.findRequiredView(source, R.id.flag_is_direct_right, "field 'isDirectViewRight'");
    target.salePrice_left = Utils.findRequiredView(source, R.id.salePrice_left, "field 'salePrice_left'");
    target.salePrice_Right = Utils.findRequiredView(source, R.id.salePrice_Right, "field 'salePrice_Right'");
    target.makeMoneyLeft = Utils.findRequiredView(source, R.id.tv_make_money_left,"field 'makeMoneyLeft'");
    target.makeMoneyRight = Utils.findRequiredView(source, R.id.tv_make_money_right,"field 'makeMoneyRight'");
    target.iv_discount_price_left = Utils.findRequiredView(source, R.id.iv_discount_price_left,"field 'iv_discount_price_left'");
    target.iv_discount_price_right = Utils.findRequiredView(source, R.id.iv_discount_price_right,"field 'iv_discount_price_right'");
  }

  @CallSuper
  @Override
  public void unbind() {
    // Local copy, so the null check and the field clearing use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guessGoodsIconLeft = null;
    target.guessGoodsNameLeft = null;
    target.guessGoodsPriceLeft = null;
    target.guessGoodsFavLeft = null;
    target.guessGoodsDescLeft = null;
    target.originalPriceLeft = null;
    target.straightDownLeft = null;
    target.fullCutLeft = null;
    target.guessGoodsIconRight = null;
    target.guessGoodsNameRight = null;
    target.guessGoodsPriceRight = null;
    target.guessGoodsFavRight = null;
    target.guessGoodsDescRight = null;
    target.originalPriceRight = null;
    target.straightDownRight = null;
    target.fullCutRight = null;
    target.leftView = null;
    target.rightView = null;
    target.verticalDivder = null;
    target.horizontalDivider = null;
    target.isDirectViewLeft = null;
    target.isDirectViewRight = null;
    target.salePrice_left = null;
    target.salePrice_Right = null;
    target.makeMoneyLeft = null;
    target.makeMoneyRight = null;
    target.iv_discount_price_left = null;
    target.iv_discount_price_right = null;


    // Listeners are detached after the fields are cleared, which works only because this binding
    // keeps its own references; without this step the views would keep a listener that calls back
    // into the holder.
    leftClickedView.setOnClickListener(null);
    leftClickedView = null;
    rightClickedView.setOnClickListener(null);
    rightClickedView = null;

    // Nulling target last is what makes a second unbind reach the IllegalStateException above.
    this.target = null;
  }
}
