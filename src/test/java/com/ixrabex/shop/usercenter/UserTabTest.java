/*
 * Robolectric tests of the 我的 tab in HomeActivity, run against the ShopServer that ShopServerRule
 * provides. The first test seeds an unpaid order as a guest. It checks that help and settings open
 * without login, and that each of 3 pictures and 14 text items brings up the login dialog and
 * starts nothing. It then logs in by SMS through the last dialog and checks the counts, the name
 * and the balance. The second test starts logged in and checks which screen or extra each row and
 * the head open.
 */
package com.ixrabex.shop.usercenter;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.com.quademex.utils.PublicDataUtils;

import com.google.gson.JsonObject;
import com.ixrabex.shop.R;
import com.ixrabex.shop.ShopServerRule;
import com.ixrabex.shop.home.view.activity.HomeActivity;
import com.ixrabex.shop.order.view.activity.AddressListActivity;
import com.ixrabex.shop.usercenter.view.activity.AllOrderActivity;
import com.ixrabex.shop.usercenter.view.activity.PersonalCenterActivity;
import com.ixrabex.shop.usercenter.view.activity.RefundAfterSaleListActivity;
import com.ixrabex.shop.usercenter.view.activity.SetUpActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ProductApi;
import shopserver.ShopServer;

import static com.ixrabex.shop.Screens.await;
import static com.ixrabex.shop.Screens.logIn;
import static com.ixrabex.shop.Screens.shows;
import static com.ixrabex.shop.Screens.smsLogIn;
import static com.ixrabex.shop.Screens.tap;
import static com.ixrabex.shop.Screens.touch;
import static com.ixrabex.shop.Screens.userTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the 我的 tab: a guest is asked to log in, a member sees the own name and orders, the rows and the grid open their screens */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class UserTabTest {

    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    /**
     * Fields initialise in declaration order, so the rule must stay declared above this line or
     * rule.server would be read before the rule exists.
     */
    private final ShopServer server = rule.server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aGuestIsAskedToLogInAndAfterAnSmsLoginSeesTheMembersNameAndOrders() {
        // The user centre counts flowStatus "0" as payNum, so this order is what gives the to-pay
        // badge its 1 after the login.
        JsonObject order = new JsonObject(); // an unpaid order of the member as submitting one leaves it
        order.addProperty("orderId", "20261211000000902");
        order.addProperty("memberId", "8001");
        order.addProperty("flowStatus", "0");
        ProductApi.state(server, "orders").add(order);
        HomeActivity home = userTab().get();
        View root = home.getWindow().getDecorView();
        tap(root, "帮助中心");
        // Help opens without any login, handing its web address to the started screen in the "url"
        // extra.
        assertEquals("https://h.shop.example/#/help", shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        tap(root, "系统设置");
        assertEquals(SetUpActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        String[] items = {"查看全部订单", "待付款", "待发货", "待收货", "待评价", "退款/售后", "我的钱包", "邀请好友", "我的商圈",
                "优惠券", "我的收藏", "收货地址", "在线客服", "请登录"};
        // These three views are clicked by id, since they carry no text for touch to find.
        int[] pictures = {R.id.circleimg_headportrait, R.id.fl_message, R.id.img_question};
        // Indices 0 to 2 click the pictures and 3 to 16 touch items[i - 3]; for example i = 3
        // touches "查看全部订单" and i = 16 touches "请登录".
        for (int i = 0; i < pictures.length + items.length; i++) {
            if (i < pictures.length) home.findViewById(pictures[i]).performClick();
            else touch(root, items[i - pictures.length]); // a finger's tap: nothing covers the tab
            // Runs the posted main-thread work so the dialog the tap asked for is actually showing
            // before it is inspected.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog login = ShadowDialog.getLatestDialog();
            // The phone field is what marks the dialog as the login dialog rather than some other
            // one.
            assertTrue(login.isShowing() && login.findViewById(R.id.login_phone) != null);
            // Every dialog is dismissed except the one from the last item, which stays open for
            // the SMS login below.
            if (i < pictures.length + items.length - 1) login.dismiss();
        }
        // Help and settings were already taken off the queue above, so an empty queue means no
        // guarded item opened a screen for the guest.
        assertNull(shadowOf(home).getNextStartedActivity());
        Dialog login = ShadowDialog.getLatestDialog();

        smsLogIn(login, server, "13800000001");
        TextView toPay = (TextView) home.findViewById(R.id.text_pending_payment_count);
        // The badge stays hidden until the user centre has answered for the logged-in member, so
        // its text is read only after it shows.
        await(toPay::isShown);
        assertEquals("1", toPay.getText().toString());
        // This member has no order with flowStatus "1", so the zero to-ship count keeps its badge
        // hidden.
        assertFalse(home.findViewById(R.id.text_pending_shipment_count).isShown());
        assertTrue(shows(root, "小依") && shows(root, "￥58.00"));
        assertFalse(shows(root, "请登录"));
    }

    @Test
    public void theOrderRowsTheHeadAndTheGridOpenTheirScreens() {
        // Opens a server session for member 8001 before the tab is built, so the tab starts out
        // logged in.
        logIn(server, "8001");
        PublicDataUtils.getInstance(app).setUser("{\"nickName\":\"小依\",\"mobile\":\"13800000001\"}"); // as the login stores it
        HomeActivity home = userTab().get();
        View root = home.getWindow().getDecorView();
        tap(root, "待付款");
        Intent toPay = shadowOf(home).getNextStartedActivity();
        assertEquals(AllOrderActivity.class.getName(), toPay.getComponent().getClassName());
        // Extra 1 makes the order list start on its to-pay tab; 0 would mean the extra is missing.
        assertEquals(1, toPay.getIntExtra("order_flag", 0));
        tap(root, "退款/售后");
        assertEquals(RefundAfterSaleListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(root, "收货地址");
        assertEquals(AddressListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The same avatar that asks a guest to log in opens the personal centre once a user is
        // stored.
        home.findViewById(R.id.circleimg_headportrait).performClick();
        assertEquals(PersonalCenterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(root, "在线客服"); // the Sobot stand-in: no chat service here
        // Both SobotApi start calls here only show this toast, so the toast shows that the row
        // reached the chat call.
        assertEquals("客服暂不可用", ShadowToast.getTextOfLatestToast());
    }
}
