/*
 * Connects the four view fields of SupplementaryNotesActivity to their layout views for
 * ButterKnife and clears them again. The constructor looks up each id in source and assigns the
 * typed view to the target's field, failing if a view is missing or of another type. unbind nulls
 * the fields and the stored target, so a second call throws IllegalStateException.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class SupplementaryNotesActivity_ViewBinding<T extends SupplementaryNotesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SupplementaryNotesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etRating = Utils.findRequiredViewAsType(source, R.id.et_rating, "field 'etRating'", EditText.class);
    target.textSheet = Utils.findRequiredViewAsType(source, R.id.text_sheet, "field 'textSheet'", TextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etRating = null;
    target.textSheet = null;
    target.textCount = null;
    target.rvPhoto = null;

    this.target = null;
  }
}
