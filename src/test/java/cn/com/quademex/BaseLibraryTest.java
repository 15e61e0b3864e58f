/*
 * Runs the base library against the ShopServer that ShopServerRule provides, under Robolectric:
 * the sign-key start call, ApiClient error handling, the stored login state and logout over RxBus.
 * Answers arrive off the main thread and are posted to the main looper, so waitFor alternates
 * running that looper with short sleeps until a condition holds. The call helper builds a request
 * envelope with RequestParams, posts it with ApiClient and records each error its subscriber
 * receives.
 */
package cn.com.quademex;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import cn.com.quademex.event.LogoutEvent;
import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.ApiException;
import cn.com.quademex.http.HttpManager;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.logout.LogoutUtils;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;

import com.ixrabex.shop.ShopServerRule;
import com.ixrabex.shop.R;
import com.ixrabex.shop.home.view.activity.HomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the base library's HTTP client, its error paths, the stored login state and RxBus */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {

    /**
     * Fields initialise in order, so the rule exists before server reads rule.server.
     */
    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    private final ShopServer server = rule.server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }


    /** waits for the io thread's answer to reach the main looper */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Allows up to 250 rounds of 20 ms (about five seconds) before failing with "no answer in
        // time".
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // Runs the tasks posted to the main looper, which is where the subscriber callbacks
            // land.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    @Test
    public void theStartCallSendsTheReqEnvelopeAndStoresItsTypedResult() throws Exception {
        // The session id is set before init so that the getSignKey envelope carries it.
        PublicDataUtils.getInstance(app).setJsessionId("session-1");
        HttpManager.getInstance().init();
        // Waits until the token the server issued is also the one the app stored, which proves the
        // typed result was saved.
        waitFor(() -> server.signToken != null && server.signToken.equals(PublicDataUtils.getInstance(app).getSignToken()));

        // req is the request's envelope parsed as JSON. Each field is checked against what the app
        // sent.
        ShopServer.Request request = server.lastRequest();
        assertEquals("user/sign/getSignKey", request.path);
        assertEquals("sign", request.req.get("schema").getAsString());
        assertEquals("getSignKey", request.req.get("type").getAsString());
        assertEquals("session-1", request.req.get("jsessionId").getAsString());
        assertEquals("1", request.req.get("deviceType").getAsString());
        assertTrue(request.req.get("data").isJsonObject());
    }

    @Test
    public void serverErrorsAndNoNetworkEndInOnError() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // No route serves user/none/none, so the first call ends in an ApiException with code 404.
        // ApiSubscriber's own onError shows the message as a toast.
        call(app, errors);
        waitFor(() -> errors.size() == 1);
        assertTrue(errors.get(0) instanceof ApiException);
        assertEquals(404, ((ApiException) errors.get(0)).code);
        assertEquals(errors.get(0).getMessage(), ShadowToast.getTextOfLatestToast());

        // After the server stops, the same call fails before any HTTP status exists and arrives as
        // an IOException.
        server.stop();
        call(app, errors);
        waitFor(() -> errors.size() == 2);
        assertTrue(errors.get(1) instanceof IOException);

        // a screen whose presenter's call finds no network shows its no-network page
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_classification).performClick();
        // The no-network page is inflated only after the failed request, so the view is checked
        // for null before checking that it is shown.
        waitFor(() -> home.findViewById(R.id.tv_text) != null && home.findViewById(R.id.tv_text).isShown());
        assertEquals("无法连接网络哦", ((TextView) home.findViewById(R.id.tv_text)).getText().toString());
    }

    private static void call(Context context, List<Throwable> errors) {
        // The envelope is serialised to a string and sent as the req header of a POST to
        // user/none/none.
        String req = new RequestParams.Builder(context).setSchema("none").setType("none").build().toString();
        new ApiClient.Builder(context).baseUrl2("https://app.mall.example/").apiPath("user/none/none")
                .addHeader("req", req).build2()
                .post(new ApiSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so that the library's own handling, including
                        // the toast the test checks, still happens.
                        super.onError(e);
                        errors.add(e);
                    }
                });
    }

    @Test
    public void loginStateIsStoredAndLogoutClearsItAndTellsOnlyLogoutSubscribers() {
        PublicDataUtils data = PublicDataUtils.getInstance(app);
        data.setJsessionId("session-2");
        data.setMemberId("8001");
        data.setLoginState(true);
        // Login state is read straight from the "public_data" SharedPreferences under "loginState"
        // to confirm it was persisted.
        assertTrue(app.getSharedPreferences("public_data", Context.MODE_PRIVATE).getBoolean("loginState", false));
        assertEquals("session-2", PublicDataUtils.getInstance(app).getJsessionId());

        List<Object> logouts = new ArrayList<>();
        List<Object> strings = new ArrayList<>();
        // One subscriber per event type shows that RxBus delivers by type: logout posts a
        // LogoutEvent and nothing of type String.
        RxBus.getDefault().toObservable(LogoutEvent.class).subscribe(logouts::add);
        RxBus.getDefault().toObservable(String.class).subscribe(strings::add);
        LogoutUtils.logout(app);

        assertEquals(1, logouts.size());
        assertTrue(strings.isEmpty());
        // Logout clears the flag and sets the session and member ids to empty strings.
        assertFalse(data.getLoginState());
        assertEquals("", data.getJsessionId());
        assertEquals("", data.getMemberId());
    }
}
