package com.ixrabex.shop.usercenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

/**
 * Binds the notice RecyclerView into NoticeActivity and nulls it on unbind. The lookup throws if
 * the id is missing or has another type, and a repeated unbind throws because target is then null.
 */
public class NoticeActivity_ViewBinding<T extends NoticeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NoticeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvNotice = null;

        this.target = null;
    }
}
