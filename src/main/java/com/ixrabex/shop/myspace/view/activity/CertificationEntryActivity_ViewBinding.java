/*
 * Binds the certification screen's two inputs, next button and image into the activity's fields,
 * and routes clicks on next to onViewClick. onViewClick takes no argument, since only one view is
 * clickable. unbind nulls the fields, detaches the listener and clears the target, so calling it
 * twice throws IllegalStateException.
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

public class CertificationEntryActivity_ViewBinding<T extends CertificationEntryActivity> implements Unbinder {
  protected T target;

  private View nextStepView;

  @UiThread
  public CertificationEntryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.certification_name, "field 'nameEt'", EditText.class);
    target.IDEt = Utils.findRequiredViewAsType(source, R.id.certification_ID, "field 'IDEt'", EditText.class);
    // The same view object fills the nextStep field and receives the debounced click listener.
    view = Utils.findRequiredView(source, R.id.certification_next, "field 'nextStep' and method 'onViewClick'");
    target.nextStep = Utils.castView(view, R.id.certification_next, "field 'nextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.petIv = Utils.findRequiredViewAsType(source, R.id.certification_pet_iv, "field 'petIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameEt = null;
    target.IDEt = null;
    target.nextStep = null;
    target.petIv = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;

    this.target = null;
  }
}
