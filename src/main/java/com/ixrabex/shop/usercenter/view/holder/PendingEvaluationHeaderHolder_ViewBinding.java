/*
 * Looks up the image and text views of a PendingEvaluationHeaderHolder in source and stores them
 * on it, then clears both fields and the held target on unbind.
 */
package com.ixrabex.shop.usercenter.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class PendingEvaluationHeaderHolder_ViewBinding<T extends PendingEvaluationHeaderHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PendingEvaluationHeaderHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws immediately when source lacks either id or holds another view type there.
    target.imgOrderEvaluation = Utils.findRequiredViewAsType(source, R.id.img_order_evaluation, "field 'imgOrderEvaluation'", ImageView.class);
    target.textEvaluation = Utils.findRequiredViewAsType(source, R.id.text_evaluation, "field 'textEvaluation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null here only on a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgOrderEvaluation = null;
    target.textEvaluation = null;

    this.target = null;
  }
}
