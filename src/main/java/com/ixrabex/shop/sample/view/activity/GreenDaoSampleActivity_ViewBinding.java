/*
 * Binds GreenDaoSampleActivity's views in the style of Butter Knife and can undo it. The
 * constructor looks up each button by id, casts it to Button and stores it in the activity's
 * field. It keeps its own reference to each button and attaches a listener that forwards clicks to
 * onViewClicked. It then assigns the ListView. unbind reverses all of this: it clears the
 * activity's fields, removes the listeners and finally drops the target. It can run only once, and
 * a second call throws. The activity's fields are package-private and this class is in the same
 * package, which is what lets it assign them.
 */
package com.ixrabex.shop.sample.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class GreenDaoSampleActivity_ViewBinding<T extends GreenDaoSampleActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here is the sign that bindings are already
   * gone.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this button's listener. The other three view fields do the same
   * for their buttons.
   */
  private View addButtonView;

  private View queryButtonView;

  private View updateButtonView;

  private View deleteButtonView;

  @UiThread
  public GreenDaoSampleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    // castView fails if the found view is not a Button, so the layout's view types must match the
    // field types.
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    addButtonView = view;
    // The debouncing listener drops repeated rapid clicks, then calls onViewClicked with the
    // clicked view, and that method switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
    queryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The ListView is only found and cast. It gets no listener, so unbind just nulls the field.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local lets the null check and the field clearing work on one
    // value.
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnAdd = null;
    target.btnQuery = null;
    target.btnUpdate = null;
    target.btnDelete = null;
    target.listview = null;

    // Removing the listener stops the anonymous listener, which holds the target, from keeping the
    // activity alive through the view.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    queryButtonView.setOnClickListener(null);
    queryButtonView = null;
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;

    // Cleared last, so that a later unbind call meets the guard above.
    this.target = null;
  }
}
