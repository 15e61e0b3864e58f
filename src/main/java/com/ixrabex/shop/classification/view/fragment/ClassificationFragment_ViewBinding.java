/*
 * Connects ClassificationFragment to its inflated layout by looking up tvSearch, rvType and
 * rvContent, and sends clicks on the search field to onViewClicked. The constructor is marked to
 * run on the UI thread. unbind clears the fragment's view fields and the click listener, and it
 * can run only once.
 */
package com.ixrabex.shop.classification.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class ClassificationFragment_ViewBinding<T extends ClassificationFragment> implements Unbinder {
    protected T target;

    private View searchClickView;

    @UiThread
    public ClassificationFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        // The view is kept so that unbind can remove its click listener later.
        searchClickView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so onViewClicked is not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSearch = null;
        target.rvType = null;
        target.rvContent = null;

        // Removing the listener means the view no longer holds the anonymous class, and through it
        // the fragment.
        searchClickView.setOnClickListener(null);
        searchClickView = null;

        this.target = null;
    }
}
