/*
 * Payment page callbacks, mostly as success/error pairs: balance lookup, one prepay order per
 * channel (Alipay, WeChat, Tonglian), the server-side result query and balance payment. The prepay
 * and query errors pass a Throwable, while the balance errors pass nothing. The password check has
 * three outcomes instead of a pair.
 */
package com.ixrabex.shop.order.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.order.order.model.bean.AlipayPrePayInfoBean;
import com.ixrabex.shop.order.order.model.bean.ServerPayResult;
import com.ixrabex.shop.order.order.model.bean.TonglianPrepayBean;
import com.ixrabex.shop.order.order.model.bean.UserBalanceBean;
import com.ixrabex.shop.order.order.model.bean.WechatPrePayInfoBean;

/**
 * 支付页（PayPresenter 的回调）：余额，第三方预支付订单，支付结果，钱包支付和支付密码校验
 */
public interface PayView extends IBaseView {

    void onGetUserBalanceSuccess(UserBalanceBean userBalanceBean);

    void onGetUserBalanceError();

    void onGetAliPayPrePayOrderSuccess(AlipayPrePayInfoBean alipayPrePayInfoBean);

    void onGetAliPayPrePayOrderError(Throwable throwable);

    void onGetWechatPrePayOrderSuccess(WechatPrePayInfoBean prePayInfoBean);

    void onGetWechatPrePayOrderError(Throwable throwable);

    void onGetTonglianPrePayOrderSuccess(TonglianPrepayBean tonglianPrepayBean);

    void onGetTonglianPrePayOrderError(Throwable throwable);

    void onQueryPayResultSuccess(ServerPayResult payResult);

    void onQueryPayResultError(Throwable throwable);

    void onUserBalancePaySuccess();

    void onUserBalancePayError();

    void onWalletPwdCorrect();

    void onWalletPwdError();

    void onWalletPwdFault();
}
