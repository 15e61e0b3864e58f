/*
 * Binds the password screen's two edit fields and two eye icons into the activity and sends icon
 * clicks to its onClick. Each icon is fetched once as a raw View, cast for its field, and kept
 * privately so unbind can remove its listener. unbind nulls the four fields, removes both
 * listeners and clears target, and it throws if called again.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
    protected T target;

    private View viewImgHide;
    private View viewImgHideAgain;

    @UiThread
    public ModifyPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the id is missing or the view is not an EditText, so a
        // layout mismatch fails as soon as the binding is created.
        target.loginNewPwdEt = Utils.findRequiredViewAsType(source, R.id.login_new_pwd_et, "field 'loginNewPwdEt'", EditText.class);
        target.loginNewPwdAgainEt = Utils.findRequiredViewAsType(source, R.id.login_new_pwd_again_et, "field 'loginNewPwdAgainEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_hide, "field 'imgHide' and method 'onClick'");
        target.imgHide = Utils.castView(view, R.id.img_hide, "field 'imgHide'", ImageView.class);
        viewImgHide = view;
        // Debouncing means a fast double tap flips the visibility flag once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the onClick the activity implements as View.OnClickListener; that method
                // switches on the id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_hide_again, "field 'imgHideAgain' and method 'onClick'");
        target.imgHideAgain = Utils.castView(view, R.id.img_hide_again, "field 'imgHideAgain'", ImageView.class);
        viewImgHideAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a repeated unbind, because target is null once the first call finishes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.loginNewPwdEt = null;
        target.loginNewPwdAgainEt = null;
        target.imgHide = null;
        target.imgHideAgain = null;

        // The icons are released through the held Views because the target's fields were nulled
        // just above.
        viewImgHide.setOnClickListener(null);
        viewImgHide = null;
        viewImgHideAgain.setOnClickListener(null);
        viewImgHideAgain = null;

        this.target = null;
    }
}
