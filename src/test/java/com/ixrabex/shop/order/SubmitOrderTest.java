/*
 * Walks the order-submission screens under Robolectric against the rule's shop server, seeding
 * that server's state arrays through ProductApi.state before acting and reading the same arrays
 * afterwards. settle puts products in the signed-in member's cart, selects all, settles, and
 * starts SubmitOrderActivity from the intent the cart produced. follow starts whatever screen the
 * current one launched, and back returns that screen's result through receiveResult, so each
 * sub-screen runs as its own activity. logIn must run before settle, because settle reads the
 * member id that logIn stored.
 */
package com.ixrabex.shop.order;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.quademex.utils.PublicDataUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrabex.shop.R;
import com.ixrabex.shop.ShopServerRule;
import com.ixrabex.shop.order.view.activity.AddressListActivity;
import com.ixrabex.shop.order.view.activity.InvoiceActivity;
import com.ixrabex.shop.order.view.activity.NewOrEditAddressActivity;
import com.ixrabex.shop.order.view.activity.SelectCouponActivity;
import com.ixrabex.shop.order.view.activity.SubmitOrderActivity;
import com.ixrabex.shop.shopcart.view.activity.ShopCartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.ProductApi;
import shopserver.ShopServer;

import static com.ixrabex.shop.Screens.await;
import static com.ixrabex.shop.Screens.lastLabel;
import static com.ixrabex.shop.Screens.logIn;
import static com.ixrabex.shop.Screens.shows;
import static com.ixrabex.shop.Screens.start;
import static com.ixrabex.shop.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** submitting an order: the preview, a coupon, the address (area selector), the invoice, to payment */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SubmitOrderTest {

    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    private final ShopServer server = rule.server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theSettledCartWithACouponBecomesAnUnpaidOrderAndGoesToPayment() {
        // Logging in first matters: settle writes this member id into any cart line it creates.
        logIn(server, "8001");
        JsonObject coupon = new JsonObject();
        coupon.addProperty("receiveCouponId", "R900");
        coupon.addProperty("memberId", "8001");
        coupon.addProperty("couponId", "501");
        // The coupon object goes into the server's own array, which is why its used flag can be
        // read later from this same reference.
        ProductApi.state(server, "memberCoupons").add(coupon);
        // 1002 is passed twice, so its cart line ends at quantity 2 and 1004 at 1; settle then
        // expects the button to read 去结算(3).
        SubmitOrderActivity submit = settle(server, "1004", "1002", "1002");
        View root = root(submit);
        // 89.00 + 2 x 35.00 (activity price); freight 10.00 + 8.00 below the stores' free shipping
        await(() -> shows(root, "￥177.00"));
        assertTrue(shows(root, "李小依") && shows(root, "江苏省 苏州市 虎丘区 狮山路88号"));
        assertTrue(shows(root, "依柯自营旗舰店") && shows(root, "鲜果时光") && shows(root, "x2"));
        // ￥159.00 is the goods subtotal 89.00 + 70.00, and +￥18.00 is the freight; together they
        // make the 177.00 awaited above.
        assertTrue(shows(root, "￥159.00") && shows(root, "+￥18.00") && shows(root, "1张可用"));

        tap(root, "1张可用");
        SelectCouponActivity coupons = follow(submit, SelectCouponActivity.class);
        await(() -> shows(root(coupons), "满￥50元减￥5"));
        tap(root(coupons), "满￥50元减￥5");
        tap(root(coupons), "确定");
        // SelectCouponActivity was started for a result, so the chosen coupon reaches the order
        // screen only when back delivers that result.
        back(submit, coupons);
        // With the coupon applied, the payable falls by 5.00: 177.00 - 5.00 = 172.00, the same
        // value checked below on the payment intent and on the stored order.
        await(() -> shows(root, "￥172.00"));

        tap(root, "提交订单");
        // The start may follow a network answer on the main looper, so the test polls for it
        // rather than reading it right after the tap.
        await(() -> shadowOf(submit).peekNextStartedActivity() != null);
        Intent payment = shadowOf(submit).getNextStartedActivity();
        assertEquals("com.ixrabex.shop.order.view.activity.PaymentActivity", payment.getComponent().getClassName());
        JsonArray orders = ProductApi.state(server, "orders");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals(order.get("orderId").getAsString(), payment.getStringExtra("order_id"));
        assertEquals("172.00", payment.getStringExtra("order_price"));
        assertEquals("8001", order.get("memberId").getAsString());
        // Going by the test's name, a flowStatus of "0" is how the new order is stored as not yet
        // paid.
        assertEquals("0", order.get("flowStatus").getAsString());
        assertEquals("172.00", order.get("price").getAsString());
        assertEquals("5.00", order.get("couponPrice").getAsString());
        assertEquals("A1", order.getAsJsonObject("address").get("receiveId").getAsString());
        List<String> lines = new ArrayList<>();
        for (JsonElement store : order.getAsJsonArray("stores")) {
            for (JsonElement line : store.getAsJsonObject().getAsJsonArray("goods")) {
                lines.add(line.getAsJsonObject().get("productId").getAsString() + "x" + line.getAsJsonObject().get("quantity").getAsInt());
            }
        }
        // Lines are collected store by store in saved order, so this also fixes the order of the
        // products: 1004 once, then 1002 twice.
        assertEquals(List.of("1004x1", "1002x2"), lines);
        // Nothing else was in carts, so submitting must leave the array empty.
        assertEquals(0, ProductApi.state(server, "carts").size());
        assertTrue(coupon.get("used").getAsBoolean());
    }

    @Test
    public void anAddressAddedWithTheAreaSelectorAndChosenBecomesThePreviewsAddress() {
        logIn(server, "8001");
        SubmitOrderActivity submit = settle(server, "1004");
        View root = root(submit);
        await(() -> shows(root, "李小依"));
        // Tapping the shown address opens the address list for a result; the pick made there
        // returns through back further down.
        tap(root, "李小依");
        AddressListActivity list = follow(submit, AddressListActivity.class);
        await(() -> shows(root(list), "李小依"));
        tap(root(list), "新建地址");
        NewOrEditAddressActivity add = follow(list, NewOrEditAddressActivity.class);
        ((EditText) add.findViewById(R.id.new_address_name)).setText("王小二");
        ((EditText) add.findViewById(R.id.new_address_mobile)).setText("13900000002");
        ((EditText) add.findViewById(R.id.new_address_detail_addr)).setText("文三路100号");
        tap(root(add), "选择省市区");
        // One decor view is taken from the selector dialog and used for all three taps, from
        // province to city to district.
        View selector = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(selector, "浙江省");
        tap(selector, "杭州市");
        tap(selector, "西湖区");
        // Picking the district alone closes the dialog; no further tap is made.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("浙江省-杭州市-西湖区", ((TextView) add.findViewById(R.id.new_shipping_select_province)).getText().toString());
        tap(root(add), "保存");
        // Saving answers asynchronously, so the test waits until the screen finishes before taking
        // its result.
        await(add::isFinishing);
        back(list, add);
        await(() -> shows(root(list), "王小二"));
        tap(root(list), "王小二");
        // The list's result for the tapped row goes to the order screen, which then shows the new
        // address in its preview.
        back(submit, list);
        await(() -> shows(root, "王小二"));
        assertTrue(shows(root, "浙江省 杭州市 西湖区 文三路100号"));
        assertFalse(shows(root, "李小依"));
        // lastRequest without a path is the most recent call on any path, made after the order
        // screen got the new address.
        assertEquals("330106", server.lastRequest().str("area_id"));
    }

    @Test
    public void submittingWithoutAnAddressPromptsAndCreatesNoOrder() {
        // Member 8016 is expected to have no saved address on the server, as the prompt awaited
        // below shows.
        logIn(server, "8016");
        SubmitOrderActivity submit = settle(server, "1004");
        View root = root(submit);
        await(() -> shows(root, "请添加收货地址") && shows(root, "提交订单"));
        tap(root, "提交订单");
        // tap idles the main looper after the click, so the toast can be read without polling.
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ProductApi.state(server, "orders").size());
        assertNull(shadowOf(submit).getNextStartedActivity());
    }

    @Test
    public void anInvoiceSavedComesBackOnTheOrderAndInTheInvoiceScreen() {
        logIn(server, "8001");
        SubmitOrderActivity submit = settle(server, "1004");
        View root = root(submit);
        await(() -> shows(root, "不开发票"));
        tap(root, "不开发票");
        InvoiceActivity invoice = follow(submit, InvoiceActivity.class);
        tap(root(invoice), "开具电子发票（商品明细）");
        // These two taps choose the electronic detailed invoice and the 单位 head type; the
        // invoiceHeadType of "2" asserted below is stored for that choice.
        tap(root(invoice), "单位");
        ((EditText) invoice.findViewById(R.id.invoice_company_name)).setText("依柯科技有限公司");
        ((EditText) invoice.findViewById(R.id.invoice_code)).setText("91320500MA1TEST01");
        ((EditText) invoice.findViewById(R.id.invoice_email)).setText("fp@example.com");
        tap(root(invoice), "确定");
        await(invoice::isFinishing);
        back(submit, invoice);
        assertTrue(shows(root, "电子发票 依柯科技有限公司"));

        tap(root, "提交订单");
        // Waiting on the orders array confirms that the server has stored the order along with its
        // invoice.
        await(() -> ProductApi.state(server, "orders").size() == 1);
        JsonObject saved = ProductApi.state(server, "orders").get(0).getAsJsonObject().getAsJsonObject("invoice");
        assertEquals("依柯科技有限公司", saved.get("companyName").getAsString());
        assertEquals("91320500MA1TEST01", saved.get("invoiceCode").getAsString());
        assertEquals("2", saved.get("invoiceHeadType").getAsString());

        // A new invoice screen, started directly rather than from the order, gets the saved
        // invoice from the server; the e-mail field filling in shows that it loaded.
        InvoiceActivity again = start(InvoiceActivity.class, new Intent(app, InvoiceActivity.class));
        EditText email = again.findViewById(R.id.invoice_email);
        await(() -> "fp@example.com".equals(email.getText().toString()));
        assertEquals("invoice/get", lastLabel(server, "order/invoice/get"));
    }

    /** the order screen as settling the member's cart with these products (in it from earlier) opens it */
    static SubmitOrderActivity settle(ShopServer server, String... productIds) {
        Application app = RuntimeEnvironment.getApplication();
        JsonArray carts = ProductApi.state(server, "carts");
        for (String productId : productIds) {
            JsonObject line = null;
            for (JsonElement e : carts) {
                // If a product has several lines, the last match wins; with no match a new line is
                // created below.
                if (productId.equals(e.getAsJsonObject().get("productId").getAsString())) line = e.getAsJsonObject();
            }
            if (line == null) {
                line = new JsonObject();
                // The id comes from the array size before the add, so an empty cart gives C90,
                // then C91, and so on.
                line.addProperty("cartId", "C9" + carts.size());
                line.addProperty("memberId", PublicDataUtils.getInstance(app).getMemberId());
                line.addProperty("productId", productId);
                // New lines start at 0, so the increment below treats new and existing lines
                // alike; a repeated product id raises that line by 1 each time.
                line.addProperty("productNumber", 0);
                line.addProperty("addTime", System.currentTimeMillis());
                carts.add(line);
            }
            line.addProperty("productNumber", line.get("productNumber").getAsInt() + 1);
        }
        ShopCartActivity cart = start(ShopCartActivity.class, new Intent(app, ShopCartActivity.class));
        // The cart loads from the server, so its 全选 control is awaited before the tap.
        await(() -> shows(root(cart), "全选"));
        tap(root(cart), "全选");
        // The expected count is productIds.length, repeats included: 3 for 1004, 1002, 1002.
        String settle = "去结算(" + productIds.length + ")";
        await(() -> shows(root(cart), settle));
        tap(root(cart), settle);
        await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        return start(SubmitOrderActivity.class, shadowOf(cart).getNextStartedActivity());
    }

    /** the screen the activity opened for a result, started with its intent */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // peek leaves the intent queued, so getNextStartedActivity can take it next.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(cls, shadowOf(from).getNextStartedActivity());
    }

    /** hands the result of the screen back to the activity that opened it */
    private static void back(Activity from, Activity to) {
        // getNextStartedActivityForResult pops the record of the opener's start-for-result;
        // receiveResult passes the opened screen's result code and data into the opener's
        // onActivityResult.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent, shadowOf(to).getResultCode(),
                shadowOf(to).getResultIntent());
        // With a condition that is already true, await idles the main looper exactly once, running
        // whatever the result handling posted.
        await(() -> true);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
