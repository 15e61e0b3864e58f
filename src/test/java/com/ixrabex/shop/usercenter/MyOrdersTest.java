/*
 * Checks a member's order list and order details under Robolectric against the shop server,
 * reading and editing its stored orders, products and members through entry. submit places an
 * order by driving the real order screen with a one-product settlement and returns the newest
 * order id; AfterSaleTest reuses it along with root. tab finds a page of AllOrderActivity by the
 * flow status its fragment was given: -1 for all, 0 to pay, 1 to ship, 2 to receive.
 * MyOrderApi.ship moves an order on without the app, so a screen can still show a state the server
 * has already left.
 */
package com.ixrabex.shop.usercenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.quademex.utils.PublicDataUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrabex.shop.R;
import com.ixrabex.shop.ShopServerRule;
import com.ixrabex.shop.order.view.activity.PaymentActivity;
import com.ixrabex.shop.order.view.activity.SubmitOrderActivity;
import com.ixrabex.shop.shopcart.model.bean.SettlementBean;
import com.ixrabex.shop.shopcart.model.bean.StoreInfoBean;
import com.ixrabex.shop.usercenter.view.activity.AllOrderActivity;
import com.ixrabex.shop.usercenter.view.activity.OrderDetailsActivity;
import com.ixrabex.shop.usercenter.view.fragment.OrderClassificationFragment;
import com.ixrabex.shop.webview.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.MyOrderApi;
import shopserver.ProductApi;
import shopserver.ShopServer;

