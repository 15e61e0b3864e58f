/*
 * Drives the samples menu under Robolectric against the rule's local shop server. open starts
 * MainActivity, taps a sample's button, checks which activity that button asked for, and starts it
 * with the same intent. The HTTP test taps each call's button and polls until its result text or
 * toast appears. The greenDAO test adds, edits and deletes rows, and reads the list after each
 * query. The product list test checks only that the screen finishes itself.
 */
package com.ixrabex.shop;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrabex.shop.sample.view.activity.GreenDaoSampleActivity;
import com.ixrabex.shop.sample.view.activity.HttpSampleActivity;
import com.ixrabex.shop.shoplist.view.activity.ShopListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the samples menu (MainActivity): the HTTP sample's four calls, the greenDAO sample and the product list */
@RunWith(RobolectricTestRunner.class)
public class SampleTest {

    /**
     * JUnit builds a new test instance, and so a new rule, for each test method.
     */
    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void httpSampleCallsReachTheStandInAndShowTheAnswers() throws Exception {
        // the device's id, which the POST sample sends (Robolectric's device has none)
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c2b3a4d5e6f70");
        // The button label picks the menu entry; open fails at its assertEquals if that button
        // starts any other activity.
        HttpSampleActivity sample = open(HttpSampleActivity.class, "Activity 示例");
        View root = sample.getWindow().getDecorView();
        Screens.tap(root, "GET");
        Screens.await(() -> Screens.shows(root, "请求成功"));
        answers(root, "POST", "Post Success");
        // the picture the upload sample sends
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(),
                "b77495eef01f3a29e9c76f159125bc315d607cfa.jpg"))) {
            // A blank 8 by 8 ARGB bitmap, compressed as JPEG at quality 90, gives a small but
            // valid image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        answers(root, "上传文件", "UpFile Success");
        answers(root, "登录", "Test Success");
    }

    @Test
    public void greenDaoSampleAddsEditsAndClearsUsers() {
        GreenDaoSampleActivity sample = open(GreenDaoSampleActivity.class, "GreenDao 示例");
        View root = sample.getWindow().getDecorView();
        Screens.tap(root, "增");
        Screens.tap(root, "增");
        Screens.tap(root, "查");
        assertEquals(Arrays.asList("张三", "张三"), usernames(sample));
        // The expected list after 改 shows that it renames both stored rows, not just one.
        Screens.tap(root, "改");
        Screens.tap(root, "查");
        assertEquals(Arrays.asList("李四", "李四"), usernames(sample));
        Screens.tap(root, "删");
        Screens.tap(root, "查");
        assertEquals(Collections.emptyList(), usernames(sample));
    }

    @Test
    public void theProductListSampleWithoutASearchCloses() {
        // setup runs onCreate through onResume; with no search in the intent the screen is already
        // finishing by the time setup returns.
        assertTrue(open(ShopListActivity.class, "商品列表").isFinishing());
    }

    /** starts MainActivity (with the start command's setting), taps the sample's button, starts what it asks for */
    private static <T extends android.app.Activity> T open(Class<T> sample, String button) {
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        Screens.tap(main.getWindow().getDecorView(), button);
        // getNextStartedActivity removes the intent from Robolectric's queue, so each open call
        // sees only the start its own tap caused.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(sample.getName(), intent.getComponent().getClassName());
        return Screens.start(sample, intent);
    }

    private static void answers(View root, String button, String toast) {
        Screens.tap(root, button);
        // Only the latest toast is checked; each call here expects a different text, so a toast
        // left by the previous button cannot end the wait early.
        Screens.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static List<String> usernames(GreenDaoSampleActivity sample) {
        ListView list = sample.findViewById(R.id.listview);
        List<String> names = new ArrayList<>();
        // Each row is built from the adapter with a null convertView, so the names do not depend
        // on which rows the ListView has laid out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.tv_username)).getText().toString());
        }
        return names;
    }
}
