/*
 * Connects the identity-verification screen's layout views to fields on the target activity and
 * sends taps on four views to its single onViewClicked handler. The constructor looks up each view
 * by resource id in the source view tree and throws if a view is missing or has the wrong type. It
 * keeps the four clickable views so unbind can detach their listeners. unbind may run only once:
 * it nulls every bound field and listener, and a second call throws.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.shop.R;

/**
 * Type parameter T lets subclasses of the activity reuse this binding; target is held only until
 * unbind.
 */
public class VerifyIdentityActivity_ViewBinding<T extends VerifyIdentityActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are held here, apart from the target's fields, because one of them
   * (text_representations) has no field and unbind still needs a reference to clear its listener.
   */
  private View viewLoginGetVerification;

  private View viewTextUserSubmit;

  private View viewTvSpeech;

  private View viewTextRepresentations;

  @UiThread
  public VerifyIdentityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once untyped, cast for the field,
    // remembered, then given a listener.
    View view;
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginVerification = Utils.findRequiredViewAsType(source, R.id.login_verification, "field 'loginVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_get_verification, "field 'loginGetVerification' and method 'onViewClicked'");
    target.loginGetVerification = Utils.castView(view, R.id.login_get_verification, "field 'loginGetVerification'", TextView.class);
    viewLoginGetVerification = view;
    // The debouncing listener drops rapid repeat taps so one tap reaches onViewClicked once; the
    // handler tells the four views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgPhoneDelete = Utils.findRequiredViewAsType(source, R.id.img_phone_delete, "field 'imgPhoneDelete'", ImageView.class);
    target.linearPhone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linearPhone'", LinearLayout.class);
    target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
    target.imgVerificationDelete = Utils.findRequiredViewAsType(source, R.id.img_verification_delete, "field 'imgVerificationDelete'", ImageView.class);
    target.linearPwd = Utils.findRequiredViewAsType(source, R.id.linear_pwd, "field 'linearPwd'", LinearLayout.class);
    target.viewPwd = Utils.findRequiredView(source, R.id.view_pwd, "field 'viewPwd'");
    target.textRemind = Utils.findRequiredViewAsType(source, R.id.text_remind, "field 'textRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_user_submit, "field 'textUserSubmit' and method 'onViewClicked'");
    target.textUserSubmit = Utils.castView(view, R.id.text_user_submit, "field 'textUserSubmit'", TextView.class);
    viewTextUserSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textBottom = Utils.findRequiredViewAsType(source, R.id.text_bottom, "field 'textBottom'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_speech, "field 'tvSpeech' and method 'onViewClicked'");
    target.tvSpeech = Utils.castView(view, R.id.tv_speech, "field 'tvSpeech'", TextView.class);
    viewTvSpeech = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSpeech = Utils.findRequiredViewAsType(source, R.id.ll_speech, "field 'llSpeech'", LinearLayout.class);
    // Bound only for its click: the description names just the method, so no target field is
    // assigned for this view.
    view = Utils.findRequiredView(source, R.id.text_representations, "method 'onViewClicked'");
    viewTextRepresentations = view;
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
    // target is cleared at the end, so this guard turns a second unbind into an
    // IllegalStateException instead of a NullPointerException on the already-cleared view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginPhone = null;
    target.loginVerification = null;
    target.loginGetVerification = null;
    target.imgPhoneDelete = null;
    target.linearPhone = null;
    target.viewPhone = null;
    target.imgVerificationDelete = null;
    target.linearPwd = null;
    target.viewPwd = null;
    target.textRemind = null;
    target.textUserSubmit = null;
    target.textBottom = null;
    target.llBottom = null;
    target.tvSpeech = null;
    target.llSpeech = null;

    // Removing listeners matters as much as nulling fields: each anonymous listener captures
    // target, so a view that outlived the activity would otherwise keep it reachable.
    viewLoginGetVerification.setOnClickListener(null);
    viewLoginGetVerification = null;
    viewTextUserSubmit.setOnClickListener(null);
    viewTextUserSubmit = null;
    viewTvSpeech.setOnClickListener(null);
    viewTvSpeech = null;
    viewTextRepresentations.setOnClickListener(null);
    viewTextRepresentations = null;

    this.target = null;
  }
}
