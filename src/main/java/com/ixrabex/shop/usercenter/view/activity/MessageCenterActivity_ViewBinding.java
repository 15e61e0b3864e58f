/*
 * Connects four message-center rows to the activity's onViewClick handler; no view is stored on
 * the activity itself. The constructor finds each row under the root, saves it in a private field
 * and attaches a debounced listener. unbind detaches all four listeners, drops the saved rows and
 * clears target, so it can run only once.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class MessageCenterActivity_ViewBinding<T extends MessageCenterActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the listeners, since the activity has no fields for these
     * rows.
     */
    private View viewRlSpromotion;
    private View viewRlNotice;
    private View viewRlAssets;
    private View viewRlService;

    @UiThread
    public MessageCenterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting "method 'onViewClick'" when the id
        // is absent, so all four rows must be present in the inflated layout.
        view = Utils.findRequiredView(source, R.id.rl_spromotion, "method 'onViewClick'");
        viewRlSpromotion = view;
        // The debounced listener ignores clicks that arrive before the main thread re-enables it,
        // so a double tap starts at most one new screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClick'");
        viewRlNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_assets, "method 'onViewClick'");
        viewRlAssets = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_service, "method 'onViewClick'");
        viewRlService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        viewRlSpromotion.setOnClickListener(null);
        viewRlSpromotion = null;
        viewRlNotice.setOnClickListener(null);
        viewRlNotice = null;
        viewRlAssets.setOnClickListener(null);
        viewRlAssets = null;
        viewRlService.setOnClickListener(null);
        viewRlService = null;

        // Cleared last so that a repeated call reaches the guard above.
        this.target = null;
    }
}
