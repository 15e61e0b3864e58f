/*
 * Fills a CollectionShopHolder's six view fields by id lookup in the source view and nulls them
 * again on unbind. The binding keeps the holder as target until unbind, which can succeed only
 * once.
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

public class CollectionShopHolder_ViewBinding<T extends CollectionShopHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionShopHolder_ViewBinding(T target, View source) {
    this.target = target;

    // An absent id or a wrong view type throws with the field name in the message, and the later
    // lookups in this constructor then never run.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FrameLayout.class);
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.textShopname = Utils.findRequiredViewAsType(source, R.id.text_shopname, "field 'textShopname'", TextView.class);
    target.front = Utils.findRequiredViewAsType(source, R.id.front, "field 'front'", RelativeLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDelete = null;
    target.back = null;
    target.imgShop = null;
    target.textShopname = null;
    target.front = null;
    target.flContent = null;

    this.target = null;
  }
}
