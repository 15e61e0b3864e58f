/*
 * Pays for an order that member 8001 submitted, and checks both the payment screen and the
 * server's stored balance and order status. submit() fills the cart through SubmitOrderTest,
 * submits the order and builds PaymentActivity from the started Intent with an ActivityController,
 * so tests can pause and resume it. payByWallet() taps the wallet and confirms with a 58.00
 * balance, orderDetails() checks where the screen goes afterwards, and balance() reads the member
 * back. The tests cover a right and a wrong pay password, a wallet part plus a third-party part,
 * the third-party channel alone, and a member with no pay password.
 */
package com.ixrabex.shop.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixrabex.shop.R;
import com.ixrabex.shop.ShopServerRule;
import com.ixrabex.shop.myspace.view.activity.ForgotPwdActivity;
import com.ixrabex.shop.order.view.activity.PaymentActivity;
import com.ixrabex.shop.order.view.activity.SubmitOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.PaymentApi;
import shopserver.ProductApi;
import shopserver.ShopServer;
import shopserver.WalletApi;

import static com.ixrabex.shop.Screens.await;
import static com.ixrabex.shop.Screens.logIn;
import static com.ixrabex.shop.Screens.shows;
import static com.ixrabex.shop.Screens.tap;
import static com.ixrabex.shop.Screens.setPayPassword;
import static com.ixrabex.shop.Screens.typePayPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** paying for an order: the wallet with the pay password, Alipay and the payment check, no pay password */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PaymentTest {

    /**
     * This name is compared as a string with the started Intent's component name.
     */
    private static final String ORDER_DETAILS = "com.ixrabex.shop.usercenter.view.activity.OrderDetailsActivity";

    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    private final ShopServer server = rule.server;
    private JsonObject order;

    /** member 8001 with this balance submits an order of 1008 from the cart (33.80 with the freight); the payment screen */
    private ActivityController<PaymentActivity> submit(String balance) {
        // The balance is set on the first member entry; balance() reads that same entry, so both
        // rely on it being 8001.
        ProductApi.state(server, "members").get(0).getAsJsonObject().addProperty("balance", balance);
        logIn(server, "8001");
        SubmitOrderActivity submit = SubmitOrderTest.settle(server, "1008");
        await(() -> shows(root(submit), "￥33.80"));
        tap(root(submit), "提交订单");
        await(() -> shadowOf(submit).peekNextStartedActivity() != null);
        // The order just submitted is the first entry in the server's orders, and later status
        // changes on the server show in this object, as the assertions read it.
        order = ProductApi.state(server, "orders").get(0).getAsJsonObject();
        // The screen is built with a controller instead of being started, so the tests can pause
        // and resume it; setup() brings it up to resumed.
        ActivityController<PaymentActivity> payment = Robolectric.buildActivity(PaymentActivity.class,
                shadowOf(submit).getNextStartedActivity()).setup();
        // The wait is for the balance loaded from the server; the total must match the one on the
        // submit screen.
        await(() -> shows(root(payment.get()), "可用余额￥" + balance));
        assertTrue(shows(root(payment.get()), "￥33.80"));
        return payment;
    }

    /** the wallet chosen on the payment screen, and 确认支付 */
    private PaymentActivity payByWallet() {
        PaymentActivity payment = submit("58.00").get();
        tap(root(payment), "我的钱包");
        tap(root(payment), "确认支付");
        return payment;
    }

    private String balance() {
        return ProductApi.state(server, "members").get(0).getAsJsonObject().get("balance").getAsString();
    }

    /** the payment screen went on to the order's details */
    private void orderDetails(Activity payment) {
        // Waits until the screen starts something, then checks that it is this order's details,
        // marked as coming from payment.
        await(() -> shadowOf(payment).peekNextStartedActivity() != null);
        Intent details = shadowOf(payment).getNextStartedActivity();
        assertEquals(ORDER_DETAILS, details.getComponent().getClassName());
        assertEquals(order.get("orderId").getAsString(), details.getStringExtra("order_id"));
        assertEquals("from_pay", details.getStringExtra("from"));
    }

    @Test
    public void theWalletPaysTheSubmittedOrderWithThePayPasswordAndTheOrderOpens() {
        setPayPassword(server, "8001", "246810");
        PaymentActivity payment = payByWallet();
        typePayPassword("246810");
        orderDetails(payment);
        assertTrue(payment.isFinishing());
        // 58.00 less 33.80 is 24.20, and the order's status goes from 0 to 1.
        assertEquals("24.20", balance());
        assertEquals("1", order.get("flowStatus").getAsString());
    }

    @Test
    public void aWrongPayPasswordPaysNothingAndTooManyAreRefused() {
        setPayPassword(server, "8001", "246810");
        PaymentActivity payment = payByWallet();
        // Each wrong entry must add a new toast; counting first keeps an earlier toast with the
        // same text from passing the check.
        for (int i = 0; i < WalletApi.MAX_WRONG_TRIES; i++) {
            int shown = ShadowToast.shownToastCount();
            typePayPassword("135790");
            await(() -> ShadowToast.shownToastCount() > shown);
            assertEquals("密码输入有误", ShadowToast.getTextOfLatestToast());
        }
        // After MAX_WRONG_TRIES wrong tries, even the right password is refused: nothing is taken
        // and the order stays at 0.
        typePayPassword("246810");
        await(() -> "支付密码错误次数过多，请重置支付密码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("58.00", balance());
        assertEquals("0", order.get("flowStatus").getAsString());
        assertNull(shadowOf(payment).getNextStartedActivity());
    }

    @Test
    public void walletAndAlipayEndUnpaidUntilTheStandInMarksTheOrderPaid() {
        setPayPassword(server, "8001", "246810");
        ActivityController<PaymentActivity> payment = submit("20.00");
        View root = root(payment.get());
        assertTrue(shows(root, "￥20.00") && shows(root, "￥13.80")); // the balance short: the wallet and Alipay for the rest
        tap(root, "确认支付");
        typePayPassword("246810");
        await(() -> shows(root, "支付失败，请重试")); // no Alipay app nor network here: PayTask answers unpaid

        // Hidden so that the next wait passes only if the check on resume shows the message again.
        payment.get().findViewById(R.id.payment_failed).setVisibility(View.GONE);
        payment.pause().resume(); // back on the screen the payment is checked
        await(() -> shows(root, "支付失败，请重试"));
        assertNull(shadowOf(payment.get()).getNextStartedActivity());
        assertEquals("20.00", balance());

        // Once the server marks the order paid, the check on resume opens its details; the 20.00
        // wallet part is taken, leaving 0.00.
        PaymentApi.markPaid(server, order.get("orderId").getAsString());
        payment.pause().resume();
        orderDetails(payment.get());
        assertEquals("支付完成", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", balance());
    }

    @Test
    public void alipayAlonePaysTheWholeOrderWhenTheWalletIsUnticked() {
        PaymentActivity payment = submit("20.00").get();
        // With 20.00 the wallet starts in use (the previous test taps nothing and sees both
        // parts), so this tap takes it out and the 13.80 remainder disappears.
        tap(root(payment), "我的钱包");
        assertFalse(shows(root(payment), "￥13.80"));
        tap(root(payment), "确认支付");
        // The wait ends when the server adds prepay to the order; the request sent then carries
        // isWallet 0 and the full 33.80.
        await(() -> order.has("prepay"));
        assertEquals("0", server.lastRequest().str("isWallet"));
        assertEquals("33.80", server.lastRequest().str("thirdPayPrice"));
    }

    @Test
    public void aMemberWithNoPayPasswordIsSentToSetOneAndAbandoningOpensTheOrder() {
        // No pay password was set for 8001, so confirming opens the reset screen with an empty
        // account id.
        PaymentActivity payment = payByWallet();
        Intent forgot = shadowOf(payment).getNextStartedActivity();
        assertEquals(ForgotPwdActivity.class.getName(), forgot.getComponent().getClassName());
        assertEquals("", forgot.getStringExtra("key_accountsid"));

        // Leaving brings up a dialog; 放弃 goes on to the order's details, and the order stays
        // unpaid.
        payment.onBackPressed();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "放弃");
        orderDetails(payment);
        assertEquals("0", order.get("flowStatus").getAsString());
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
