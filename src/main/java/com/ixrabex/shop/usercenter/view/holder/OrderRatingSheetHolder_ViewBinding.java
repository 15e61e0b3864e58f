/*
 * Fills the eight view fields of an OrderRatingSheetHolder from a row view and empties them again.
 * The constructor must run first. unbind then nulls every field it set and forgets the holder, and
 * a second unbind throws IllegalStateException.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class OrderRatingSheetHolder_ViewBinding<T extends OrderRatingSheetHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderRatingSheetHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup throws if its id is absent from source or belongs to another view class, naming
    // the field by the quoted string. btnBottom is typed as a TextView, so the view with id
    // btn_bottom must be one; a Button also passes, since it is a TextView subclass.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.textGoodsname = Utils.findRequiredViewAsType(source, R.id.text_goodsname, "field 'textGoodsname'", TextView.class);
    target.textGoodsdetials = Utils.findRequiredViewAsType(source, R.id.text_goodsdetials, "field 'textGoodsdetials'", TextView.class);
    target.textGoodsdprice = Utils.findRequiredViewAsType(source, R.id.text_goodsdprice, "field 'textGoodsdprice'", TextView.class);
    target.textGoodscount = Utils.findRequiredViewAsType(source, R.id.text_goodscount, "field 'textGoodscount'", TextView.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    target.relativeContent = Utils.findRequiredViewAsType(source, R.id.relative_content, "field 'relativeContent'", RelativeLayout.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgProduct = null;
    target.textGoodsname = null;
    target.textGoodsdetials = null;
    target.textGoodsdprice = null;
    target.textGoodscount = null;
    target.btnBottom = null;
    target.relativeContent = null;
    target.tvOriginalPrice = null;

    this.target = null;
  }
}
