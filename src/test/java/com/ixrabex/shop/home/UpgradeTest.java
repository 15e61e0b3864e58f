/*
 * Drives the app's update path under Robolectric against the server that ShopServerRule holds.
 * Each test changes the server's list of app versions through release(), starts HomeActivity and
 * watches what follows: on Wi-Fi, a queued system download and then an install dialog; without
 * Wi-Fi, one of two other dialogs; and nothing when release() has added no entry. The last test
 * works below the screens. It feeds the download library's subscriber through an OkHttp client
 * whose interceptor cuts the first response at half length. It then checks that a second task asks
 * for the rest with a Range header and that the two halves join into the whole file.
 */
package com.ixrabex.shop.home;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.KeyEvent;

import cn.com.quademex.http.ApiService;
import cn.com.quademex.http.download.DownloadDao;
import cn.com.quademex.http.download.DownloadListener;
import cn.com.quademex.http.download.DownloadManager2;
import cn.com.quademex.http.download.DownloadSubscriber;
import cn.com.quademex.http.download.RequestInterceptor;
import cn.com.quademex.utils.Constants;
import cn.com.quademex.utils.PublicDataUtils;

import com.google.gson.JsonObject;
import com.ixrabex.shop.Screens;
import com.ixrabex.shop.ShopServerRule;
import com.ixrabex.shop.home.view.activity.HomeActivity;
import com.ixrabex.shop.home.view.dialog.CompulsoryUpdateDialog;
import com.ixrabex.shop.home.view.dialog.NonWifiUpdateDialog;
import com.ixrabex.shop.home.view.dialog.VersionUpdateDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import shopserver.ProductApi;
import shopserver.ShopServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the version check on the home screen's start, the update dialogs, and the library's resumable download */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own rule, and the
     * server field below reads it when the instance is built.
     */
    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    private final ShopServer server = rule.server;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These are granted on the application's shadow before any activity starts, so the screens
        // find both permissions already held.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        PublicDataUtils.getInstance(app).saveShowRedPackage(false); // the new-user pop-up came on an earlier start
    }

    @Test
    public void aNewerVersionDownloadsOnWifiThenOffersTheInstall() throws Exception {
        release("127", false);
        // This reports a connected Wi-Fi network as the active one. The second test sets no
        // network and gets the non-Wi-Fi dialog instead.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // a device's storage: mounted, its public Download folder inside it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The path two levels above the APK path becomes the storage root, so the APK path lies
        // inside the mounted storage that the shadow reports.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.EXTERNAL_PATH_APK).getParentFile().getParentFile().toPath());
        HomeActivity home = Screens.start(HomeActivity.class, new Intent(app, HomeActivity.class));
        ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));
        // The wait ends once the home screen's version check has queued one request with the
        // system download manager.
        Screens.await(() -> downloads.getRequestCount() == 1);
        // The app keeps the download id in its stored data; looking up the shadow request by that
        // id ties the stored id to the queued request.
        long id = PublicDataUtils.getInstance(app).getDownLoadId();
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
        // The file name follows release(): inner version 127 gives shop-1.2.7.apk under the
        // server's download path.
        assertEquals(server.baseUrl() + "download/shop-1.2.7.apk", request.getUri().toString());
        assertEquals(DownloadManager.Request.NETWORK_WIFI, request.getAllowedNetworkTypes());
        // No dialog has appeared yet. On Wi-Fi the dialog only comes after the completed download
        // below.
        assertNull(ShadowDialog.getLatestDialog());

        // the system's download manager fetches the package and announces it
        Files.write(new File(request.getDestination().getPath()).toPath(), fetch(request.getUri().toString()));
        // The completion broadcast carries the stored id, as the system manager would send it for
        // this request.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        // Tapping 立即更新 starts the installer; the next started activity is then taken from the home
        // screen's shadow.
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新");
        Intent install = shadowOf(home).getNextStartedActivity();
        // ACTION_VIEW on the package-archive MIME type is the Android intent that opens an APK for
        // install.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void offWifiAskFirstForcedCannotBeSkippedSameVersionShowsNothing() {
        // Before release() has added anything, the home screen must open no dialog.
        Screens.start(HomeActivity.class, new Intent(app, HomeActivity.class));
        // An absence can't be awaited, so the test lets one second of wall-clock time pass for the
        // version answer to be handled before it checks.
        long answered = System.currentTimeMillis() + 1000;
        Screens.await(() -> System.currentTimeMillis() > answered);
        assertNull(ShadowDialog.getLatestDialog());

        // A newer, optional release with no Wi-Fi network set brings NonWifiUpdateDialog, whose
        // text carries the version 1.2.7 that release() derived.
        release("127", false);
        Screens.start(HomeActivity.class, new Intent(app, HomeActivity.class));
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof NonWifiUpdateDialog);
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本 1.2.7"));

        // 128 is appended after 127 and marked forced, and the home screen now shows
        // CompulsoryUpdateDialog.
        release("128", true);
        HomeActivity home = Screens.start(HomeActivity.class, new Intent(app, HomeActivity.class));
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof CompulsoryUpdateDialog);
        Dialog forced = ShadowDialog.getLatestDialog();
        // The back key on the forced dialog does more than close it: afterwards the home activity
        // itself is finishing.
        forced.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void anInterruptedDownloadResumesFromTheStoredLength() throws Exception {
        // fetch() uses a plain client, so apk holds the whole file. Integer division gives half: a
        // 1001-byte file gives 500 and a resume header of bytes=500-.
        String url = server.baseUrl() + "download/shop-1.2.6.apk";
        byte[] apk = fetch(url);
        int half = apk.length / 2;
        File file = new File(app.getFilesDir(), "shop.apk");
        // the first answer stalls half way, then the connection drops; every Range asked for is kept
        List<String> ranges = new ArrayList<>();
        // The latch holds the cut read at the half mark until the test has seen the listener
        // report exactly half, so the failure can't come before that progress is observed.
        CountDownLatch drop = new CountDownLatch(1);
        RequestInterceptor progress = new RequestInterceptor();
        // OkHttp runs application interceptors in the order they were added, so progress sits
        // outside this one and receives whatever response this one returns.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(progress).addInterceptor(chain -> {
            // Each request's Range header is recorded; the final check expects bytes=0- first, so
            // even the fresh start must send one.
            ranges.add(chain.request().header("Range"));
            Response response = chain.proceed(chain.request());
            // Only the first response is cut; the resumed one passes through whole.
            if (ranges.size() > 1) return response;
            ResponseBody body = response.body();
            // The wrapped body keeps the original content type and length, so the reader still
            // expects the full file while only half will arrive.
            return response.newBuilder().body(ResponseBody.create(body.contentType(), body.contentLength(),
                    Okio.buffer(new ForwardingSource(body.source()) {
                        long read;

                        @Override
                        public long read(Buffer sink, long byteCount) throws IOException {
                            // At the half mark the read parks on the latch, then throws as a
                            // dropped connection would.
                            if (read == half) {
                                try {
                                    drop.await();
                                } catch (InterruptedException e) {
                                    // The interrupt flag is restored, and the IOException below is
                                    // still thrown.
                                    Thread.currentThread().interrupt();
                                }
                                throw new IOException("connection lost");
                            }
                            // Each read is capped at what is left before the half mark, so read
                            // lands exactly on half and never passes it. With half 500 and 480
                            // already read, at most 20 bytes come.
                            long n = super.read(sink, Math.min(byteCount, half - read));
                            read += n;
                            return n;
                        }
                    }))).build();
        }).build();
        ApiService api = new Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(ApiService.class);

        DownloadListener first = new DownloadListener().setUrl(url).setFilePath(file.getPath());
        download(api, progress, first);
        // The test waits until the listener has counted half the bytes, then releases the latch so
        // that the read throws.
        Screens.await(() -> first.getDownloadLength() == half);
        drop.countDown();
        // After the listener reaches state 4, the DAO must still hold a record for this address.
        Screens.await(() -> first.getState() == 4);
        assertTrue(DownloadDao.hasRecord(url));

        // started again later (a new task for the same address): it goes on from the stored length
        DownloadListener again = new DownloadListener().setUrl(url).setFilePath(file.getPath());
        // A new listener and subscriber for the same URL and path: the second Range shows that it
        // asked from the half mark.
        download(api, progress, again);
        Screens.await(file::exists);
        // There are two requests in all: the first from byte 0, the second from half onward.
        assertEquals(Arrays.asList("bytes=0-", "bytes=" + half + "-"), ranges);
        // The file equals the whole package byte for byte, so the second half joined the first
        // half that was kept.
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // The completed download leaves no record for the address.
        assertFalse(DownloadDao.hasRecord(url));
    }

    /**
     * The shared progress interceptor is pointed at this task's subscriber before the start, so
     * progress from this call reaches this task's listener. The same interceptor serves both
     * downloads in the resume test, and the map passed is empty.
     */
    private static void download(ApiService api, RequestInterceptor progress, DownloadListener task) {
        DownloadSubscriber<File> subscriber = new DownloadSubscriber<>(task);
        progress.setListener(subscriber);
        DownloadManager2.getInstance().startDownload(api, subscriber, new HashMap<>());
    }

    /** a release on the stand-in, like the current one with another version */
    private void release(String innerVersion, boolean force) {
        // A deep copy of the first version entry is made and appended, so the entry already on the
        // server is left as it was. The list grows with each call instead of being replaced.
        JsonObject release = ProductApi.state(server, "appVersions").get(0).getAsJsonObject().deepCopy();
        release.addProperty("innerVersion", innerVersion);
        // substring(2) keeps what follows the first two characters: 127 gives 7, so appVersion
        // 1.2.7 and apk shop-1.2.7.apk; 128 gives 1.2.8.
        release.addProperty("appVersion", "1.2." + innerVersion.substring(2));
        release.addProperty("isForce", force);
        release.addProperty("apk", "shop-1.2." + innerVersion.substring(2) + ".apk");
        ProductApi.state(server, "appVersions").add(release);
    }

    private static byte[] fetch(String url) throws IOException {
        // A new client with no interceptors fetches the whole body, and try-with-resources closes
        // the response after bytes() has read it.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }
}
