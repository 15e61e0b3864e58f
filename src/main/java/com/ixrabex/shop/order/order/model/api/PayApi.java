/*
 * Declares the payment calls. They confirm a paid order, get prepay details from the Wechat,
 * Alipay and Tonglian channels, pay from the wallet, check the pay password and read the account
 * balance. Each call hands its result to the given subscriber.
 */
package com.ixrabex.shop.order.order.model.api;

import com.ixrabex.shop.order.order.model.bean.AlipayPrePayInfoBean;
import com.ixrabex.shop.order.order.model.bean.PayBean;
import com.ixrabex.shop.order.order.model.bean.TonglianPrepayBean;
import com.ixrabex.shop.order.order.model.bean.UserBalanceBean;
import com.ixrabex.shop.order.order.model.bean.WechatPrePayInfoBean;

public interface PayApi {

	rx.Subscription orderCallback(rx.Subscriber observer, String orderId, String payType);

	rx.Subscription getWechatPrePayInfo(rx.Subscriber<WechatPrePayInfoBean> observer, PayBean bean);

	rx.Subscription getAlipayPrePayInfo(rx.Subscriber<AlipayPrePayInfoBean> observer, PayBean bean);

	rx.Subscription getTonglianPrepayInfo(rx.Subscriber<TonglianPrepayBean> observer, PayBean bean);

	rx.Subscription walletPay(rx.Subscriber observer, String orderId, String walletPrice);

	rx.Subscription judgePayPwd(rx.Subscriber observer, String payPwd);

	rx.Subscription getUserBalance(rx.Subscriber<UserBalanceBean> observer);
}
