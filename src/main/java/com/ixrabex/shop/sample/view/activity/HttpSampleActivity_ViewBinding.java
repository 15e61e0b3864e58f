/*
 * Binds HttpSampleActivity's views in the style of Butter Knife and can undo it. The constructor
 * assigns the TextView to the activity's tv field and finds each of the four buttons. It attaches
 * to each button a listener that forwards clicks to onClickBind, and it keeps its own reference so
 * unbind can detach it later. unbind clears tv, removes every listener, nulls those references and
 * then the target, so a second call throws IllegalStateException.
 */
package com.ixrabex.shop.sample.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class HttpSampleActivity_ViewBinding<T extends HttpSampleActivity> implements Unbinder {
  protected T target;

  private View getButtonView;

  private View postButtonView;

  private View uploadButtonView;

  private View testButtonView;

  @UiThread
  public HttpSampleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only the TextView goes into an activity field. The buttons are held nowhere but in this
    // binding.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv'", TextView.class);
    // The description names only the method, since no field gets this view. It appears in the
    // error message if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.get_btn, "method 'onClickBind'");
    getButtonView = view;
    // Clicks are debounced, then passed on with the view, and onClickBind uses the view's id to
    // choose the presenter call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBind(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_btn, "method 'onClickBind'");
    postButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBind(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.upfile_btn, "method 'onClickBind'");
    uploadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBind(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_btn, "method 'onClickBind'");
    testButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBind(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and without this check the view fields below would
    // be dereferenced after they were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;

    // Removing each listener drops the anonymous listener's hold on the activity before the view
    // reference is released.
    getButtonView.setOnClickListener(null);
    getButtonView = null;
    postButtonView.setOnClickListener(null);
    postButtonView = null;
    uploadButtonView.setOnClickListener(null);
    uploadButtonView = null;
    testButtonView.setOnClickListener(null);
    testButtonView = null;

    // Cleared last, so that any later unbind call fails at the guard.
    this.target = null;
  }
}
