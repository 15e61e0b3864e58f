/*
 * Binds the activity's views and clicks. The constructor looks up each required view, assigns the
 * fields and routes clicks on the next button and on the description view to onViewClick; unbind
 * reverses this and may be called only once.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

/**
 * 添加银行卡
 */
public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can clear the click listener on the same view.
   */
  private View nextBtnView;

  private View descView;

  @UiThread
  public AddBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.add_bank_card_name, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_bank_card_next, "field 'nextBtn' and method 'onViewClick'");
    target.nextBtn = Utils.castView(view, R.id.add_bank_card_next, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start the
    // next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.add_bank_card_num, "field 'cardNumber'", EditText.class);
    target.petIv = Utils.findRequiredViewAsType(source, R.id.add_bank_pet_iv, "field 'petIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_bank_card_desc, "method 'onViewClick'");
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.nextBtn = null;
    target.cardNumber = null;
    target.petIv = null;

    // Removing the listeners drops their references to target, so the activity can be freed.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    descView.setOnClickListener(null);
    descView = null;

    this.target = null;
  }
}