import static com.ixrabex.shop.Screens.await;
import static com.ixrabex.shop.Screens.fromUserTab;
import static com.ixrabex.shop.Screens.logIn;
import static com.ixrabex.shop.Screens.shows;
import static com.ixrabex.shop.Screens.start;
import static com.ixrabex.shop.Screens.tap;
import static com.ixrabex.shop.Screens.setPayPassword;
import static com.ixrabex.shop.Screens.typePayPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** my orders: the tabs by status, an order's details, cancelling an unpaid or paid order, confirming receipt, tracking */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MyOrdersTest {

    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    private final ShopServer server = rule.server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bothSubmittedOrdersAreListedAndOneCancelledWithAReasonLeavesToPay() {
        logIn(server, "8001");
        // Product 1004's stock is read first so that both the order and its cancellation can be
        // checked against it.
        int stock = entry("products", "productId", "1004").get("stock").getAsInt();
        String nuts = submit(server, "1004", "￥99.00");
        String apples = submit(server, "1002", "￥43.00");
        // Ordering the nuts takes one from product 1004's stock; the apples are product 1002 and
        // leave it alone.
        assertEquals(stock - 1, entry("products", "productId", "1004").get("stock").getAsInt());
        // A controller is kept rather than the bare activity, so the list can be paused and
        // resumed later.
        ActivityController<AllOrderActivity> orders = Robolectric.buildActivity(AllOrderActivity.class, fromUserTab("查看全部订单")).setup();
        View all = tab(orders.get(), -1);
        await(() -> shows(all, "订单编号：" + nuts) && shows(all, "订单编号：" + apples));
        ((ViewPager) orders.get().findViewById(R.id.order_view_pager)).setCurrentItem(1);
        View toPay = tab(orders.get(), 0);
        await(() -> shows(toPay, "实付：￥99.00") && shows(toPay, "实付：￥43.00"));
        View pay = toPay.findViewById(R.id.btn_payment); // the newest order's, counting down its time to pay
        assertTrue(pay.isShown());
        pay.performClick();
        Intent payment = shadowOf(orders.get()).getNextStartedActivity();
        assertEquals("com.ixrabex.shop.order.view.activity.PaymentActivity", payment.getComponent().getClassName());
        // Pay opens PaymentActivity for the apples, the newest order, with the price 43.00 and a
        // positive order time.
        assertEquals(apples, payment.getStringExtra("order_id"));
        assertEquals("43.00", payment.getStringExtra("order_price"));
        assertTrue(Long.parseLong(payment.getStringExtra("ORDERTIME")) > 0);

        tap(toPay, "坚果礼盒 每日坚果30袋");
        OrderDetailsActivity details = start(OrderDetailsActivity.class, shadowOf(orders.get()).getNextStartedActivity());
        await(() -> shows(root(details), "订单编号：" + nuts) && shows(root(details), "待付款"));
        tap(root(details), "取消订单");
        // An unpaid order is cancelled after a plain confirmation; the reason shows as 用户取消, its
        // status becomes -1 and product 1004 gets its stock back.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        await(() -> shows(root(details), "取消原因：用户取消"));
        assertEquals("-1", entry("orders", "orderId", nuts).get("flowStatus").getAsString());
        assertEquals(stock, entry("products", "productId", "1004").get("stock").getAsInt());

        // back from the details to the list
        orders.pause().resume().postResume();
        await(() -> !shows(toPay, "订单编号：" + nuts) && shows(toPay, "订单编号：" + apples));
    }

    @Test
    public void aShippedOrderIsTrackedAndConfirmedReceived() {
        logIn(server, "8001");
        String id = submit(server, "1004", "￥99.00");
        // Shipping on the server puts the order in the to-receive tab, flow status 2.
        MyOrderApi.ship(server, id);
        AllOrderActivity orders = start(AllOrderActivity.class, fromUserTab("待收货"));
        View toReceive = tab(orders, 2);
        await(() -> shows(toReceive, "订单编号：" + id));
        tap(toReceive, "坚果礼盒 每日坚果30袋");
        OrderDetailsActivity details = start(OrderDetailsActivity.class, shadowOf(orders).getNextStartedActivity());
        await(() -> shows(root(details), "确认收货"));

        tap(root(details), "订单跟踪");
        Intent tracking = shadowOf(details).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), tracking.getComponent().getClassName());
        // Tracking opens the web page with the order id and a session id in its url.
        assertTrue(tracking.getStringExtra("url").startsWith("https://h.shop.example/#/logistics?orderId=" + id + "&jsessionId="));

        tap(root(details), "确认收货");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        await(() -> shows(root(details), "交易成功"));
        // Confirming receipt sets flow status 3, and 评价晒单 then starts the rating sheet for a
        // result.
        assertEquals("3", entry("orders", "orderId", id).get("flowStatus").getAsString());
        tap(root(details), "评价晒单");
        assertEquals("com.ixrabex.shop.usercenter.view.activity.OrderRatingSheetActivity",
                shadowOf(details).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aPaidOrderIsCancelledWithAReasonAndItsWalletPaymentReturnsButOneShippedSinceItWasShownIsRefused() {
        logIn(server, "8001");
        // The member is given a balance of 100.00 and a pay password directly in the server's
        // state.
        entry("members", "memberId", "8001").addProperty("balance", "100.00");
        setPayPassword(server, "8001", "246810");
        String paid = submit(server, "1002", "￥43.00");
        // paid by the wallet on the payment screen that submitting opens
        PaymentActivity payment = start(PaymentActivity.class, new Intent(app, PaymentActivity.class)
                .putExtra("order_id", paid).putExtra("order_price", "43.00"));
        await(() -> shows(root(payment), "可用余额￥100.00"));
        tap(root(payment), "我的钱包");
        tap(root(payment), "确认支付");
        typePayPassword("246810");
        await(() -> shadowOf(payment).peekNextStartedActivity() != null);
        // Paying 43.00 from the wallet of 100.00 leaves 57.00, checked once payment has started
        // its next screen.
        assertEquals("57.00", entry("members", "memberId", "8001").get("balance").getAsString());
        OrderDetailsActivity paidDetails = start(OrderDetailsActivity.class, shadowOf(payment).getNextStartedActivity());
        await(() -> shows(root(paidDetails), "待发货"));
        tap(root(paidDetails), "取消订单");
        // Cancelling a paid order asks for a reason in a dialog; 我不想买了 is picked and submitted.
        View reasons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(() -> shows(reasons, "我不想买了"));
        tap(reasons, "我不想买了");
        tap(reasons, "提交");
        await(() -> shows(root(paidDetails), "取消原因：我不想买了"));
        assertTrue(shows(root(paidDetails), "已取消"));
        // The cancellation returns the 43.00 to the wallet, taking it from 57.00 back to 100.00.
        assertEquals("100.00", entry("members", "memberId", "8001").get("balance").getAsString());

        String id = submit(server, "1004", "￥99.00");
        // as the order screen opens an order with nothing to pay, and an order's goods open it
        OrderDetailsActivity details = start(OrderDetailsActivity.class, new Intent(app, OrderDetailsActivity.class).putExtra("order_id", id));
        await(() -> shows(root(details), "取消订单"));
        // The order is shipped only after its details show 取消订单, so the button is out of date; the
        // server refuses, the toast says it was paid or shipped, and flow status stays 2.
        MyOrderApi.ship(server, id);
        tap(root(details), "取消订单");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        await(() -> "订单已付款或已发货，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", entry("orders", "orderId", id).get("flowStatus").getAsString());
    }

    @Test
    public void aSellersChatOpensWithItsAppKeyAndItsStorePageWithTheSession() {
        logIn(server, "8001");
        PublicDataUtils.getInstance(app).setUser("{\"nickName\":\"小依\"}"); // as the login stores it
        String id = submit(server, "1002", "￥43.00");
        OrderDetailsActivity details = start(OrderDetailsActivity.class, new Intent(app, OrderDetailsActivity.class).putExtra("order_id", id));
        await(() -> shows(root(details), "鲜果时光"));
        // The customer button's request names shop 2 and ends with the 客服暂不可用 toast.
        details.findViewById(R.id.img_customer).performClick();
        // the server gave the shop's key, so the chat SDK (the Sobot stand-in: no service here) was opened
        await(() -> "客服暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.lastRequest().str("shopId"));
        // Tapping the shop name opens the store page with the session id appended after
        // &jsessionId=.
        tap(root(details), "鲜果时光");
        assertEquals("https://app.shop.example/shop/2&jsessionId=" + PublicDataUtils.getInstance(app).getJsessionId(),
                shadowOf(details).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aTabWithNoOrdersShowsTheEmptyPage() {
        logIn(server, "8001");
        AllOrderActivity orders = start(AllOrderActivity.class, fromUserTab("待发货"));
        // A member with no orders sees the empty-page text on the to-ship tab, flow status 1.
        await(() -> shows(tab(orders, 1), "您还没有相关的订单哦"));
    }

    /** submits one of the product as product details' "buy now" does: the order screen with its settlement */
    static String submit(ShopServer server, String productId, String price) {
        // One store holding one line of quantity 1 with only the product id set; the waits for the
        // price and the default consignee 李小依 make sure the screen has loaded before 提交订单 is
        // tapped.
        StoreInfoBean.Product product = new StoreInfoBean.Product();
        product.productId = productId;
        product.productNumber = 1;
        StoreInfoBean store = new StoreInfoBean();
        store.mallCartList.add(product);
        SettlementBean settlement = new SettlementBean();
        settlement.mallCartShopInfoList.add(store);
        SubmitOrderActivity submit = start(SubmitOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class).putExtra("settlementBean", settlement));
        await(() -> shows(root(submit), price) && shows(root(submit), "李小依"));
        tap(root(submit), "提交订单");
        await(() -> shadowOf(submit).getNextStartedActivity() != null);
        // The id is taken from the last entry of the server's orders, so this relies on each new
        // order being appended at the end.
        JsonArray orders = ProductApi.state(server, "orders");
        return orders.get(orders.size() - 1).getAsJsonObject().get("orderId").getAsString();
    }

    /** the page of the tab that lists this flow status */
    static View tab(AllOrderActivity orders, int flowStatus) {
        // Pages are matched by their flow_status argument, not by their position; a missing one
        // fails the test with an AssertionError.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderClassificationFragment && f.getArguments().getInt("flow_status") == flowStatus) return f.getView();
        }
        throw new AssertionError("no tab for flow status " + flowStatus);
    }

    /** the stand-in's entry under key whose field has this value */
    private JsonObject entry(String key, String field, String value) {
        // A linear search of the server's entries; callers edit the returned object in place, as
        // the balance set-up does, and a miss fails with an AssertionError.
        for (Object e : ProductApi.state(server, key)) {
            if (value.equals(((JsonObject) e).get(field).getAsString())) return (JsonObject) e;
        }
        throw new AssertionError("no " + field + " " + value);
    }

    /**
     * The window's decor view, so searches cover the whole window and not just the content view.
     */
    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
