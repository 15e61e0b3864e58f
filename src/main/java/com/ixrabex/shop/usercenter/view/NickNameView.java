/*
 * Nickname update callbacks, one receiving a result string and the other an error message.
 */
package com.ixrabex.shop.usercenter.view;

import cn.com.quademex.base.IBaseView;

public interface NickNameView extends IBaseView {

    void uploadNickNameSuccess(String result);

    void uploadNickNameError(String errorMessage);
}
