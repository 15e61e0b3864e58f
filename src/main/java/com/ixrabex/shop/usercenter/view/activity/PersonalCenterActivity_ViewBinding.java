/*
 * Binds the nickname TextView and avatar CircleImageView into the activity. Clicks on the nickname
 * and personal-information rows are debounced and routed to onViewClicked with the clicked view,
 * which the activity tells apart by id. unbind clears both fields, removes both listeners and
 * throws if called again.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.quademex.views.CircleImageView;

import com.ixrabex.shop.R;

public class PersonalCenterActivity_ViewBinding<T extends PersonalCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Neither row is a field on the activity, so both are kept here only so unbind can detach their
   * listeners.
   */
  private View nicknameView;

  private View personalInformationView;

  @UiThread
  public PersonalCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the single shared handler switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personalInformation, "method 'onViewClicked'");
    personalInformationView = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNickname = null;
    target.imgHeader = null;

    // Removing the listeners, which capture target, keeps the rows from holding the activity after
    // unbinding.
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    personalInformationView.setOnClickListener(null);
    personalInformationView = null;

    this.target = null;
  }
}
