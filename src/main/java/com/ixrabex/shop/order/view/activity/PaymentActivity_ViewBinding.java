/*
 * Connects PaymentActivity to its layout: four payment checkboxes pass check changes to
 * onViewCheckChanged, five clickable views (three payment-method layouts, the wallet layout and
 * the pay button) pass debounced clicks to onViewClick, and the other fields are plain lookups.
 * Each view that gets a listener is also kept in a private field so unbind can detach it. unbind
 * nulls all sixteen target fields, clears all nine listeners and drops the target, and a second
 * call throws IllegalStateException.
 */
package com.ixrabex.shop.order.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class PaymentActivity_ViewBinding<T extends PaymentActivity> implements Unbinder {
  protected T target;

  /**
   * These private fields hold the views that received listeners: the checkbox views for check
   * listeners, and the layout and pay views for click listeners.
   */
  private View alipayCheckView;

  private View wechatCheckView;

  private View tonglianCheckView;

  private View myWalletCheckView;

  private View alipayLayoutView;

  private View wechatLayoutView;

  private View tonglianLayoutView;

  private View payView;

  private View walletLayoutView;

  /**
   * Every lookup here is required, so a layout without one of these ids throws at bind time, with
   * the field or method named from the description string.
   */
  @UiThread
  public PaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.payment_cb_alipay, "field 'cbAlipay' and method 'onViewCheckChanged'");
    target.cbAlipay = Utils.castView(view, R.id.payment_cb_alipay, "field 'cbAlipay'", CheckBox.class);
    alipayCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_cb_wechat, "field 'cbWechat' and method 'onViewCheckChanged'");
    target.cbWechat = Utils.castView(view, R.id.payment_cb_wechat, "field 'cbWechat'", CheckBox.class);
    wechatCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_cb_tonglian, "field 'cbTonglian' and method 'onViewCheckChanged'");
    target.cbTonglian = Utils.castView(view, R.id.payment_cb_tonglian, "field 'cbTonglian'", CheckBox.class);
    tonglianCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewCheckChanged(p0, p1);
      }
    });
    // The wallet checkbox goes to the same handler as the three external methods, so
    // onViewCheckChanged must tell them apart by the button passed in.
    view = Utils.findRequiredView(source, R.id.payment_cb_mywallet, "field 'cbMyWallet' and method 'onViewCheckChanged'");
    target.cbMyWallet = Utils.castView(view, R.id.payment_cb_mywallet, "field 'cbMyWallet'", CheckBox.class);
    myWalletCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewCheckChanged(p0, p1);
      }
    });
    // The debouncing listener drops a click that comes right after another one, so a fast double
    // tap on a payment row runs onViewClick only once.
    view = Utils.findRequiredView(source, R.id.alipay_layout, "field 'layoutAlipay' and method 'onViewClick'");
    target.layoutAlipay = view;
    alipayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_layout, "field 'layoutWechat' and method 'onViewClick'");
    target.layoutWechat = view;
    wechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvCountDownTip = Utils.findRequiredViewAsType(source, R.id.payment_count_down_tip, "field 'tvCountDownTip'", TextView.class);
    // The pay button shares onViewClick with the method rows, so the handler must tell them apart
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.payment_start_pay, "field 'pay' and method 'onViewClick'");
    target.pay = view;
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.payment_actual_price, "field 'actualPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_mywallet, "field 'layoutWallet' and method 'onViewClick'");
    target.layoutWallet = view;
    walletLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.userBalanceTv = Utils.findRequiredViewAsType(source, R.id.pay_userbalance_tv, "field 'userBalanceTv'", TextView.class);
    target.payFailed = Utils.findRequiredViewAsType(source, R.id.payment_failed, "field 'payFailed'", TextView.class);
    target.payAmountMyWalletTv = Utils.findRequiredViewAsType(source, R.id.pay_amount_mywallet, "field 'payAmountMyWalletTv'", TextView.class);
    target.payAmountAliTv = Utils.findRequiredViewAsType(source, R.id.pay_amount_alipay, "field 'payAmountAliTv'", TextView.class);
    target.payAmountWechatTv = Utils.findRequiredViewAsType(source, R.id.pay_amount_wechat, "field 'payAmountWechatTv'", TextView.class);
    target.payAmountTonglianTv = Utils.findRequiredViewAsType(source, R.id.pay_amount_tonglian, "field 'payAmountTonglianTv'", TextView.class);
    // This layout is bound for clicks only and gives the target no field, so the activity can
    // reach it only as the view passed to onViewClick.
    view = Utils.findRequiredView(source, R.id.tonglian_layout, "method 'onViewClick'");
    tonglianLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here; a field added to the binding needs a
    // matching line here too.
    target.cbAlipay = null;
    target.cbWechat = null;
    target.cbTonglian = null;
    target.cbMyWallet = null;
    target.layoutAlipay = null;
    target.layoutWechat = null;
    target.tvCountDownTip = null;
    target.pay = null;
    target.actualPrice = null;
    target.layoutWallet = null;
    target.userBalanceTv = null;
    target.payFailed = null;
    target.payAmountMyWalletTv = null;
    target.payAmountAliTv = null;
    target.payAmountWechatTv = null;
    target.payAmountTonglianTv = null;

    ((CompoundButton) alipayCheckView).setOnCheckedChangeListener(null);
    alipayCheckView = null;
    ((CompoundButton) wechatCheckView).setOnCheckedChangeListener(null);
    wechatCheckView = null;
    ((CompoundButton) tonglianCheckView).setOnCheckedChangeListener(null);
    tonglianCheckView = null;
    ((CompoundButton) myWalletCheckView).setOnCheckedChangeListener(null);
    myWalletCheckView = null;
    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;
    payView.setOnClickListener(null);
    payView = null;
    walletLayoutView.setOnClickListener(null);
    walletLayoutView = null;
    tonglianLayoutView.setOnClickListener(null);
    tonglianLayoutView = null;

    // target is nulled last, so a later unbind hits the guard above instead of dereferencing views
    // that are already null.
    this.target = null;
  }
}
