/*
 * Drives the payment steps for an order against the pay API and reports each outcome to an
 * attached PayView. The steps are fetching prepay data for WeChat, Alipay or Tonglian, reading the
 * wallet balance, checking the wallet password, paying from the wallet and confirming the result
 * with the server. Each request method, unless its argument check returns early, registers one
 * subscription through addSubscription. Each success and each failure maps to its own view method,
 * so the view must be attached before any call. The presenter keeps no state between calls, and
 * the order of the steps is decided by the caller.
 */
package com.ixrabex.shop.order.presenter;

import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.Logger;

import com.ixrabex.shop.order.order.model.api.PayApi;
import com.ixrabex.shop.order.order.model.api.PayApiImpl;
import com.ixrabex.shop.order.order.model.bean.AlipayPrePayInfoBean;
import com.ixrabex.shop.order.order.model.bean.CheckPwdResultBean;
import com.ixrabex.shop.order.order.model.bean.PayBean;
import com.ixrabex.shop.order.order.model.bean.ServerPayResult;
import com.ixrabex.shop.order.order.model.bean.TonglianPrepayBean;
import com.ixrabex.shop.order.order.model.bean.UserBalanceBean;
import com.ixrabex.shop.order.order.model.bean.WechatPrePayInfoBean;
import com.ixrabex.shop.order.view.PayView;

import java.util.Map;

public class PayPresenter extends BasePresenter {
    /**
     * Tag for the debug logs written when WeChat or Alipay prepay data arrives.
     */
    private static final String TAG = "PayPresenter";
    private PayView view;
    private PayApi model;

    public PayPresenter() {
        model = new PayApiImpl();
    }

    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        this.view = (PayView) view;
    }

    /**
     * 执行支付成功回调操作
     */
    public void queryPayResult(String customerId, String orderId) {
        // The customer and order ids go to orderCallback as given, and the returned
        // ServerPayResult reaches the view unchanged.
        addSubscription(model.orderCallback(new ApiSubscriber<ServerPayResult>() {

            @Override
            public void onNext(ServerPayResult serverPayResult) {
                handleQueryResult(serverPayResult);
            }

            public void handleQueryResult(ServerPayResult result) {
                view.onQueryPayResultSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onQueryPayResultError(e);
            }
        }, customerId, orderId));
    }

    /**
     * 微信支付，准备预支付订单
     */
    public void prepayWechat(PayBean payBean) {
        // A null PayBean returns with no request and no view callback, so the caller gets no
        // signal; the Alipay and Tonglian methods do the same.
        if (payBean == null) {
            return;
        }
        addSubscription(model.getWechatPrePayInfo(new ApiSubscriber<WechatPrePayInfoBean>() {
            @Override
            public void onNext(WechatPrePayInfoBean wechatPrePayInfoBean) {
                handleWechatPrePay(wechatPrePayInfoBean);
            }

            public void handleWechatPrePay(WechatPrePayInfoBean wechatPrePayInfoBean) {
                Logger.d(TAG, "获得预支付订单信息");
                // The view receives the prepay object as returned; nothing here checks its fields.
                view.onGetWechatPrePayOrderSuccess(wechatPrePayInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onGetWechatPrePayOrderError(e);
            }
        }, payBean));
    }

    /**
     * 支付宝，准备预支付订单
     */
    public void prepayAlipay(PayBean payBean) {
        if (payBean == null) {
            return;
        }
        addSubscription(model.getAlipayPrePayInfo(new ApiSubscriber<AlipayPrePayInfoBean>() {
            @Override
            public void onNext(AlipayPrePayInfoBean alipayPrePayInfoBean) {
                handleAlipayPrePay(alipayPrePayInfoBean);
            }

            public void handleAlipayPrePay(AlipayPrePayInfoBean alipayPrePayInfoBean) {
                Logger.d(TAG, "获得预支付订单信息");
                view.onGetAliPayPrePayOrderSuccess(alipayPrePayInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onGetAliPayPrePayOrderError(e);
            }
        }, payBean));
    }

    /**
     * 通联支付
     */
    public void prepayTonglian(PayBean payBean) {
        if (payBean == null) {
            return;
        }
        addSubscription(model.getTonglianPrepayInfo(new ApiSubscriber<TonglianPrepayBean>() {
            @Override
            public void onNext(TonglianPrepayBean tonglianPrepayBean) {
                handleTonglianPrePay(tonglianPrepayBean);
            }

            // This path matches the WeChat and Alipay ones but writes no debug log.
            public void handleTonglianPrePay(TonglianPrepayBean tonglianPrepayBean) {
                view.onGetTonglianPrePayOrderSuccess(tonglianPrepayBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onGetTonglianPrePayOrderError(e);
            }
        }, payBean));
    }


    /**
     * 获取用户钱包信息
     */
    public void loadUserBalance() {
        addSubscription(model.getUserBalance(new ApiSubscriber<UserBalanceBean>() {

            @Override
            public void onNext(UserBalanceBean userBalance) {
                handleUserBalance(userBalance);
            }

            public void handleUserBalance(UserBalanceBean userBalance) {
                view.onGetUserBalanceSuccess(userBalance);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view is told of the failure without the throwable.
                view.onGetUserBalanceError();
            }
        }));
    }

    /**
     * 钱包支付
     */
    public void payWithBalance(String orderId, String password) {
        // The order id and password go to walletPay as given. The response map is ignored, so any
        // emitted value counts as a successful payment.
        addSubscription(model.walletPay(new ApiSubscriber<Map>() {

            @Override
            public void onNext(Map map) {
                view.onUserBalancePaySuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onUserBalancePayError();
            }
        }, orderId, password));
    }

    /**
     * 钱包支付密码校验
     */
    public void checkWalletPassword(String pwd) {
        addSubscription(model.judgePayPwd(new ApiSubscriber<CheckPwdResultBean>() {

            @Override
            public void onNext(CheckPwdResultBean checkPwdResultBean) {
                handleCheckPwdResult(checkPwdResultBean);
            }

            public void handleCheckPwdResult(CheckPwdResultBean checkPwdResultBean) {
                // A null result is treated like a wrong password and goes to onWalletPwdFault,
                // while a failed request goes to onWalletPwdError. This lets the view tell a
                // rejected password from a check that could not be made.
                if (checkPwdResultBean != null && checkPwdResultBean.isPwdCorrect()) {
                    view.onWalletPwdCorrect();
                } else {
                    view.onWalletPwdFault();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onWalletPwdError();
            }
        }, pwd));
    }
}
