/*
 * Two success and error callback pairs: one delivers the send-code result for the mobile step, the
 * other the ForgetPwdVerifyResult of the verify step.
 */
package com.ixrabex.shop.myspace.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.myspace.model.bean.ForgetPwdSendCodeResult;
import com.ixrabex.shop.myspace.model.bean.ForgetPwdVerifyResult;

public interface ForgetPwdView extends IBaseView {
    void onGetMobileSuccess(ForgetPwdSendCodeResult data);
    void onGetMobileError(Throwable throwable);

    void onVerifySuccess(ForgetPwdVerifyResult data);
    void onVerifyError(Throwable e);
}
