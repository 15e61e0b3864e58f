package com.ixrabex.shop.usercenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.webview.WebViewWrapper;

/**
 * Binds the web view wrapper into MyPointsActivity on creation and nulls it on unbind; there are
 * no click listeners. The lookup throws if the id is missing or has another type, and a second
 * unbind throws because target is then null.
 */
public class MyPointsActivity_ViewBinding<T extends MyPointsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyPointsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.wvMypoints = Utils.findRequiredViewAsType(source, R.id.wv_mypoints, "field 'wvMypoints'", WebViewWrapper.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.wvMypoints = null;

        this.target = null;
    }
}
