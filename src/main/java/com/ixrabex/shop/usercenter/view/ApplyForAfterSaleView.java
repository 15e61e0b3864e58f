/*
 * IBaseView callbacks for an after-sale application screen: its data loading or failing, a
 * submission, a photo upload and a refund result.
 */
package com.ixrabex.shop.usercenter.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterRefundBean;
import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterSaleBaen;
import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterSuccessBean;
import com.ixrabex.shop.usercenter.model.bean.UploadPhotoBean;

public interface ApplyForAfterSaleView extends IBaseView {

    void onApplyForAfterSaleSuccess(ApplyForAfterSaleBaen result);

    void onApplyForAfterSaleError(Throwable e);

    void onSubmitSuccess(ApplyForAfterSuccessBean result);

    void uploadphotosSuccess(UploadPhotoBean result);

    /**
     * Passes the refund result together with a return id and an int type, whose values this
     * interface does not define.
     */
    void onRefund(ApplyForAfterRefundBean result, String returnId, int type);
}
