/*
 * Callbacks for code-based login: empty phone or code input, a countdown reported at its start, at
 * each Long tick and on completion, speech verification, code checking, and the login result
 * carrying user information.
 */
package com.ixrabex.shop.usercenter.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.usercenter.model.bean.UserInfomationBean;

public interface LoginVerificationView extends IBaseView {


    void onPhoneEmpty();

    void onCountDownStart();

    void onCountDownCompleted();

    void onCountDownNext(Long time);

    void onSpeechVerificationSuccess();

    void onError(Throwable e);

    void onVerificationEmpty();

    void onVerificationError(Throwable e);

    void onVerificationSuccess();

    void onLoginNext(UserInfomationBean result);

    void onLoginCompleted();

    void onSpeechVerificationCompleted();
}
