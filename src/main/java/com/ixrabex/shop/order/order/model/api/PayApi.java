package com.ixrabex.shop.order.order.model.api;

import com.ixrabex.shop.order.order.model.bean.AlipayPrePayInfoBean;
import com.ixrabex.shop.order.order.model.bean.PayBean;
import com.ixrabex.shop.order.order.model.bean.TonglianPrepayBean;
import com.ixrabex.shop.order.order.model.bean.UserBalanceBean;
import com.ixrabex.shop.order.order.model.bean.WechatPrePayInfoBean;

public interface PayApi {

	rx.m orderCallback(rx.l observer, String orderId, String payType);

	rx.m getWechatPrePayInfo(rx.l<WechatPrePayInfoBean> observer, PayBean bean);

	rx.m getAlipayPrePayInfo(rx.l<AlipayPrePayInfoBean> observer, PayBean bean);

	rx.m getTonglianPrepayInfo(rx.l<TonglianPrepayBean> observer, PayBean bean);

	rx.m walletPay(rx.l observer, String orderId, String walletPrice);

	rx.m judgePayPwd(rx.l observer, String payPwd);

	rx.m getUserBalance(rx.l<UserBalanceBean> observer);
}
