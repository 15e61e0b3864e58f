/*
 * Binds the pending evaluation fragment's recycler view and swipe-refresh layout from the root
 * view in the constructor, using required lookups that throw if an id is missing. unbind nulls
 * both fields and then the target, so it can run once and a second call throws.
 */
package com.ixrabex.shop.usercenter.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class PendingEvaluationFragment_ViewBinding<T extends PendingEvaluationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PendingEvaluationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvPendingEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_pending_evaluation, "field 'rvPendingEvaluation'", RecyclerView.class);
    target.refreshPendingEvaluation = Utils.findRequiredViewAsType(source, R.id.refresh_pending_evaluation, "field 'refreshPendingEvaluation'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rvPendingEvaluation = null;
    target.refreshPendingEvaluation = null;

    // Clearing the target marks the binding as released, which the null check above relies on.
    this.target = null;
  }
}
