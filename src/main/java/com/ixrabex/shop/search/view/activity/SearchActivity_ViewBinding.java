/*
 * Binds SearchActivity's view fields and click handlers to the inflated layout. The constructor
 * resolves four views by id and routes clicks on the search button and the clear-recent button to
 * onCancelSearch, which tells them apart by view id. unbind undoes all of this and may run only
 * once.
 */
package com.ixrabex.shop.search.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.quademex.views.flowlayout.TagFlowLayout;

import com.ixrabex.shop.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * The button references are kept only so unbind can remove their click listeners.
   */
  private View viewSearchClearRecent;

  private View viewSearchGotoSearch;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecentSearchFlowLayout = Utils.findRequiredViewAsType(source, R.id.recent_search_flowlayout, "field 'mRecentSearchFlowLayout'", TagFlowLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'recyclerView'", RecyclerView.class);
    target.recentLayout = Utils.findRequiredView(source, R.id.recent_hot_search_layout, "field 'recentLayout'");
    view = Utils.findRequiredView(source, R.id.search_goto_search, "method 'onCancelSearch'");
    viewSearchGotoSearch = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a double tap does not search twice or clear twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelSearch(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_clear_recent, "method 'onCancelSearch'");
    viewSearchClearRecent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelSearch(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecentSearchFlowLayout = null;
    target.editText = null;
    target.recyclerView = null;
    target.recentLayout = null;

    // Removing the listeners stops the anonymous classes, which hold target, from calling
    // onCancelSearch after unbinding.
    viewSearchGotoSearch.setOnClickListener(null);
    viewSearchGotoSearch = null;
    viewSearchClearRecent.setOnClickListener(null);
    viewSearchClearRecent = null;

    this.target = null;
  }
}
