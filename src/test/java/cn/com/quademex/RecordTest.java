/*
 * Checks that a debuggable build records HTTP requests and uncaught crashes, and shows them on
 * screens opened from its floating window. The test first runs init and a crash while the app is
 * not debuggable, then sets FLAG_DEBUGGABLE and repeats both. Each list then holding exactly one
 * entry shows that only the debug round was recorded. Next it starts FloatWindowService, opens
 * RecordActivity and ExceptionActivity through the window's buttons using open and tapWindow, and
 * follows item taps into detail screens with Screens.start.
 */
package cn.com.quademex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.quademex.http.HttpManager;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.record.ExceptionActivity;
import cn.com.quademex.utils.record.ExceptionInfoActivity;
import cn.com.quademex.utils.record.FloatWindowService;
import cn.com.quademex.utils.record.RecordActivity;
import cn.com.quademex.utils.record.RecordInfoActivity;
import cn.com.quademex.utils.record.RecordInfoDetailActivity;

import com.ixrabex.shop.Screens;
import com.ixrabex.shop.ShopServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the debug build's request and crash records, reached from its floating window */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aDebugBuildRecordsRequestsAndCrashesShownFromTheFloatingWindow() throws Exception {
        PublicDataUtils data = PublicDataUtils.getInstance(app);
        // a release build records nothing
        HttpManager.getInstance().init();
        // Waiting for the stored token ensures the first request finished while the app was still
        // not debuggable.
        Screens.await(() -> !data.getSignToken().isEmpty());
        crash(new IllegalArgumentException("release"));

        // The flag is changed on the live ApplicationInfo, so code that checks it from now on sees
        // a debug build.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // The old token is kept so the wait below notices the new token from the second init
        // instead of passing at once.
        String token = data.getSignToken();
        HttpManager.getInstance().init();
        Screens.await(() -> !data.getSignToken().equals(token));
        crash(new IllegalStateException("debug"));

        // the floating window the debug build starts with the application
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(FloatWindowService.class, new Intent(app, FloatWindowService.class)).create().startCommand(0, 1);
        RecordActivity records = open(RecordActivity.class, "记录");
        ListView list = records.findViewById(R.id.listview);
        // Exactly one record: the debug round's getSignKey request.
        assertEquals(1, list.getAdapter().getCount());
        // The shadow's populateItems builds the rows so that getChildAt(0) exists.
        shadowOf(list).populateItems();
        assertEquals(rule.server.baseUrl() + "user/sign/getSignKey", ((TextView) list.getChildAt(0).findViewById(R.id.url_tv)).getText());

        shadowOf(list).performItemClick(0);
        RecordInfoActivity info = Screens.start(RecordInfoActivity.class, shadowOf(records).getNextStartedActivity());
        assertEquals("method=POST", ((TextView) info.findViewById(R.id.method_tv)).getText().toString());
        info.findViewById(R.id.json_tv).performClick();
        RecordInfoDetailActivity detail = Screens.start(RecordInfoDetailActivity.class, shadowOf(info).getNextStartedActivity());
        // The detail screen shows the response JSON, which holds the token the app stored.
        assertTrue(((TextView) detail.findViewById(R.id.detail_tv)).getText().toString().contains("\"signToken\": \"" + data.getSignToken() + "\""));

        ExceptionActivity crashes = open(ExceptionActivity.class, "异常");
        ListView crashList = crashes.findViewById(R.id.listview);
        assertEquals(1, crashList.getAdapter().getCount());
        shadowOf(crashList).performItemClick(0);
        ExceptionInfoActivity crash = Screens.start(ExceptionInfoActivity.class, shadowOf(crashes).getNextStartedActivity());
        // The single listed crash is the debug round's IllegalStateException, not the earlier
        // IllegalArgumentException.
        assertEquals("crashType=java.lang.IllegalStateException", ((TextView) crash.findViewById(R.id.crashType)).getText().toString());
    }

    /** an exception no code catches, on a thread of its own */
    private static void crash(RuntimeException e) throws InterruptedException {
        // The exception escapes the thread and reaches the default uncaught handler. join waits
        // for that to finish before the test goes on.
        Thread thread = new Thread(() -> {
            throw e;
        });
        thread.start();
        thread.join();
    }

    /** taps the small floating window, then the big window's button, and starts the screen it asks for */
    private <T extends Activity> T open(Class<T> screen, String button) {
        tapWindow("调试");
        tapWindow(button);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Confirms the button asked for the expected screen before that screen is started.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Screens.start(screen, intent);
    }

    /** taps the text in the window (of those WindowManager holds) that shows it */
    private void tapWindow(String text) {
        // The WindowManager shadow lists every view added through WindowManager, including the
        // service's floating windows.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews()) {
            if (Screens.shows(window, text)) {
                Screens.tap(window, text);
                return;
            }
        }
        // Fails the test when no window shows the text.
        throw new AssertionError("no window shows " + text);
    }
}
