package com.ixrabex.shop.usercenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

/**
 * Binds the nickname EditText into NickNameActivity and nulls it on unbind. The lookup throws if
 * the id is missing or the view is not an EditText, and a second unbind throws once target is
 * null.
 */
public class NickNameActivity_ViewBinding<T extends NickNameActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NickNameActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etNickname = null;

        this.target = null;
    }
}
