/*
 * Callbacks for code verification failure or success, speech verification success, and a submit.
 */
package com.ixrabex.shop.usercenter.view;

import cn.com.quademex.base.IBaseView;

public interface VerificationView extends IBaseView {

    void onVerificationError();

    void onVerificationSuccess();

    void onSpeechVerificationSuccess();

    void onSubmitSuccess();
}
