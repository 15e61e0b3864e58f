/*
 * Callback that receives the result bean when a cart activity-calculation request succeeds.
 */
package com.ixrabex.shop.shopcart.callback;

import com.ixrabex.shop.shopcart.model.bean.CalculationActSuccessBean;

public interface CalculationCallback {

    void onCalculationSuccess(CalculationActSuccessBean beans);
}
