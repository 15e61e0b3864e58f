/*
 * Callbacks for requesting a verification code and for submitting verification info; it does not
 * extend IBaseView.
 */
package com.ixrabex.shop.myspace.view;

import com.ixrabex.shop.myspace.model.bean.SubmitVerifyResultBean;
import com.ixrabex.shop.myspace.model.bean.VerifyCodeBean;

public interface VerifyCodeView {
    void onGetVerifyCodeSuccess(VerifyCodeBean data);
    void onGetVerifyCodeError(Throwable throwable);

    void onSubmitVerifyInfoSuccess(SubmitVerifyResultBean data);
    void onSubmitVerifyInfoError(Throwable throwable);
}
