/*
 * Drives the user-centre screens reached from the 我的 tab of HomeActivity, with member 8001 logged
 * in before each test and the test server's state arrays (orders, favorites, memberCoupons) seeded
 * or inspected directly. Taps usually only record the next Intent, which the test takes from the
 * Robolectric shadow and starts itself. The expected texts and counts follow AccountApi's answers:
 * order counts by flowStatus, coupons split by use state, level progress and the session dropped
 * on logout.
 */
package com.ixrabex.shop.usercenter;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.quademex.event.LogoutEvent;
import cn.com.quademex.utils.Constants;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrabex.shop.R;
import com.ixrabex.shop.ShopServerRule;
import com.ixrabex.shop.home.view.activity.HomeActivity;
import com.ixrabex.shop.order.view.activity.CouponListActivity;
import com.ixrabex.shop.shopcart.event.CartCountEvent;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;
import com.ixrabex.shop.usercenter.view.activity.CollectionActivity;
import com.ixrabex.shop.usercenter.view.activity.MemberCenterActivity;
import com.ixrabex.shop.usercenter.view.activity.SetUpActivity;
import com.ixrabex.shop.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import shopserver.ProductApi;
import shopserver.ShopServer;

import static com.ixrabex.shop.Screens.await;
import static com.ixrabex.shop.Screens.fromUserTab;
import static com.ixrabex.shop.Screens.lastLabel;
import static com.ixrabex.shop.Screens.logIn;
import static com.ixrabex.shop.Screens.shows;
import static com.ixrabex.shop.Screens.start;
import static com.ixrabex.shop.Screens.tap;
import static com.ixrabex.shop.Screens.text;
import static com.ixrabex.shop.Screens.userTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the user centre's screens, from the 我的 tab: settings and logout, favourites, my coupons by state, the member centre */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    /**
     * Field initialisers run in declaration order, so the rule already exists when its server is
     * read here.
     */
    private final ShopServer server = rule.server;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Logging in here makes every test run as member 8001, which the seeded orders and coupons
        // name.
        logIn(server, "8001");
    }

    @Test
    public void settingsClearTheCacheAndLogOutWhichResetsTheTab() throws Exception {
        // Grants the app the permissions in Constants.permissions before any screen opens.
        shadowOf(app).grantPermissions(Constants.permissions);
        // A 4096-byte file gives the cache a non-zero size, and its removal later proves the clear
        // really deleted files.
        File cached = new File(app.getCacheDir(), "picture.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        // Both subscriptions are made before anything happens so every LogoutEvent and
        // CartCountEvent of the run is captured.
        List<Object> events = new ArrayList<>();
        RxBus.getDefault().toObservable(LogoutEvent.class).subscribe(events::add);
        List<Integer> cartCounts = new ArrayList<>();
        RxBus.getDefault().toObservable(CartCountEvent.class).subscribe(e -> cartCounts.add(e.count));
        JsonObject order = new JsonObject(); // an unpaid order of the member as submitting one leaves it
        order.addProperty("memberId", "8001");
        order.addProperty("flowStatus", "0");
        // AccountApi counts a flowStatus "0" order of the member as payNum, which is what makes
        // the pending-payment badge appear.
        ProductApi.state(server, "orders").add(order);
        PublicDataUtils.getInstance(app).setUser("{\"nickName\":\"小依\",\"mobile\":\"13800000001\"}"); // as the login stores it
        HomeActivity home = userTab().get();
        View tab = home.findViewById(R.id.home_content);
        View toPay = home.findViewById(R.id.text_pending_payment_count);
        // Waiting for the badge ensures the user-centre answer has been applied before logout, so
        // its disappearance later means something.
        await(toPay::isShown);
        tap(tab, "系统设置");

        SetUpActivity setUp = start(SetUpActivity.class, shadowOf(home).getNextStartedActivity());
        View root = setUp.getWindow().getDecorView();
        TextView size = (TextView) setUp.findViewById(R.id.text_cache_size);
        await(() -> size.length() > 0);
        String before = size.getText().toString();
        tap(root, "清除缓存");
        // The size label changing from its first value is the signal that the clear has finished.
        await(() -> !before.equals(size.getText().toString()));
        assertFalse(cached.exists());

        tap(root, "退出登录");
        await(setUp::isFinishing);
        PublicDataUtils data = PublicDataUtils.getInstance(app);
        assertFalse(data.getLoginState());
        assertEquals("", data.getJsessionId());
        // Exactly one logout notice, so neither a missing nor a repeated broadcast passes.
        assertEquals(1, events.size());
        assertTrue(shows(tab, "请登录") && !shows(tab, "小依"));
        // The same pending-payment view seen earlier must now be hidden on the reset tab.
        assertFalse(toPay.isShown());
        // The set form ignores how many times the count was sent but demands at least one, all of
        // them 0.
        assertEquals(Collections.singleton(0), new HashSet<>(cartCounts)); // each 我的 tab still open in this run sends it
    }

    @Test
    public void aGoodsFavouriteAddedOnDetailsIsListedAndDeleted() {
        Intent intent = new Intent(app, ShopDetailsActivity.class);
        // Product 1001 with label P1001 is the goods whose name and price the favourites list
        // shows below.
        intent.putExtra("productId", "1001");
        intent.putExtra("productLable", "P1001");
        ShopDetailsActivity details = start(ShopDetailsActivity.class, intent);
        View detailsRoot = details.getWindow().getDecorView();
        await(() -> shows(detailsRoot, "收藏"));
        tap(detailsRoot, "收藏");
        await(() -> shows(detailsRoot, "已收藏"));

        CollectionActivity collection = start(CollectionActivity.class, fromUserTab("我的收藏"));
        View root = collection.getWindow().getDecorView();
        await(() -> shows(root, "智利车厘子 2斤装"));
        assertTrue(shows(root, "￥108.00"));
        tap(root, "删除");
        await(() -> shows(root, "您还没有收藏的商品哦"));
        assertFalse(shows(root, "智利车厘子 2斤装"));
        // The row's delete must remove the line on the server, not only from the screen.
        assertEquals(0, ProductApi.state(server, "favorites").size());
    }

    @Test
    public void myCouponsAreListedByUseStateAndAPlatformCouponsUseLeadsBackToTheHomeTab() throws Exception {
        JsonArray received = ProductApi.state(server, "memberCoupons");
        // R1 ends thirty days from today and is unused (useFlag 1), R2 is marked used (useFlag 2),
        // and R3 ended yesterday, so AccountApi reports it expired (useFlag 0); each state gets
        // exactly one coupon.
        received.add(coupon("R1", "600", LocalDate.now().plusDays(30).toString()));
        JsonObject used = coupon("R2", "501", null);
        used.addProperty("used", true);
        received.add(used);
        received.add(coupon("R3", "500", LocalDate.now().minusDays(1).toString()));

        ActivityController<HomeActivity> home = userTab();
        tap(home.get().findViewById(R.id.home_content), "优惠券");
        CouponListActivity list = start(CouponListActivity.class, shadowOf(home.get()).getNextStartedActivity());
        ViewPager pager = (ViewPager) list.findViewById(R.id.coupon_view_pager);
        String[] names = {"新人专享券", "满50减5", "满100减10"};
        // For each tab the current page must show its own coupon and none of the others, which
        // catches a coupon listed under the wrong state.
        for (int tab = 0; tab < names.length; tab++) {
            pager.setCurrentItem(tab, false);
            String name = names[tab];
            await(() -> shownOnPage(pager, name));
            for (String other : names) {
                if (!other.equals(name)) assertFalse(other, shownOnPage(pager, other));
            }
        }
        // Confirms the list was loaded from act/memberCouponApi/queryMemberCoupon.
        assertEquals("memberCouponApi/queryMemberCoupon", lastLabel(server, "act/memberCouponApi/queryMemberCoupon"));

        // "use" on the platform coupon: the host brings the running home screen (singleTask) back with the Intent
        pager.setCurrentItem(0, false);
        await(() -> shownOnPage(pager, "新人专享券"));
        View row = text(pager, "新人专享券");
        // Climbs from the name's text view through its parents until reaching the row that holds
        // the use button.
        while (row.findViewById(R.id.fl_use) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.fl_use).performClick();
        Intent toHome = shadowOf(list).getNextStartedActivity();
        // A singleTask home screen is brought back rather than recreated, so the Intent is
        // delivered to the running controller with newIntent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(toHome.getComponent(), 0).launchMode);
        home.newIntent(toHome);
        // Idling the main looper runs the work the new Intent posts before the visibility checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.get().findViewById(R.id.home_page).isShown());
        assertFalse(shows(home.get().findViewById(R.id.home_content), "优惠券"));
    }

    @Test
    public void theLevelIconOpensTheMemberCentreWithTheLevelProgressAndRights() {
        PublicDataUtils.getInstance(app).setUser("{\"nickName\":\"小依\",\"mobile\":\"13800000001\"}"); // as the login stores it
        HomeActivity home = userTab().get();
        // Waiting for the balance ensures the level fields used by the member centre have arrived.
        await(() -> shows(home.findViewById(R.id.home_content), "￥58.00")); // the member's user-centre answer is in: level 1, 120 of its 500 points
        home.findViewById(R.id.img_one).performClick();
        MemberCenterActivity member = start(MemberCenterActivity.class, shadowOf(home).getNextStartedActivity());

        assertEquals("小依", ((TextView) member.findViewById(R.id.tv_member_nickname)).getText().toString());
        // Level 1 is shown as 平民.
        assertEquals("平民", ((TextView) member.findViewById(R.id.tv_member_grade)).getText().toString());
        // 120 of the 500 points to the next level gives 120 × 100 / 500 = 24.
        assertEquals(24, ((ProgressBar) member.findViewById(R.id.pb_grade)).getProgress());
        assertTrue(member.findViewById(R.id.tv_civilian).isSelected());
        assertTrue(member.findViewById(R.id.include_ordinaryuser_interests).isShown());
        assertFalse(member.findViewById(R.id.include_membercenter_interests).isShown());

        member.findViewById(R.id.img_question).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent rules = shadowOf(member).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        // The rules page URL carries the level id 1 and the 120 points.
        assertEquals("https://h.shop.example/#/user_class_rule?r_id=1&integral=120", rules.getStringExtra("url"));
        // Tapping another grade's tab moves the selection to it and clears the civilian tab.
        tap(member.getWindow().getDecorView(), "国王");
        assertTrue(member.findViewById(R.id.tv_king).isSelected());
        assertFalse(member.findViewById(R.id.tv_civilian).isSelected());
    }

    /**
     * Builds a memberCoupons line of member 8001; with a null endTime the field is left out.
     */
    private static JsonObject coupon(String receiveCouponId, String couponId, String endTime) {
        JsonObject line = new JsonObject();
        line.addProperty("receiveCouponId", receiveCouponId);
        line.addProperty("memberId", "8001");
        line.addProperty("couponId", couponId);
        if (endTime != null) line.addProperty("endTime", endTime);
        return line;
    }

    /** the text is on the current page of the pager */
    private static boolean shownOnPage(ViewPager pager, String text) {
        // ViewPager keeps neighbouring pages as children too; the current page is the one whose
        // left edge equals the pager's scroll position, so text on an offscreen page does not
        // count.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX() && shows(page, text)) return true;
        }
        return false;
    }
}
