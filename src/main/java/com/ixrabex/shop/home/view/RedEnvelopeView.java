package com.ixrabex.shop.home.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.home.model.bean.RedEnvelopeBean;

/**
 * 功能描述 ：红包view接口
 */

public interface RedEnvelopeView extends IBaseView {
    /**
     * 响应对象
     *
     * @param result
     */
    void onResult(Object result);

    /**
     * 完成
     */
    void onComplete();

    /**
     * 错误
     *
     * @param e
     */
    void onError(Throwable e);

    /**
     * 获取红包成功
     *
     * @param bean
     */
    void onGetRedEnvelope(RedEnvelopeBean bean);
    /**
     * Receives the message text to show once the collect or cancel-collect request succeeds.
     */
    void collectionSuccess(String toast);
    void cancelCollectionSuccess(String toast);
}
