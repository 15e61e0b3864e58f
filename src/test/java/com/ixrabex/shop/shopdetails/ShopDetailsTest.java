/*
 * Drives the product details screen under Robolectric against the shop server held by the rule,
 * checking both what the screen shows and what the server stores. Every test opens the screen
 * through details, waits for its first text, then taps by visible text and reads server
 * collections such as carts, favorites and memberCoupons through ProductApi.state. A guest's cart
 * is tied to the locally stored serial number. Member tests switch over in one of two ways: one
 * opens a fresh screen after logIn, and one logs in through the screen's own login dialog with
 * smsLogIn.
 */
package com.ixrabex.shop.shopdetails;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.com.quademex.utils.PublicDataUtils;

import com.google.gson.JsonObject;
import com.ixrabex.shop.ShopServerRule;
import com.ixrabex.shop.R;
import com.ixrabex.shop.shopcart.model.bean.SettlementBean;
import com.ixrabex.shop.shopcart.model.bean.StoreInfoBean;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ProductApi;
import shopserver.ShopServer;

import static com.ixrabex.shop.Screens.await;
import static com.ixrabex.shop.Screens.logIn;
import static com.ixrabex.shop.Screens.shows;
import static com.ixrabex.shop.Screens.smsLogIn;
import static com.ixrabex.shop.Screens.start;
import static com.ixrabex.shop.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** product details: the product, its specifications and their rules, the cart, buy now, favourite, coupons */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailsTest {

    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    /**
     * The server is read from the rule's field when the test object is built, so each test talks
     * to the instance that the rule manages.
     */
    private final ShopServer server = rule.server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Robolectric builds a new application for every test, so it is fetched here, and
        // PublicDataUtils is looked up from this instance in each test.
        app = RuntimeEnvironment.getApplication();
    }


    /** the details screen, started as its ~15 callers start it */
    static ShopDetailsActivity details(String productId, String productLable) {
        // Both extras are plain strings; starting from this explicit intent gives the activity the
        // same extras a real caller passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productLable", productLable);
        return start(ShopDetailsActivity.class, intent);
    }

    @Test
    public void aPickedSkuGoesIntoTheGuestCartAndRaisesTheCount() {
        // Product 1001 opens with its default pair of specifications picked, 2斤装 and JJ级, as the
        // 已选 line confirms.
        ShopDetailsActivity activity = details("1001", "P1001");
        View root = activity.getWindow().getDecorView();
        await(() -> shows(root, "智利车厘子 2斤装"));
        assertTrue(shows(root, "￥108.00"));
        assertTrue(shows(root, "￥128.00"));
        assertTrue(shows(root, "已选：2斤装 JJ级"));
        assertTrue(shows(root, "规格") && shows(root, "4斤装") && shows(root, "果径") && shows(root, "JJJ级"));

        // Picking the other weight switches the SKU, and the title, price ￥239.00 and stock 20 all
        // follow the new pick.
        tap(root, "4斤装");
        await(() -> shows(root, "智利车厘子 4斤装"));
        assertTrue(shows(root, "￥239.00"));
        assertTrue(shows(root, "库存 20"));

        tap(root, "加入购物车");
        await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // After one add, the badge on the screen and the count stored in PublicDataUtils both read
        // 1.
        TextView badge = activity.findViewById(R.id.tv_shopcart_num);
        assertEquals("1", badge.getText().toString());
        assertEquals(1, PublicDataUtils.getInstance(app).getShopCartNum());
        String serialNumber = PublicDataUtils.getInstance(app).getSerialNumber();
        // The cart line holds the SKU id 1102, not the product id 1001, and it is tied to the
        // guest's serial number rather than to a member.
        JsonObject line = ProductApi.state(server, "carts").get(0).getAsJsonObject();
        assertEquals("1102", line.get("productId").getAsString());
        assertEquals(serialNumber, line.get("serialNumber").getAsString());

        // the guest's second add goes to the same cart
        tap(root, "加入购物车");
        await(() -> "2".equals(badge.getText().toString()));
        // line was fetched before the second add and is not read again, so this check relies on
        // the server raising the same entry in place: one line of 2, not two lines.
        assertEquals(2, line.get("productNumber").getAsInt());
        // The serial number is unchanged after the second add, so the guest keeps a single cart.
        assertEquals(serialNumber, PublicDataUtils.getInstance(app).getSerialNumber());

        // getNextStartedActivity consumes the cart intent, so a later check on this activity would
        // see nothing left.
        tap(root, "购物车");
        assertEquals("com.ixrabex.shop.shopcart.view.activity.ShopCartActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skuRulesAndStockLimitWhatCanBeBought() {
        ShopDetailsActivity activity = details("1001", "P1001");
        View root = activity.getWindow().getDecorView();
        await(() -> shows(root, "智利车厘子 2斤装"));

        // a specification left open
        tap(root, "JJ级");
        // Tapping the JJ级 already picked clears it and leaves only the weight, so adding to the
        // cart is refused with a toast asking for a specification.
        assertTrue(shows(root, "已选：2斤装"));
        tap(root, "加入购物车");
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());

        // 2斤装 JJJ级 is sold out, and 4斤装 comes in no JJJ级
        tap(root, "JJJ级");
        await(() -> shows(root, "智利车厘子 2斤装 JJJ级"));
        assertTrue(shows(root, "暂时缺货"));
        // With 2斤装 JJJ級 out of stock, both the add and buy buttons are disabled, not just
        // labelled.
        assertFalse(activity.findViewById(R.id.tv_add_shopcart).isEnabled());
        assertFalse(activity.findViewById(R.id.tv_buy).isEnabled());
        // The last request is compared by identity: tapping 4斤装 while JJJ级 is picked must send
        // nothing, since that combination does not exist, and the selection must stay as it was.
        ShopServer.Request last = server.lastRequest();
        tap(root, "4斤装");
        assertSame(last, server.lastRequest());
        assertTrue(shows(root, "已选：2斤装 JJJ级"));

        // no more than the stock: on the screen and on the server
        tap(root, "JJ级");
        await(() -> shows(root, "库存 50"));
        // The quantity starts at 1, so 49 taps reach the stock of 50; the fiftieth is refused with
        // a toast and the number stays at 50.
        for (int i = 0; i < 50; i++) tap(root, "+");
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(root, "50"));
        tap(root, "加入购物车");
        await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second add of 50 would take the cart line past the stock of 50, so the server refuses
        // it and the stored line stays at 50.
        tap(root, "加入购物车");
        await(() -> "加入购物车失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, ProductApi.state(server, "carts").get(0).getAsJsonObject().get("productNumber").getAsInt());
    }

    @Test
    public void anUnknownProductShowsTheErrorPage() {
        // Product 9999 is unknown to the server, so the screen must end on the error page's text
        // and not stay on its loading text.
        ShopDetailsActivity activity = details("9999", "P9999");
        View root = activity.getWindow().getDecorView();
        await(() -> shows(root, "无法连接网络哦"));
        assertFalse(shows(root, "加载中..."));
        assertFalse(shows(root, "加入购物车成功"));
    }

    @Test
    public void membersCartBuyNowAndFavouriteAreBehindTheLogin() {
        ShopDetailsActivity guest = details("1002", "P1002");
        View guestRoot = guest.getWindow().getDecorView();
        await(() -> shows(guestRoot, "烟台红富士苹果 5斤"));
        // As a guest, favourite and buy now each open a dialog instead of acting; the first dialog
        // is dismissed so that the second can be checked, and no screen is started.
        tap(guestRoot, "收藏");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(guestRoot, "立即购买");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(guest).getNextStartedActivity());

        // The screen is opened again after logIn so that it loads as member 8001.
        logIn(server, "8001");
        ShopDetailsActivity activity = details("1002", "P1002");
        View root = activity.getWindow().getDecorView();
        await(() -> shows(root, "烟台红富士苹果 5斤"));
        // One tap on + raises the quantity from 1 to 2 before the add.
        tap(root, "+");
        tap(root, "加入购物车");
        await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject line = ProductApi.state(server, "carts").get(0).getAsJsonObject();
        assertEquals("8001", line.get("memberId").getAsString());
        assertEquals(2, line.get("productNumber").getAsInt());
        // The member's cart line also carries the product's activity id 300, alongside the member
        // id and the count.
        assertEquals("300", line.get("activityIds").getAsString());
        assertEquals("", PublicDataUtils.getInstance(app).getSerialNumber());

        // Favouriting stores an entry whose opeId is the product id 1002, and the button then
        // reads 已收藏.
        tap(root, "收藏");
        await(() -> shows(root, "已收藏"));
        assertEquals("1002", ProductApi.state(server, "favorites").get(0).getAsJsonObject().get("opeId").getAsString());

        // Buy now skips the cart and starts the order screen with a SettlementBean for the current
        // pick: two of product 1002 from shop 2, totalling 70.00.
        tap(root, "立即购买");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ixrabex.shop.order.view.activity.SubmitOrderActivity", order.getComponent().getClassName());
        SettlementBean settlement = (SettlementBean) order.getSerializableExtra("settlementBean");
        assertEquals("70.00", settlement.allPrice);
        assertEquals(2, settlement.count);
        StoreInfoBean store = settlement.mallCartShopInfoList.get(0);
        assertEquals("2", store.shopId);
        assertEquals("1002", store.mallCartList.get(0).productId);
        assertEquals(2, store.mallCartList.get(0).productNumber);
    }

    @Test
    public void couponsOfTheProductCanBeReceivedOnce() {
        ShopDetailsActivity activity = details("1002", "P1002");
        View root = activity.getWindow().getDecorView();
        // The product's coupon 满100减10 is listed for the guest as well, before any login.
        await(() -> shows(root, "满100减10"));
        tap(root, "收藏"); // the guest logs in: a new member, who holds the new-user coupons
        smsLogIn(ShadowDialog.getLatestDialog(), server, "13900000002");
        await(() -> PublicDataUtils.getInstance(app).getLoginState());
        // The new member starts with two coupons, so the one received below is the third entry, at
        // index 2.
        assertEquals(2, ProductApi.state(server, "memberCoupons").size());
        tap(root, "满100减10");
        // The coupon list opens in a dialog, so the search uses that dialog's own window, not the
        // activity's.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(() -> shows(dialog, "有效期2026.12.01-2027.01.31"));
        tap(dialog, "满100减10");
        await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject received = ProductApi.state(server, "memberCoupons").get(2).getAsJsonObject();
        assertEquals("500", received.get("couponId").getAsString());
        assertEquals(PublicDataUtils.getInstance(app).getMemberId(), received.get("memberId").getAsString());

        // Receiving the same coupon again is refused by the server, and the count stays at 3.
        tap(dialog, "满100减10");
        await(() -> "您已经领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, ProductApi.state(server, "memberCoupons").size());
    }
}
