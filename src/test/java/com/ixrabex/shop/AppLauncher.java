package com.ixrabex.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here: `mvn -q test -Dtest=AppLauncher`.
 * Starts the shop server stand-in, points the app at it, grants the permissions a user would grant, starts the
 * launcher activity twice (a fresh install, then a later start), follows the activity each start opens, and prints
 * that screen (its class and visible texts) and saves it as a PNG under target/screens/.
 * With -Dshop.activity=CLASS it starts that activity instead of the launcher, as `adb shell am start -n` does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Rule
    public final ShopServerRule rule = new ShopServerRule();

    @Before
    public void startServer() throws Exception {
        // The permission is granted up front, so no permission prompt interrupts the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
    }

    @Test
    public void launch() throws Exception {
        // When set, the named activity starts directly and the splash flow is skipped.
        String name = System.getProperty("shop.activity");
        if (name != null) {
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
            show("activity", Robolectric.buildActivity(intentClass(intent), intent).setup().get());
            return;
        }
        show("first-start", start());
        show("later-start", start());
    }

    /** starts SplashActivity, waits past its delay and returns the activity it opens */
    static Activity start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At most 30 steps of 200 ms, 6 s of looper time. idleFor advances the scheduler clock, so
        // the splash delay passes without real waiting.
        for (int i = 0; i < 30 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Fails when the splash opened nothing within the 6 s.
        if (next == null) throw new IllegalStateException("SplashActivity opened no screen");
        Activity screen = Robolectric.buildActivity(intentClass(next), next).setup().get();
        // the screen's own requests answer on other threads: let real time pass too
        for (int i = 0; i < 10; i++) {
            // 10 rounds give 2 s of looper time and at least 1 s of real time. Answers from other
            // threads need the real time before the looper can run them.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            // Unchecked: a class that is not an Activity only fails when it is built.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("SCREEN " + name + ": " + activity.getClass().getName());
        System.out.println("  texts:" + texts);
        // A fixed 480×800 px layout makes every screenshot the same size, whatever the configured
        // screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap is transparent, so it is painted white first.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File dir = new File(System.getProperty("shop.screens.dir", "target/screens"));
        // The result is ignored; an existing directory is fine.
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  png: " + png);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Views that are not VISIBLE are skipped with all their children, so hidden text is never
        // printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
