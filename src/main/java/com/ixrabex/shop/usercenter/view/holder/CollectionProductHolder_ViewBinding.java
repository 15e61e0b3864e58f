/*
 * Looks up each of a CollectionProductHolder's nine views in the source view by id and assigns
 * them to the holder's public fields. On unbind it nulls the same fields and drops the holder. The
 * constructor must run before unbind, and unbind may run only once per instance, because the
 * stored target marks whether the bindings are still live.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class CollectionProductHolder_ViewBinding<T extends CollectionProductHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionProductHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks both presence and type. If an id is absent or the view is of another
    // class, an exception names the field, and the fields after it stay unset.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FrameLayout.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.textGoodsname = Utils.findRequiredViewAsType(source, R.id.text_goodsname, "field 'textGoodsname'", TextView.class);
    target.textGoodsdetials = Utils.findRequiredViewAsType(source, R.id.text_goodsdetials, "field 'textGoodsdetials'", TextView.class);
    target.textGoodsdprice = Utils.findRequiredViewAsType(source, R.id.text_goodsdprice, "field 'textGoodsdprice'", TextView.class);
    target.front = Utils.findRequiredViewAsType(source, R.id.front, "field 'front'", RelativeLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDelete = null;
    target.back = null;
    target.imgProduct = null;
    target.textGoodsname = null;
    target.textGoodsdetials = null;
    target.textGoodsdprice = null;
    target.front = null;
    target.flContent = null;
    target.tvOriginalPrice = null;

    // Clearing target last lets the guard above detect any later unbind call.
    this.target = null;
  }
}
