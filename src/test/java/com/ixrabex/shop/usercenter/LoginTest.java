/*
 * Tests logging in from the home screen's pop-ups under Robolectric. The new-user red package
 * dialog opens a login dialog, finished either by SMS code or by WeChat, and leaving home shows a
 * dialog asking for a rating or a suggestion. claimRedPackage is the shared entry: it expects the
 * latest dialog to be the red package, taps its claim button and returns the login dialog. Login
 * results are read back from the PublicDataUtils instance held in data, and SMS codes are read
 * from the server through AccountApi.smsCode. weChatAnswer builds, with the WeChat SDK's own
 * sender, the intent that WXEntryActivity is then started with.
 */
package com.ixrabex.shop.usercenter;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.SharedPreferenceUtil;

import com.ixrabex.shop.R;
import com.ixrabex.shop.ShopServerRule;
import com.ixrabex.shop.coupons.view.activity.CouponsForGoodsActivity;
import com.ixrabex.shop.home.view.LikeUsDialog;
import com.ixrabex.shop.home.view.activity.HomeActivity;
import com.ixrabex.shop.home.view.dialog.RedPackageDialog;
import com.ixrabex.shop.order.view.activity.CouponListActivity;
import com.ixrabex.shop.usercenter.view.activity.WeChatBindMobileActivity;
import com.ixrabex.shop.usercenter.view.activity.WxBindMobileSuccessActivity;
import com.ixrabex.shop.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.AccountApi;
import shopserver.ShopServer;

