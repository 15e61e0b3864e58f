package com.ixrabex.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.quademex.utils.PublicDataUtils;

import com.google.gson.JsonObject;
import com.ixrabex.shop.home.view.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.AccountApi;
import shopserver.ProductApi;
import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/** what the tests do on a screen: start it, wait for answers, find and tap its texts; log a member in; open the 我的 tab */
public final class Screens {

    private Screens() {
    }

    /** starts the activity with the intent (as its callers start it) and waits for the first answer */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** runs the main looper until the condition holds (network answers arrive on it) */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** the shown text views under root with exactly this text */
    public static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    public static TextView text(View root, String text) {
        List<TextView> found = texts(root, text);
        if (found.isEmpty()) throw new AssertionError("no \"" + text + "\" on the screen");
        return found.get(0);
    }

    public static boolean shows(View root, String text) {
        return !texts(root, text).isEmpty();
    }

    /** taps the first shown view with this text (a tap reaches the nearest view that takes clicks), then runs the looper */
    public static void tap(View root, String text) {
        View view = text(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** a finger's tap (down, then up) at the middle of the first shown view with this text, as the window receives it */
    public static void touch(View root, String text) {
        View view = text(root, text);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the home screen with its 我的 tab (UserFragment) open, as the user opens it */
    public static ActivityController<HomeActivity> userTab() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        home.get().findViewById(R.id.tab_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** the Intent the 我的 tab starts when the user taps this text on it */
    public static Intent fromUserTab(String text) {
        HomeActivity home = userTab().get();
        tap(home.getWindow().getDecorView(), text);
        return shadowOf(home).getNextStartedActivity();
    }

    /** a member signed in as a login leaves it: a session on the stand-in and the app's login state */
    public static void logIn(ShopServer server, String memberId) {
        PublicDataUtils data = PublicDataUtils.getInstance(RuntimeEnvironment.getApplication());
        data.setJsessionId(server.newSession(memberId));
        data.setMemberId(memberId);
        data.setLoginState(true);
    }

    /** the member's wallet account with this pay password, as setting one leaves it on the stand-in */
    public static void setPayPassword(ShopServer server, String memberId, String pwd) {
        JsonObject account = new JsonObject();
        account.addProperty("memberId", memberId);
        account.addProperty("payPwd", pwd);
        ProductApi.state(server, "walletAccounts").add(account);
    }

    /** types the pay password into the wallet's password dialog */
    public static void typePayPassword(String pwd) {
        View view = ShadowDialog.getLatestDialog().findViewById(R.id.wallet_pwd_view);
        ((TextView) ((ViewGroup) view).getChildAt(0)).setText(pwd);
    }

    /** logs in by SMS code in the login dialog, the code read from the stand-in as the phone would receive it */
    public static void smsLogIn(Dialog login, ShopServer server, String mobile) {
        ((EditText) login.findViewById(R.id.login_phone)).setText(mobile);
        login.findViewById(R.id.login_get_verification).performClick();
        await(() -> AccountApi.smsCode(server, mobile) != null);
        ((EditText) login.findViewById(R.id.login_verification)).setText(AccountApi.smsCode(server, mobile));
        login.findViewById(R.id.text_user_login).performClick();
    }

    /** the operation that the req of the last call on this path names, as "schema/type" */
    public static String lastLabel(ShopServer server, String path) {
        JsonObject req = server.lastRequest(path).req;
        return req.get("schema").getAsString() + "/" + req.get("type").getAsString();
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (!view.isShown()) return;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found);
            }
        }
    }
}
