/*
 * Connects ApplyForAfterSaleActivity's view fields to the layout and routes clicks to its
 * onViewClicked. The constructor looks up each required view in source, casts it to the field's
 * type and stores it on target. It also hangs debounced click listeners on four views and keeps
 * those four so the listeners can be removed later. unbind reverses this: it clears every field
 * and listener and then the target, so a second call throws. Construct it after the layout is set,
 * and call unbind once, when the activity's views go away.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class ApplyForAfterSaleActivity_ViewBinding<T extends ApplyForAfterSaleActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeat call is detected.
   */
  protected T target;
  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View viewTextContactBuyers;
  private View viewRlAddress;
  private View viewTextOrderSubmit;
  private View viewTextRefundIntroduce;

  /**
   * Must run on the UI thread, since it reads views and sets listeners on them.
   */
  @UiThread
  public ApplyForAfterSaleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    // findRequiredViewAsType throws if the id is not in source or the view cannot be cast to the
    // given class, naming the field in the message, so the layout and the field types must agree.
    target.rbReturnGoods = Utils.findRequiredViewAsType(source, R.id.rb_return_goods, "field 'rbReturnGoods'", RadioButton.class);
    // Looked up as TextView rather than RadioButton like its siblings, so the activity field only
    // needs to accept a TextView.
    target.rbRefundOnly = Utils.findRequiredViewAsType(source, R.id.rb_refund_only, "field 'rbRefundOnly'", TextView.class);
    target.rbExchangeOrRefundGoods = Utils.findRequiredViewAsType(source, R.id.rb_exchange_or_refund_goods, "field 'rbExchangeOrRefundGoods'", RadioButton.class);
    target.rgState = Utils.findRequiredViewAsType(source, R.id.rg_state, "field 'rgState'", RadioGroup.class);
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
    // rlAddress both fills a field and gets a click handler, so it is found once, then cast, and
    // the description names both uses.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    viewRlAddress = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share target.onViewClicked, which has to tell them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.textGoodsname = Utils.findRequiredViewAsType(source, R.id.text_goodsname, "field 'textGoodsname'", TextView.class);
    target.textGoodsdetials = Utils.findRequiredViewAsType(source, R.id.text_goodsdetials, "field 'textGoodsdetials'", TextView.class);
    target.textGoodsdprice = Utils.findRequiredViewAsType(source, R.id.text_goodsdprice, "field 'textGoodsdprice'", TextView.class);
    target.textGoodscount = Utils.findRequiredViewAsType(source, R.id.text_goodscount, "field 'textGoodscount'", TextView.class);
    target.textShop = Utils.findRequiredViewAsType(source, R.id.text_shop, "field 'textShop'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.textReasonSelect = Utils.findRequiredViewAsType(source, R.id.text_reason_select, "field 'textReasonSelect'", TextView.class);
    target.textProposal = Utils.findRequiredViewAsType(source, R.id.text_proposal, "field 'textProposal'", TextView.class);
    target.textRefundPrice = Utils.findRequiredViewAsType(source, R.id.text_refund_price, "field 'textRefundPrice'", TextView.class);
    target.etCantact = Utils.findRequiredViewAsType(source, R.id.et_cantact, "field 'etCantact'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etRating = Utils.findRequiredViewAsType(source, R.id.et_rating, "field 'etRating'", EditText.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.textReceive = Utils.findRequiredViewAsType(source, R.id.text_receive, "field 'textReceive'", TextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    // Looked up as a plain View, so any root type works for this included layout.
    target.includeApplyforAmount = Utils.findRequiredViewAsType(source, R.id.include_applyfor_amount, "field 'includeApplyforAmount'", View.class);
    // text_contact_buyers has no field; only its listener is bound, and the view is kept so unbind
    // can remove it.
    view = Utils.findRequiredView(source, R.id.text_contact_buyers, "method 'onViewClicked'");
    viewTextContactBuyers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is wired the same way, with no field and a kept view.
    view = Utils.findRequiredView(source, R.id.text_order_submit, "method 'onViewClicked'");
    viewTextOrderSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same wiring again, for text_refund_introduce.
    view = Utils.findRequiredView(source, R.id.text_refund_introduce, "method 'onViewClicked'");
    viewTextRefundIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing below work on one reference.
    T target = this.target;
    // Guards against a second unbind, since the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views, so the view hierarchy is
    // not held after unbind.
    target.rbReturnGoods = null;
    target.rbRefundOnly = null;
    target.rbExchangeOrRefundGoods = null;
    target.rgState = null;
    target.rlReason = null;
    target.rlAddress = null;
    target.imgProduct = null;
    target.textGoodsname = null;
    target.textGoodsdetials = null;
    target.textGoodsdprice = null;
    target.textGoodscount = null;
    target.textShop = null;
    target.tvOriginalPrice = null;
    target.textReasonSelect = null;
    target.textProposal = null;
    target.textRefundPrice = null;
    target.etCantact = null;
    target.etMobile = null;
    target.etRating = null;
    target.textAddress = null;
    target.textReceive = null;
    target.textCount = null;
    target.nsView = null;
    target.rvPhoto = null;
    target.includeApplyforAmount = null;

    // Each anonymous listener holds target, so leaving one attached would keep the activity
    // reachable from its view.
    viewTextContactBuyers.setOnClickListener(null);
    viewTextContactBuyers = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewTextOrderSubmit.setOnClickListener(null);
    viewTextOrderSubmit = null;
    viewTextRefundIntroduce.setOnClickListener(null);
    viewTextRefundIntroduce = null;

    // Cleared last, so any further unbind call hits the guard above.
    this.target = null;
  }
}
