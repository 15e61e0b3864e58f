/*
 * Checks which screen the app's launch path opens, under Robolectric with a local ShopServer from
 * the rule. The first test grants the phone-state permission and starts the app three times
 * through AppLauncher. The stored versionCode preference decides between the guide and home, and
 * it carries over between starts within the test, so the order of starts matters. The second test
 * denies the permission and follows the splash screen's request into PermissionActivity. It feeds
 * that activity a denial and then a grant by calling onRequestPermissionsResult directly, and
 * reads which screen the splash started each time.
 */
package com.ixrabex.shop;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;

import cn.com.quademex.utils.SharedPreferenceUtil;
import cn.com.quademex.utils.permission.PermissionActivity;

import com.ixrabex.shop.guide.activity.GuidePageActivity;
import com.ixrabex.shop.home.view.activity.HomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** launch and onboarding, the permission the splash screen asks for */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Both tests grant or deny this permission, and the splash screen passes it as the permission
     * string-array extra.
     */
    private static final String PHONE_STATE = "android.permission.READ_PHONE_STATE";
    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstStartAndUpgradeShowTheGuideOtherStartsGoHome() {
        shadowOf(app).grantPermissions(PHONE_STATE);

        // The first start in a test's fresh storage opens the guide, and the guide's enter button
        // asks for HomeActivity.
        Activity first = AppLauncher.start();
        assertEquals(GuidePageActivity.class, first.getClass());
        first.findViewById(R.id.btn_enter).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Once the guide has been shown, the second start is expected to open HomeActivity
        // directly.
        assertEquals(HomeActivity.class, AppLauncher.start().getClass());

        int current = SharedPreferenceUtil.getInt(app, "versionCode");
        // Storing one below the current value, for example 5 when the current value is 6, looks
        // like an upgrade. The guide opens again, and afterwards the stored value is back to the
        // current one.
        SharedPreferenceUtil.saveInt(app, "versionCode", current - 1);
        assertEquals(GuidePageActivity.class, AppLauncher.start().getClass());
        assertEquals(current, SharedPreferenceUtil.getInt(app, "versionCode"));
    }

    @Test
    public void refusedPermissionShowsTheDialogAndTheAppCloses() {
        shadowOf(app).denyPermissions(PHONE_STATE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent ask = shadowOf(splash).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertArrayEquals(new String[]{PHONE_STATE}, ask.getStringArrayExtra("permission"));

        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        // Request code 1 and a denial are passed to the callback in place of the system's reply.
        // The activity is then expected to show its permission dialog.
        permission.onRequestPermissionsResult(1, new String[]{PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(cn.com.quademex.R.id.permission_title).isShown());

        // A back key press, down then up, closes the dialog, and that finishes PermissionActivity
        // at once.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(permission.isFinishing());
        // Three seconds of looper time let any delayed step of the splash screen run. After the
        // refusal it has started no screen of the app and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextScreen(splash));
        assertTrue(splash.isFinishing());

        // asked again and granted: the splash screen goes on
        PermissionActivity again = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        // The grant is recorded on the shadow application before the callback runs, so a
        // permission check inside the callback sees the permission held.
        shadowOf(app).grantPermissions(PHONE_STATE);
        again.onRequestPermissionsResult(1, new String[]{PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the grant, the same splash activity goes on to the guide page, because this test's
        // storage has no stored versionCode.
        assertEquals(GuidePageActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    /** the next screen of the app that was started (the system's permission request is not one) */
    private static Intent nextScreen(Activity activity) {
        // Each call consumes one queued intent. Intents without a component, such as the system's
        // implicit permission request, are dropped. The loop returns the first intent that has a
        // component, or null once the queue is empty.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            if (next.getComponent() != null) return next;
        }
        return null;
    }
}
