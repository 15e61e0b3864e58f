/*
 * Exercises HomeActivity's channel pager and feeds under Robolectric against the local ShopServer
 * that the rule starts. The expected ids and row types follow the data that server answers with.
 * The helpers take a channel's RecyclerView from the pager adapter's fragments, turn its adapter
 * data into parent-type codes and recommended product ids, and fetch a row's view by type after
 * scrolling to it. Requests answer on other threads in real time, so every check after a load goes
 * through waitUntil. Screens opened by a tap are read from the activity's started-intent queue.
 */
package com.ixrabex.shop.home;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;

import com.ixrabex.shop.ShopServerRule;
import com.ixrabex.shop.R;
import com.ixrabex.shop.home.event.HomeEvent;
import com.ixrabex.shop.home.model.bean.HomeBaseBean;
import com.ixrabex.shop.home.model.bean.HomeListBean;
import com.ixrabex.shop.home.model.bean.RecommendBean;
import com.ixrabex.shop.home.view.activity.HomeActivity;
import com.ixrabex.shop.home.view.adapter.AllClassificationAdapter;
import com.ixrabex.shop.home.view.adapter.HomeViewPagerAdapter;
import com.ixrabex.shop.home.view.adapter.SpecificClassAdapter;
import com.ixrabex.shop.myspace.view.activity.GrabRedEnvelopeActivity;
import com.ixrabex.shop.shopcart.view.activity.ShopCartPromotionActivity;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;
import com.ixrabex.shop.shoplist.view.activity.ShopListActivity;
import com.ixrabex.shop.webview.WebViewActivity;
import com.ixrabex.shop.webview.WebViewWrapper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** browse the home channels, and the home side of the red envelopes (their header) */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    /**
     * The field is read from the rule during construction, so it is the same server the rule
     * starts before each test and stops after.
     */
    private final ShopServer server = rule.server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The splash screen asks for this same permission, and it is granted before any activity
        // is built.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
    }

    @Test
    public void homeTabShowsTheChannelsAndEachChannelsFeed() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeViewPagerAdapter channels = (HomeViewPagerAdapter) pager(home).getAdapter();
        // The pager's channels arrive with the server's answer, so the count is polled until all
        // three are there.
        waitUntil(() -> channels.getCount() == 3);
        assertEquals(Arrays.asList("推荐", "食品安全", "生活馆"),
                Arrays.asList(channels.getPageTitle(0), channels.getPageTitle(1), channels.getPageTitle(2)));

        // first channel: banner with the red envelope, ad places, two specials, best sellers of the whole shop
        RecyclerView first = feed(home, 0);
        waitUntil(() -> !recommended(first).isEmpty());
        // The parent types pin the row order. -1 is the header row holding the red envelope and
        // banner, 4 is the ad row, and 2 rows hold the recommended pairs, as the holder calls
        // below read them.
        assertEquals(Arrays.asList(-1, 4, 0, 0, 12, 2, 2), types(first));
        // Each RecommendBean row holds a left product and an optional right one, so the two type-2
        // rows give 1007, 1006 then 1009, 1002.
        assertEquals(Arrays.asList("1007", "1006", "1009", "1002"), recommended(first));
        // The envelope amount is polled on its own, separately from the feed, before the layout's
        // visibility is checked.
        waitUntil(() -> "88.00".equals(((TextView) holder(first, -1).findViewById(R.id.red_envelope_amount)).getText().toString()));
        assertEquals(View.VISIBLE, holder(first, -1).findViewById(R.id.header_red_envelope_layout).getVisibility());

        // the channel pages' loading events show and close the home page's loading overlay
        View overlay = (View) home.findViewById(cn.com.quademex.R.id.progressBar).getParent().getParent();
        assertEquals(View.GONE, overlay.getVisibility());
        // Each assertion follows its send with no looper run, so the overlay must switch on the
        // sending thread.
        RxBus.getDefault().send(new HomeEvent(0, true, true));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        RxBus.getDefault().send(new HomeEvent(1));
        assertEquals(View.GONE, overlay.getVisibility());

        // another channel: its own ads, special and the products of its category
        pager(home).setCurrentItem(1);
        // Position 1 uses the specific-classification list id, which feed picks for every position
        // other than 0.
        RecyclerView food = feed(home, 1);
        waitUntil(() -> recommended(food).size() >= 4);
        // Only the first four entries are compared, because the category's products may add rows
        // after them. This channel has a single 0 row where the first channel has two.
        assertEquals(Arrays.asList(-1, 4, 0, 12), types(food).subList(0, 4));
        assertEquals(Arrays.asList("1007", "1009", "1002", "1012"), recommended(food).subList(0, 4));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> pager(home).getAdapter().getCount() == 3);
        RecyclerView feed = feed(home, 0);
        waitUntil(() -> !recommended(feed).isEmpty());

        // Scrolling to the last adapter position makes the feed load the next page. Pages hold 4
        // products, so page 2 brings the list to 8.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        waitUntil(() -> recommended(feed).size() == 8);
        assertEquals(Arrays.asList("1007", "1006", "1009", "1002", "1012", "1008", "1004", "1015"), recommended(feed));
        // lastRequest shows the page number the app sent for that load.
        assertEquals("2", server.lastRequest().str("recommendPageNo"));
        for (int page = 3; page <= 4; page++) {
            feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
            // The expected sizes are min(12, 15) = 12 for page 3 and min(16, 15) = 15 for page 4,
            // so page 4 is the short last one.
            final int size = Math.min(4 * page, 15);
            waitUntil(() -> recommended(feed).size() == size);
        }
        List<Integer> types = types(feed);
        // After the last page the feed ends with a row of type -2.
        assertEquals(-2, (int) types.get(types.size() - 1));
    }

    @Test
    public void aSecondStartWithoutTheServerShowsTheCachedFeeds() {
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> pager(first).getAdapter().getCount() == 3);
        waitUntil(() -> !recommended(feed(first, 0)).isEmpty());
        pager(first).setCurrentItem(1);
        waitUntil(() -> !recommended(feed(first, 1)).isEmpty());
        // Both channels have loaded once before the server stops, so the second activity can only
        // show data kept from the first.
        server.stop();

        HomeActivity second = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> pager(second).getAdapter().getCount() == 3);
        RecyclerView feed = feed(second, 0);
        waitUntil(() -> !recommended(feed).isEmpty());
        // An extra second of looper time lets any failed refresh settle, so the checks see the
        // final list and a hidden empty page.
        idleFor(1000);
        assertEquals(Arrays.asList("1007", "1006", "1009", "1002"), recommended(feed));
        assertEquals(Arrays.asList(-1, 4, 0, 0, 12, 2, 2), types(feed));
        assertEquals(View.GONE, emptyPage(feed).getVisibility());

        pager(second).setCurrentItem(1);
        RecyclerView food = feed(second, 1);
        waitUntil(() -> !recommended(food).isEmpty());
        idleFor(1000);
        assertEquals(Arrays.asList("1007", "1009", "1002", "1012"), recommended(food));
        assertEquals(View.GONE, emptyPage(food).getVisibility());
    }

    @Test
    public void aFavouriteNeedsTheLoginThenTogglesOnTheServerAndInTheFeed() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> pager(home).getAdapter().getCount() == 3);
        RecyclerView feed = feed(home, 0);
        waitUntil(() -> !recommended(feed).isEmpty());
        // The same bean object is polled later, so the app is expected to update its collection
        // value in place.
        HomeListBean.ProductRecommendListBean product = firstRecommended(feed);

        // no login: the login dialog, nothing sent
        star(feed).performClick();
        // 300 ms of looper time lets the login dialog open. The last request path shows that no
        // favourite call was sent.
        idleFor(300);
        Dialog login = ShadowDialog.getLatestDialog();
        assertNotNull(login.findViewById(R.id.login_phone));
        assertNotEquals("user/favorite/saveOrUpdate", server.lastRequest().path);

        // A session the server made for member 8001 is stored, and the next tap on the star is
        // then sent.
        PublicDataUtils.getInstance(app).setJsessionId(server.newSession("8001"));
        star(feed).performClick();
        waitUntil(() -> "1".equals(product.getCollection()));
        // flag 1 adds the favourite and flag 0 removes it. The star's drawable resource follows
        // the collection value each time.
        assertEquals("1", server.lastRequest().str("flag"));
        assertEquals(R.drawable.shoplist_star_check, shadowOf(star(feed).getDrawable()).getCreatedFromResId());

        star(feed).performClick();
        waitUntil(() -> "0".equals(product.getCollection()));
        assertEquals("0", server.lastRequest().str("flag"));
        assertEquals(R.drawable.shoplist_star, shadowOf(star(feed).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapsOnTheFeedOpenWhatTheItemsName() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> pager(home).getAdapter().getCount() == 3);
        RecyclerView feed = feed(home, 0);
        waitUntil(() -> !recommended(feed).isEmpty());
        waitUntil(() -> holder(feed, -1).findViewById(R.id.header_red_envelope_layout).getVisibility() == View.VISIBLE);

        holder(feed, -1).findViewById(R.id.header_red_envelope_layout).performClick();
        Intent grab = next(home);
        assertEquals(GrabRedEnvelopeActivity.class.getName(), grab.getComponent().getClassName());
        GrabRedEnvelopeActivity page = Robolectric.buildActivity(GrabRedEnvelopeActivity.class, grab).setup().get();
        // The URL ends with an empty jsessionId because no session was stored in this test.
        assertEquals("https://h.shop.example/#/grab_red_envelope?jsessionId=",
                shadowOf(((WebViewWrapper) page.findViewById(R.id.web_view)).getWebView()).getLastLoadedUrl());

        ((ViewGroup) holder(feed, -1).findViewById(R.id.header_top_banner)).getChildAt(1).performClick();
        Intent web = next(home);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h.shop.example/#/new_year", web.getStringExtra("url"));

        // The slots of the ad row have different targets: the left slot opens a promotion by
        // activityId, and the right-top slot opens a brand's list by brandId.
        holder(feed, 4).findViewById(R.id.item_ad_left).performClick();
        Intent promotion = next(home);
        assertEquals(ShopCartPromotionActivity.class.getName(), promotion.getComponent().getClassName());
        assertEquals("300", promotion.getStringExtra("activityId"));

        holder(feed, 4).findViewById(R.id.item_ad_right_top).performClick();
        Intent brand = next(home);
        assertEquals(ShopListActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("100", brand.getStringExtra("brandId"));

        // The left half of the first recommended row opens its left product, 1007, and passes that
        // product's label too.
        holder(feed, 2).findViewById(R.id.recommend_left_layout).performClick();
        Intent details = next(home);
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1007", details.getStringExtra("productId"));
        assertEquals("P1007", details.getStringExtra("productLable"));
    }

    private static View emptyPage(RecyclerView feed) {
        // The empty view lives in the channel page, two levels above the list.
        return ((View) feed.getParent().getParent()).findViewById(R.id.all_classification_empty_view);
    }

    private static ViewPager pager(HomeActivity home) {
        return (ViewPager) home.findViewById(R.id.home_view_pager);
    }

    /** the feed list of the channel at the position */
    private static RecyclerView feed(HomeActivity home, int position) {
        // Position 0 is the first channel, with the all-classification list id. Every other
        // position uses the specific-classification id.
        View page = ((HomeViewPagerAdapter) pager(home).getAdapter()).getFragments().get(position).getView();
        return (RecyclerView) page.findViewById(position == 0
                ? R.id.fragment_all_classification_recyclerView : R.id.fragment_specific_classification_recyclerView);
    }

    private static List<HomeBaseBean> items(RecyclerView feed) {
        RecyclerView.Adapter<?> adapter = feed.getAdapter();
        // The first channel's adapter is AllClassificationAdapter and the others' is
        // SpecificClassAdapter. Any other adapter fails the cast.
        return adapter instanceof AllClassificationAdapter
                ? ((AllClassificationAdapter) adapter).getData() : ((SpecificClassAdapter) adapter).getData();
    }

    private static List<Integer> types(RecyclerView feed) {
        List<Integer> types = new ArrayList<>();
        for (HomeBaseBean item : items(feed)) {
            types.add(item.getParentType());
        }
        return types;
    }

    /** the ids of the recommended products, in the feed's order */
    private static List<String> recommended(RecyclerView feed) {
        List<String> ids = new ArrayList<>();
        for (HomeBaseBean item : items(feed)) {
            // Rows without a left product are skipped. A right product counts only alongside a
            // left one, so a final row with a single product adds one id.
            if (item instanceof RecommendBean && ((RecommendBean) item).getLeftBean() != null) {
                ids.add(((RecommendBean) item).getLeftBean().getProductId());
                if (((RecommendBean) item).getRightBean() != null) {
                    ids.add(((RecommendBean) item).getRightBean().getProductId());
                }
            }
        }
        return ids;
    }

    private static HomeListBean.ProductRecommendListBean firstRecommended(RecyclerView feed) {
        for (HomeBaseBean item : items(feed)) {
            if (item instanceof RecommendBean && ((RecommendBean) item).getLeftBean() != null) {
                return ((RecommendBean) item).getLeftBean();
            }
        }
        throw new AssertionError("no recommended product");
    }

    /** the favourite star of the first recommended product */
    private static ImageView star(RecyclerView feed) {
        // Type 2 first appears at the first recommended row, whose left star belongs to the bean
        // that firstRecommended returns.
        return (ImageView) holder(feed, 2).findViewById(R.id.guess_goods_fav_left);
    }

    /** the item view of the first row of the type, scrolled into view */
    private static View holder(RecyclerView feed, int type) {
        // indexOf gives the first row of the type. The scroll and 100 ms of looper time lay that
        // row out so its holder exists.
        int position = types(feed).indexOf(type);
        feed.scrollToPosition(position);
        idleFor(100);
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent next(HomeActivity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** runs the main looper until the condition holds; the requests answer on other threads in real time */
    private static void waitUntil(BooleanSupplier condition) {
        // Up to 100 rounds of 100 ms of looper time plus a 50 ms real sleep, about 5 s of waiting
        // in all, pass before the test fails.
        for (int i = 0; i < 100; i++) {
            idleFor(100);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }
}
