/*
 * Binds the RecyclerView and SwipeRefreshLayout fields of TeamContributionActivity from the layout
 * and releases them again. The constructor finds each id in source and checks its type before
 * assigning it to the target. unbind nulls both fields and the stored target; calling it a second
 * time throws IllegalStateException.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class TeamContributionActivity_ViewBinding<T extends TeamContributionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeamContributionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvTeamcontribution = Utils.findRequiredViewAsType(source, R.id.rv_teamcontribution, "field 'rvTeamcontribution'", RecyclerView.class);
    target.refreshTeamcontribution = Utils.findRequiredViewAsType(source, R.id.refresh_teamcontribution, "field 'refreshTeamcontribution'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvTeamcontribution = null;
    target.refreshTeamcontribution = null;

    this.target = null;
  }
}
