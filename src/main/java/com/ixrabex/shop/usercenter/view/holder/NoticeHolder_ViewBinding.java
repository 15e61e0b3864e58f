/*
 * Assigns a NoticeHolder's four view fields from the source view by id and nulls them on unbind,
 * holding the target between the two calls.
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

public class NoticeHolder_ViewBinding<T extends NoticeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if an id is missing or the view found is not of the stated class.
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDetails = Utils.findRequiredViewAsType(source, R.id.text_details, "field 'textDetails'", TextView.class);
    target.imgOverdue = Utils.findRequiredViewAsType(source, R.id.img_overdue, "field 'imgOverdue'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTime = null;
    target.textName = null;
    target.textDetails = null;
    target.imgOverdue = null;

    this.target = null;
  }
}
