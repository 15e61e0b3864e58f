/*
 * Binds SetPayPwdActivity's annotated fields to views by id and routes clicks on the next-step and
 * forgot-password views to its onViewClick. The constructor must run after the layout is set, and
 * unbind undoes every binding once.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.ixrabex.shop.R;

public class SetPayPwdActivity_ViewBinding<T extends SetPayPwdActivity> implements Unbinder {
  protected T target;

  private View nextStepView;

  private View forgetPwdView;

  /**
   * Each findRequired call throws if the id is missing from source, so the layout must contain all
   * five views.
   */
  @UiThread
  public SetPayPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.set_pwd_et, "field 'pwdEt'", GridPasswordView.class);
    view = Utils.findRequiredView(source, R.id.set_pwd_next_step, "field 'nextStep' and method 'onViewClick'");
    target.nextStep = Utils.castView(view, R.id.set_pwd_next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    // The debouncing listener drops rapid repeat clicks, which helps keep a double tap from
    // submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.petIv = Utils.findRequiredViewAsType(source, R.id.setpwd_pet_iv, "field 'petIv'", ImageView.class);
    target.setPwdTip = Utils.findRequiredViewAsType(source, R.id.set_pwd_tip, "field 'setPwdTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_pwd_forget_pwd, "field 'forgetPwd' and method 'onViewClick'");
    target.forgetPwd = Utils.castView(view, R.id.set_pwd_forget_pwd, "field 'forgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pwdEt = null;
    target.nextStep = null;
    target.petIv = null;
    target.setPwdTip = null;
    target.forgetPwd = null;

    // The listeners are removed because they capture target, which keeps the views from referring
    // back to the activity.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;

    this.target = null;
  }
}
