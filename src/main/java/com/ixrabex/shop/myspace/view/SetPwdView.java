/*
 * Reports the outcome of setting the password: the SetPwdResultBean flags, or the error.
 */
package com.ixrabex.shop.myspace.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.myspace.model.bean.SetPwdResultBean;

public interface SetPwdView extends IBaseView {
	void onSetPwdSuccess(SetPwdResultBean data);

	void onSetPwdError(Throwable throwable);
}
