/*
 * Connects EmptyFragment's three view fields to views found by id in a source view, and implements
 * Unbinder to clear them again. The target is kept so that unbind can null those fields, and a
 * second unbind throws.
 */
package cn.com.quademex.views;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.quademex.R;

/**
 * EmptyFragment 的视图绑定。
 */
public class EmptyFragment_ViewBinding<T extends EmptyFragment> implements Unbinder {
    protected T target;

    @UiThread
    public EmptyFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is not
        // found in source.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because the end of this method sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.img = null;
        target.tvText = null;
        target.tvClick = null;

        // Dropping the reference marks this binding as spent.
        this.target = null;
    }
}