import static com.ixrabex.shop.Screens.await;
import static com.ixrabex.shop.Screens.shows;
import static com.ixrabex.shop.Screens.smsLogIn;
import static com.ixrabex.shop.Screens.start;
import static com.ixrabex.shop.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** login by SMS code and by WeChat; the home pop-ups (the new-user red package: claim -> login -> my coupons) */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    private final ShopServer server = rule.server;
    private Application app;
    private PublicDataUtils data;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // data is taken from the current test's application, so the login checks read that test's
        // stored state.
        data = PublicDataUtils.getInstance(app);
    }

    @Test
    public void aNewGuestClaimsTheRedPackageByAnSmsLoginAndUsesANewUserCoupon() {
        HomeActivity home = start(HomeActivity.class, new Intent(app, HomeActivity.class));
        // The red package pop-up is already showing when home starts, so it is claimed right away.
        Dialog login = claimRedPackage();

        // Number 13900000002 is new to the server, so the login yields member 8017, and home then
        // goes on to the coupon list.
        smsLogIn(login, server, "13900000002");
        await(() -> data.getLoginState());
        assertEquals("8017", data.getMemberId());
        Intent coupons = shadowOf(home).getNextStartedActivity();
        assertEquals(CouponListActivity.class.getName(), coupons.getComponent().getClassName());

        // the new member's coupons, unused; "use" on the fruit coupon opens its products
        CouponListActivity list = start(CouponListActivity.class, coupons);
        View root = list.getWindow().getDecorView();
        await(() -> shows(root, "新人鲜果券"));
        assertTrue(shows(root, "新人专享券"));
        // The coupon's row is found by walking up from its title until a view contains fl_use;
        // findViewById searches a view and its descendants, so the first such parent is the row
        // that holds this coupon's use button.
        View row = text(root, "新人鲜果券");
        while (row.findViewById(R.id.fl_use) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.fl_use).performClick();
        // Use opens the goods for this coupon, with coupon type 4 and type ids 11 passed as string
        // extras.
        Intent goods = shadowOf(list).getNextStartedActivity();
        assertEquals(CouponsForGoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("4", goods.getStringExtra("couponType"));
        assertEquals("11", goods.getStringExtra("couponTypeIds"));

        // the pop-up came once
        start(HomeActivity.class, new Intent(app, HomeActivity.class));
        // All dialogs shown during the test are counted, so the second home start must not have
        // shown another red package.
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof RedPackageDialog) shown++;
        }
        assertEquals(1, shown);
    }

    @Test
    public void aWrongSmsCodeKeepsTheGuestAndShowsTheServersMessage() {
        start(HomeActivity.class, new Intent(app, HomeActivity.class));
        Dialog login = claimRedPackage();
        type(login, R.id.login_phone, "13800000001");
        login.findViewById(R.id.login_get_verification).performClick();
        // The code is requested for the typed phone, and the test reads it from the server only
        // once it exists.
        await(() -> AccountApi.smsCode(server, "13800000001") != null);
        String code = AccountApi.smsCode(server, "13800000001");
        // The first five characters are kept and the sixth is changed, so the code is always
        // wrong: 123451 becomes 123452 and 123456 becomes 123451. This needs a code of at least
        // six characters.
        type(login, R.id.login_verification, code.substring(0, 5) + (code.charAt(5) == '1' ? "2" : "1"));
        login.findViewById(R.id.text_user_login).performClick();

        TextView remind = (TextView) login.findViewById(R.id.text_remind);
        // The server's message shows in the dialog's text_remind view, the member stays a guest
        // and the dialog stays open.
        await(() -> remind.isShown());
        assertEquals("验证码错误，请重新输入", remind.getText().toString());
        assertFalse(data.getLoginState());
        assertTrue(login.isShowing());
    }

    @Test
    public void aFirstWeChatLoginBindsAMobileThenLogsTheMemberIn() {
        HomeActivity home = start(HomeActivity.class, new Intent(app, HomeActivity.class));
        Dialog login = claimRedPackage();
        login.findViewById(R.id.login_with_wechat).performClick();
        // The test waits until choosing WeChat has stored a uuid in shared preferences, because
        // that uuid is sent back as the answer's state.
        await(() -> !SharedPreferenceUtil.getString(app, "uuid").isEmpty());

        // WeChat's answer, with code wx-7f3a and the stored uuid, starts WXEntryActivity; home
        // then opens the bind-mobile screen while the user is still a guest.
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("wx-7f3a", SharedPreferenceUtil.getString(app, "uuid"))).setup();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent bind = shadowOf(home).getNextStartedActivity();
        assertEquals(WeChatBindMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertFalse(data.getLoginState());

        WeChatBindMobileActivity page = start(WeChatBindMobileActivity.class, bind);
        ((EditText) page.findViewById(R.id.login_phone)).setText("13800000001");
        page.findViewById(R.id.login_get_verification).performClick();
        await(() -> AccountApi.smsCode(server, "13800000001") != null);
        ((EditText) page.findViewById(R.id.login_verification)).setText(AccountApi.smsCode(server, "13800000001"));
        // Binding 13800000001 with its code logs in member 8001 with login mode 2 and opens the
        // success screen with that mobile.
        page.findViewById(R.id.text_user_submit).performClick();
        await(() -> data.getLoginState());
        assertEquals("8001", data.getMemberId());
        assertEquals(2, data.getLoginSuccessMode());
        Intent success = shadowOf(page).getNextStartedActivity();
        assertEquals(WxBindMobileSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("13800000001", success.getStringExtra("key_mobile"));
    }

    @Test
    public void leavingHomeAsksForARatingOrASuggestionOnce() {
        HomeActivity home = start(HomeActivity.class, new Intent(app, HomeActivity.class));
        // The first back press shows the like-us dialog instead of leaving home.
        home.onBackPressed();
        Dialog likeUs = ShadowDialog.getLatestDialog();
        assertTrue(likeUs instanceof LikeUsDialog && likeUs.isShowing());
        // Choosing to give a suggestion closes the dialog and, for a guest, shows the login
        // dialog.
        likeUs.findViewById(R.id.give_us_suggestion).performClick();
        assertFalse(likeUs.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.login_phone).isShown());
        // The second back press finishes home rather than asking again.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** the new-user pop-up is on the home screen; its claim asks a guest to log in */
    private static Dialog claimRedPackage() {
        // Only the latest dialog is checked, so callers use this right after home starts, before
        // any other dialog opens.
        Dialog redPackage = ShadowDialog.getLatestDialog();
        assertTrue(redPackage instanceof RedPackageDialog && redPackage.isShowing());
        redPackage.findViewById(R.id.tv_go).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        return login;
    }

    /**
     * The view is cast to EditText, so the id must name one inside the dialog.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** what WeChat does after the user allowed the authorization: it starts the app's WXEntryActivity with the answer */
    private Intent weChatAnswer(String code, String state) {
        // A successful SendAuth response with the given code and state is written into a bundle
        // that is addressed to this app's package.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        args.bundle = bundle;
        // The wrapper reports WeChat's package name as the sender; send starts the target activity
        // through app, so the intent is taken from the application's shadow.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(weChat, args);
        return shadowOf(app).getNextStartedActivity();
    }
}
