/*
 * Fills the fragment's six view fields by id from the inflated root and fails with the field name
 * when a view is missing or of the wrong type. unbind sets them all back to null and can run only
 * once.
 */
package com.ixrabex.shop.home.view.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class SpecificClassificationFragment_ViewBinding<T extends SpecificClassificationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SpecificClassificationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType checks that the view exists and casts it to the given class.
    target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_specific_classification_recyclerView, "field 'mainRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.all_classification_empty_view, "field 'emptyView'");
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.img, "field 'emptyIv'", ImageView.class);
    target.emptyTips = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'emptyTips'", TextView.class);
    target.retryTv = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'retryTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;
    target.emptyIv = null;
    target.emptyTips = null;
    target.retryTv = null;

    this.target = null;
  }
}
