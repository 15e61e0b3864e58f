/*
 * Callbacks for binding a mobile number, where only onBindingMobile carries a message, an error
 * text.
 */
package com.ixrabex.shop.usercenter.view;

import cn.com.quademex.base.IBaseView;

public interface BindMobileView extends IBaseView{

    void onVerificationError();

    void onSpeechVerificationSuccess();

    void onBindingMobile(String errorMessage);

    void onBindMobileSuccess();
}
