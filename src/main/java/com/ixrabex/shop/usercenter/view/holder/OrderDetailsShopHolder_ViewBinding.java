/*
 * Sets an OrderDetailsShopHolder's seven view fields, including the nested product list, from the
 * source view by id, and nulls them on unbind. The holder stays as target until that single
 * allowed unbind, so the bound views remain reachable through it.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class OrderDetailsShopHolder_ViewBinding<T extends OrderDetailsShopHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailsShopHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.textShop = Utils.findRequiredViewAsType(source, R.id.text_shop, "field 'textShop'", TextView.class);
    // The product list is found here during super, before the holder constructor sets its layout
    // manager. If any lookup up to this one throws, that setup never runs.
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.rlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.imgCustomer = Utils.findRequiredViewAsType(source, R.id.img_customer, "field 'imgCustomer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgShop = null;
    target.textShop = null;
    target.rvProduct = null;
    target.rlShop = null;
    target.imgArrow = null;
    target.imgPhone = null;
    target.imgCustomer = null;

    this.target = null;
  }
}
