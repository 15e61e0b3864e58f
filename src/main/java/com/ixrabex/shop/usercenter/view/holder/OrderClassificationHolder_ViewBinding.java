/*
 * Sets an OrderClassificationHolder's seven view fields from the source view by id, including the
 * nested goods list, and nulls them on unbind. The holder stays as target until unbind, which
 * succeeds only once per binding.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class OrderClassificationHolder_ViewBinding<T extends OrderClassificationHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderClassificationHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textOrdercode = Utils.findRequiredViewAsType(source, R.id.text_ordercode, "field 'textOrdercode'", TextView.class);
    target.textOrderstate = Utils.findRequiredViewAsType(source, R.id.text_orderstate, "field 'textOrderstate'", TextView.class);
    // The nested list is found here during super, before the holder constructor configures it. If
    // this lookup throws, that setup never runs.
    target.rvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rvOrderGoods'", RecyclerView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.btnPayment = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'btnPayment'", Button.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textOrdercode = null;
    target.textOrderstate = null;
    target.rvOrderGoods = null;
    target.textCount = null;
    target.textPrice = null;
    target.btnPayment = null;
    target.btnLeft = null;

    this.target = null;
  }
}
