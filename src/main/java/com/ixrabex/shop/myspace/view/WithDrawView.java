/*
 * Reports a submitted withdrawal as a WithDrawResult, or the thrown error.
 */
package com.ixrabex.shop.myspace.view;

import com.ixrabex.shop.myspace.model.bean.WithDrawResult;

public interface WithDrawView {
    void onSubmitWithDrawSuccess(WithDrawResult data);
    void onSubmitWithDrawError(Throwable throwable);
}
