/*
 * Connects MainActivity's annotated fields and its click handler to views in a layout, in the form
 * ButterKnife generates. The constructor looks up six views by id and casts four of them into the
 * activity's Button fields. It gives all six a debouncing listener that forwards clicks to
 * onViewClicked. A reference to each view is kept so that unbind can detach its listener. unbind
 * then clears the fields and the target, and it may be called only once.
 */
package com.ixrabex.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
	/**
	 * Set to null by unbind; a null target marks the bindings as already cleared.
	 */
	protected T target;

	/**
	 * Each of these view fields holds one bound view only so that unbind can remove its click
	 * listener later.
	 */
	private View viewBtnTestActivity;

	private View viewBtnTestFragment;

	private View viewBtnTestDialog;

	private View viewBtnTestGreendao;

	private View viewBtnTestClass;

	private View viewBtnShoplist;

	/**
	 * findRequiredView throws if an id is missing from source, and its message names the field or
	 * method involved. castView throws if the view is not a Button. The dialog and shop-list views
	 * are bound only for clicks, so they skip the cast.
	 */
	@UiThread
	public MainActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// One local is reused for each lookup, and its value is copied into the matching view
		// field before the next lookup overwrites it.
		View view;
		view = Utils.findRequiredView(source, R.id.btn_test_activity, "field 'btnTest' and method 'onViewClicked'");
		target.btnTest = Utils.castView(view, R.id.btn_test_activity, "field 'btnTest'", Button.class);
		viewBtnTestActivity = view;
		// DebouncingOnClickListener ignores repeat clicks that land right after a handled one, so
		// fast taps do not start the same screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_test_fragment, "field 'btnTestFragment' and method 'onViewClicked'");
		target.btnTestFragment = Utils.castView(view, R.id.btn_test_fragment, "field 'btnTestFragment'", Button.class);
		viewBtnTestFragment = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_test_greendao, "field 'btnTestGreendao' and method 'onViewClicked'");
		target.btnTestGreendao = Utils.castView(view, R.id.btn_test_greendao, "field 'btnTestGreendao'", Button.class);
		viewBtnTestGreendao = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_test_class, "field 'btn_test_class' and method 'onViewClicked'");
		target.btn_test_class = Utils.castView(view, R.id.btn_test_class, "field 'btn_test_class'", Button.class);
		viewBtnTestClass = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_test_dialog, "method 'onViewClicked'");
		viewBtnTestDialog = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_shoplist, "method 'onViewClicked'");
		viewBtnShoplist = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second call throws, because the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.btnTest = null;
		target.btnTestFragment = null;
		target.btnTestGreendao = null;
		target.btn_test_class = null;

		// The listeners capture target, so removing them stops the views from keeping the activity
		// reachable.
		viewBtnTestActivity.setOnClickListener(null);
		viewBtnTestActivity = null;
		viewBtnTestFragment.setOnClickListener(null);
		viewBtnTestFragment = null;
		viewBtnTestGreendao.setOnClickListener(null);
		viewBtnTestGreendao = null;
		viewBtnTestClass.setOnClickListener(null);
		viewBtnTestClass = null;
		viewBtnTestDialog.setOnClickListener(null);
		viewBtnTestDialog = null;
		viewBtnShoplist.setOnClickListener(null);
		viewBtnShoplist = null;

		this.target = null;
	}
}
