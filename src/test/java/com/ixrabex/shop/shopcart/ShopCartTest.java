/*
 * exercises the cart screen, reached from the home tab or started directly, after lines are added
 * through the product details screen as a user would add them. Each check looks at the shown
 * totals and buttons and at the cart state on the shop server that the rule runs. addOnDetails
 * resets the toast after each add so that the next add waits for its own toast. row climbs from a
 * product's name to its list row so that the row's own buttons can be clicked
 */
package com.ixrabex.shop.shopcart;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;

import com.google.gson.JsonElement;
import com.ixrabex.shop.R;
import com.ixrabex.shop.ShopServerRule;
import com.ixrabex.shop.home.view.activity.HomeActivity;
import com.ixrabex.shop.shopcart.event.CartCountEvent;
import com.ixrabex.shop.shopcart.model.bean.SettlementBean;
import com.ixrabex.shop.shopcart.model.bean.StoreInfoBean;
import com.ixrabex.shop.shopcart.view.activity.ShopCartActivity;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import shopserver.CartApi;
import shopserver.ProductApi;
import shopserver.ShopServer;

import static com.ixrabex.shop.Screens.await;
import static com.ixrabex.shop.Screens.logIn;
import static com.ixrabex.shop.Screens.shows;
import static com.ixrabex.shop.Screens.start;
import static com.ixrabex.shop.Screens.tap;
import static com.ixrabex.shop.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the cart: lines by store, quantities, selection and totals, removal, store coupons, settle */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ShopCartTest {

    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    /**
     * set after rule by declaration order, so this is the server of this test's rule
     */
    private final ShopServer server = rule.server;

    @Test
    public void theCartTabFollowsQuantitiesAndSelection() {
        addOnDetails("1002", "烟台红富士苹果 5斤");
        addOnDetails("1004", "坚果礼盒 每日坚果30袋");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        tap(root, "购物车");
        await(() -> shows(root, "坚果礼盒 每日坚果30袋"));
        // lines are grouped under their stores with each store's activity, and product 1007, which
        // was never added, is shown too
        assertTrue(shows(root, "鲜果时光") && shows(root, "依柯自营旗舰店") && shows(root, "零食满100减10"));
        assertTrue(shows(root, "阿克苏冰糖心苹果 10斤"));

        tap(root, "全选");
        // 35.00 for the apples plus 89.00 for the nuts
        await(() -> shows(root, "￥124.00"));
        assertTrue(shows(root, "去结算(2)"));

        // two of the nuts reach the full cut of their store's activity
        row(root, "坚果礼盒 每日坚果30袋").findViewById(R.id.tv_add).performClick();
        // 35.00 + 2 x 89.00 = 213.00, less 10.00 once the nuts pass 100
        await(() -> shows(root, "￥203.00"));
        assertTrue(shows(root, "-￥10.00") && shows(root, "已满100元，已减10元") && shows(root, "去结算(3)"));
        assertEquals("2", ((TextView) row(root, "坚果礼盒 每日坚果30袋").findViewById(R.id.tv_num)).getText().toString());

        row(root, "烟台红富士苹果 5斤").findViewById(R.id.cb_checkall).performClick();
        // unchecking the apples leaves 178.00 - 10.00
        await(() -> shows(root, "￥168.00"));
        assertTrue(shows(root, "去结算(2)"));
        List<String> selected = new ArrayList<>();
        // the selection is also stored on the server's cart lines
        for (JsonElement line : ProductApi.state(server, "carts")) {
            if (line.getAsJsonObject().get("selected").getAsBoolean()) selected.add(line.getAsJsonObject().get("productId").getAsString());
        }
        assertEquals(List.of("1004"), selected);

        // tapping the name of the product that was not added opens its details with id 1007
        tap(root, "阿克苏冰糖心苹果 10斤");
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1007", details.getStringExtra("productId"));
    }

    @Test
    public void aQuantityAboveTheStockIsRefusedAndTheLineKeepsItsNumber() {
        addOnDetails("1002", "烟台红富士苹果 5斤");
        // stock drops to 1 after the add, so a second unit would exceed it
        stock("1002", 1);
        View root = cart().getWindow().getDecorView();
        await(() -> shows(root, "烟台红富士苹果 5斤"));
        // the button is found by its text; with a single line in the cart it belongs to that line
        tap(root, "+");
        await(() -> "商品库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((TextView) row(root, "烟台红富士苹果 5斤").findViewById(R.id.tv_num)).getText().toString());
        // the refusal also leaves the server quantity at 1
        assertEquals(1, ProductApi.state(server, "carts").get(0).getAsJsonObject().get("productNumber").getAsInt());
    }

    @Test
    public void deletingALineEmptiesItsStoreAndTheCountFollows() {
        addOnDetails("1002", "烟台红富士苹果 5斤");
        addOnDetails("1004", "坚果礼盒 每日坚果30袋");
        List<Integer> counts = new ArrayList<>();
        // subscribed before the cart opens, so every count event the deletion posts is collected
        Subscription subscription = RxBus.getDefault().toObservable(CartCountEvent.class).subscribe(event -> counts.add(event.count));
        View root = cart().getWindow().getDecorView();
        await(() -> shows(root, "烟台红富士苹果 5斤"));

        row(root, "烟台红富士苹果 5斤").findViewById(R.id.tv_delete).performClick();
        // deletion goes through a confirm dialog
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // the store header disappears once its only line is gone
        await(() -> !shows(root, "鲜果时光"));
        assertFalse(shows(root, "烟台红富士苹果 5斤"));
        assertTrue(shows(root, "依柯自营旗舰店") && shows(root, "坚果礼盒 每日坚果30袋"));
        assertEquals(1, ProductApi.state(server, "carts").size());
        // the last event carries the count after the deletion
        assertEquals(Integer.valueOf(1), counts.get(counts.size() - 1));
        // the bus is shared through getDefault, so the subscription is dropped before the test
        // ends
        subscription.unsubscribe();
    }

    @Test
    public void settleAndStoreCouponsNeedALogin() {
        addOnDetails("1002", "烟台红富士苹果 5斤");
        ShopCartActivity guest = cart();
        View guestRoot = guest.getWindow().getDecorView();
        await(() -> shows(guestRoot, "烟台红富士苹果 5斤"));
        tap(guestRoot, "全选");
        await(() -> shows(guestRoot, "去结算(1)"));
        tap(guestRoot, "去结算(1)");
        // as a guest, settle opens a dialog and starts no screen
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(guestRoot, "领券");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // none of the guest's taps started a screen
        assertNull(shadowOf(guest).getNextStartedActivity());

        logIn(server, "8001");
        addOnDetails("1004", "坚果礼盒 每日坚果30袋");
        ShopCartActivity member = cart();
        View root = member.getWindow().getDecorView();
        // the member's cart holds only this line, which is why settle below counts 1
        await(() -> shows(root, "坚果礼盒 每日坚果30袋"));
        tap(root, "领券");
        View coupons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(() -> shows(coupons, "满50减5"));
        // the coupon dialog lists 满50减5 but not 满100减10
        assertFalse(shows(coupons, "满100减10"));
        ShadowDialog.getLatestDialog().dismiss();

        tap(root, "全选");
        await(() -> shows(root, "去结算(1)"));
        tap(root, "去结算(1)");
        await(() -> shadowOf(member).peekNextStartedActivity() != null);
        Intent order = shadowOf(member).getNextStartedActivity();
        assertEquals("com.ixrabex.shop.order.view.activity.SubmitOrderActivity", order.getComponent().getClassName());
        // the settlement reaches the order screen as a serializable extra
        SettlementBean settlement = (SettlementBean) order.getSerializableExtra("settlementBean");
        assertEquals("89.00", settlement.allPrice);
        StoreInfoBean store = settlement.mallCartShopInfoList.get(0);
        assertEquals("1", store.shopId);
        assertEquals("1004", store.mallCartList.get(0).productId);
        // the line's cart id matches the selected line the server keeps for member 8001 under
        // store 1
        assertEquals(store.mallCartList.get(0).cartId, CartApi.selected(server, "8001").get("1").get(0).get("cartId").getAsString());
    }

    /** adds one of the product to the cart on its details screen */
    private static void addOnDetails(String productId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class);
        intent.putExtra("productId", productId);
        // the label extra is P followed by the product id
        intent.putExtra("productLable", "P" + productId);
        View root = start(ShopDetailsActivity.class, intent).getWindow().getDecorView();
        await(() -> shows(root, name));
        tap(root, "加入购物车");
        await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // reset so that a later wait on the same toast text is not satisfied by this add
        ShadowToast.reset();
    }

    /** the cart screen, as the product screens open it */
    private static ShopCartActivity cart() {
        return start(ShopCartActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopCartActivity.class));
    }

    private void stock(String productId, int stock) {
        for (JsonElement p : ProductApi.state(server, "products")) {
            // changes the server's product entries in place, every entry with that id
            if (productId.equals(p.getAsJsonObject().get("productId").getAsString())) p.getAsJsonObject().addProperty("stock", stock);
        }
    }

    /** the cart's row that shows the product */
    private static View row(View root, String name) {
        View view = text(root, name);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
