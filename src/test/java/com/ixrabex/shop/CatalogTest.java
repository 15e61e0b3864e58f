/*
 * UI tests of the categories tab, search with its history, and the product list, run against the
 * rule's ShopServer. Each test builds activities with Robolectric and drives them with
 * performClick and setText. idle moves the main looper forward, and waitFor polls until server
 * answers show up in the UI. A list that reloads gets a new adapter instance, so waiting for a
 * different adapter marks a finished load. texts and find walk the visible view tree, productIds
 * reads product ids from ShopListAdapter, and openList starts the intent a screen emitted.
 */
package com.ixrabex.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.home.view.activity.HomeActivity;
import com.ixrabex.shop.search.view.activity.SearchActivity;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;
import com.ixrabex.shop.shoplist.model.bean.BaseShopListBean;
import com.ixrabex.shop.shoplist.model.bean.ShopListBean;
import com.ixrabex.shop.shoplist.view.activity.ShopListActivity;
import com.ixrabex.shop.shoplist.view.adapter.ShopListAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** categories tab, search with history, product list (sort, paging, filters, favourite gate) */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    private final ShopServer server = rule.server;



    @Test
    @Config(qualifiers = "h1200dp")
    public void categoriesTabShowsThePickedCategoryAndItsTapsOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tab_classification));
        RecyclerView types = home.findViewById(R.id.rv_type);
        RecyclerView content = home.findViewById(R.id.rv_content);
        // The content adapter is set only once the category data has arrived.
        waitFor(() -> content.getAdapter() != null);
        assertEquals(Arrays.asList("食品生鲜", "个护美妆"), texts(types));
        assertEquals(Arrays.asList("新鲜水果", "苹果", "车厘子", "热带水果", "柑橘", "休闲零食", "坚果", "肉干肉脯"), texts(content));

        // Picking another type installs a new adapter. Keeping the first one lets the wait detect
        // the change.
        RecyclerView.Adapter<?> first = content.getAdapter();
        click(types.getChildAt(1));
        waitFor(() -> content.getAdapter() != first);
        assertEquals(Arrays.asList("面部护理", "面膜"), texts(content));
        // Only the picked type's radio button stays checked.
        assertFalse(((RadioButton) types.getChildAt(0).findViewById(R.id.cb_checkall)).isChecked());
        assertTrue(((RadioButton) types.getChildAt(1).findViewById(R.id.cb_checkall)).isChecked());

        // the ad of 个护美妆 is a product, its sub-category opens the list of that category
        click(content.getChildAt(0).findViewById(R.id.iv_ad));
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1006", details.getStringExtra("productId"));
        assertEquals("P1006", details.getStringExtra("productLable"));
        // The row containing the label is clicked, not the label itself.
        click((View) find(content, "面膜").getParent());
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals("211", list.getStringExtra("categoryId"));
        // The list for category 211 holds only product 1006.
        assertEquals(Arrays.asList("1006"), productIds(openList(list)));

        click(home.findViewById(R.id.tv_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoriesWithoutTheServerShowTheNoNetworkPageAndNoLoading() {
        // The server stops before the home screen exists, so the category request fails.
        server.stop();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tab_classification));
        View root = home.getWindow().getDecorView();
        waitFor(() -> Screens.shows(root, "无法连接网络哦"));
        // The loading text must be gone once the no-network page shows.
        assertFalse(Screens.shows(root, "加载中..."));
    }

    @Test
    public void searchSuggestsAndOpensTheListWithTheKeyword() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView suggestions = search.findViewById(R.id.search_result_rv);
        type(search, "苹果");
        waitFor(() -> suggestions.getAdapter().getItemCount() > 0);
        // Once suggestions arrive, the recent and hot search area is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.recent_hot_search_layout).getVisibility());
        // The typed keyword comes first, followed by the matching product names.
        assertEquals(Arrays.asList("苹果", "烟台红富士苹果 5斤", "阿克苏冰糖心苹果 10斤", "陕西洛川苹果 3斤"), texts(suggestions));

        click(find(suggestions, "陕西洛川苹果 3斤"));
        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals("陕西洛川苹果 3斤", list.getStringExtra("keyword"));
        // The search screen finishes itself after starting the list.
        assertTrue(search.isFinishing());
        ShopListActivity shopList = openList(list);
        assertEquals(Arrays.asList("1008"), productIds(shopList));
        // The list's search bar shows the chosen keyword.
        assertEquals(Arrays.asList("陕西洛川苹果 3斤"), texts(shopList.findViewById(R.id.ll_search)));
    }

    @Test
    public void searchHistoryIsNewestFirstAndCanBeCleared() throws Exception {
        search("车厘子");
        Thread.sleep(5); // the history is ordered by the time of the search
        search("面膜");
        Thread.sleep(5);
        // A fresh screen reads the stored history, newest first.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View history = search.findViewById(R.id.recent_search_flowlayout);
        assertEquals(Arrays.asList("面膜", "车厘子"), texts(history));

        // a tag searches again and goes to the top; an empty search stores nothing
        click(find(history, "车厘子"));
        assertEquals("车厘子", shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        click(again.findViewById(R.id.search_goto_search));
        // An empty search starts no screen.
        assertNull(shadowOf(again).getNextStartedActivity());
        history = again.findViewById(R.id.recent_search_flowlayout);
        assertEquals(Arrays.asList("车厘子", "面膜"), texts(history));

        click(again.findViewById(R.id.search_clear_recent));
        // Clearing empties the view, and a later screen shows that the stored history is gone too.
        assertEquals(0, ((ViewGroup) history).getChildCount());
        SearchActivity later = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) later.findViewById(R.id.recent_search_flowlayout)).getChildCount());
    }

    @Test
    public void keywordListSortsByPriceBothWaysAndPages() {
        ShopListActivity list = openList(search("水果"));
        // Ten ids for 水果 in the server's default order, which is one page.
        assertEquals(Arrays.asList("1001", "1002", "1003", "1007", "1008", "1009", "1010", "1011", "1012", "1013"), productIds(list));

        View price = list.findViewById(R.id.ps_price);
        clickForNewList(list, price);
        // Each tap on price flips the order. The first sort gives 1008…1013 plus 1001, 1011 on
        // page two. The second gives exactly the reverse twelve: 1011…1010, then 1012, 1008.
        assertEquals(Arrays.asList("1008", "1012", "1010", "1002", "1015", "1003", "1009", "1014", "1007", "1013"), productIds(list));
        loadMore(list);
        assertEquals(Arrays.asList("1001", "1011"), productIds(list).subList(10, 12));

        clickForNewList(list, price);
        assertEquals(Arrays.asList("1011", "1001", "1013", "1007", "1014", "1009", "1003", "1015", "1002", "1010"), productIds(list));
        loadMore(list);
        assertEquals(Arrays.asList("1012", "1008"), productIds(list).subList(10, 12));

        // sales and new first; a brand tag narrows the list
        clickForNewList(list, list.findViewById(R.id.rb_sales));
        assertEquals("1007", productIds(list).get(0));
        clickForNewList(list, list.findViewById(R.id.rb_new));
        assertEquals("1013", productIds(list).get(0));
        RecyclerView rv = list.findViewById(R.id.rv);
        // Row 0 of the list holds the brand tags, not a product.
        assertEquals(Arrays.asList("果之源", "新果园"), texts(rv.getChildAt(0)));
        clickForNewList(list, (View) find(rv.getChildAt(0), "新果园").getParent());
        // The brand 新果园 narrows the list to five products.
        assertEquals(Arrays.asList("1010", "1014", "1009", "1012", "1007"), productIds(list));
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyPage() {
        ShopListActivity list = openList(search("榴莲蛋糕"));
        waitFor(() -> find(list.getWindow().getDecorView(), "没有搜索到相关商品") != null);
        // With no match, no adapter is ever set and only the empty page's text shows.
        assertNull(((RecyclerView) list.findViewById(R.id.rv)).getAdapter());
    }

    @Test
    public void favouriteAsksAGuestToLogInFirst() {
        ShopListActivity list = openList(search("面膜"));
        RecyclerView rv = list.findViewById(R.id.rv);
        View product = rv.findViewHolderForAdapterPosition(1).itemView; // 0 is the brand tags
        click(product.findViewById(R.id.tv_collection));
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertTrue(login.findViewById(R.id.login_phone).isShown());
        // A guest's tap sends nothing: the last request is still the search list.
        assertEquals("search/searchEs/list", server.lastRequest().path);
        login.dismiss();

        // Logging in means setting the state and a session the server knows for member 8001. The
        // same tap then sends the favourite request.
        PublicDataUtils.getInstance(list).setLoginState(true);
        PublicDataUtils.getInstance(list).setJsessionId(server.newSession("8001"));
        click(product.findViewById(R.id.tv_collection));
        waitFor(() -> "user/favorite/saveOrUpdate".equals(server.lastRequest().path));
        // opeId is the tapped product, 1006, and flag is "1".
        assertEquals("1006", server.lastRequest().str("opeId"));
        assertEquals("1", server.lastRequest().str("flag"));
    }

    /** searches the key the way a user does (typing it and pressing the search button); returns the list's intent */
    private static Intent search(String key) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        type(search, key);
        click(search.findViewById(R.id.search_goto_search));
        // The intent the search screen started is returned for openList.
        return shadowOf(search).getNextStartedActivity();
    }

    private static void type(SearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.search_edit_text)).setText(text);
        // Running the looper after setText lets the text change reach the search logic.
        idle();
    }

    private static ShopListActivity openList(Intent intent) {
        ShopListActivity list = Robolectric.buildActivity(ShopListActivity.class, intent).setup().get();
        // Ready when either the list has an adapter or the empty page's text shows, so both
        // outcomes end the wait.
        waitFor(() -> list.findViewById(R.id.rv) != null && ((RecyclerView) list.findViewById(R.id.rv)).getAdapter() != null
                || find(list.getWindow().getDecorView(), "没有搜索到相关商品") != null);
        return list;
    }

    /** clicks view and waits for the list it loads */
    private static void clickForNewList(ShopListActivity list, View view) {
        RecyclerView rv = list.findViewById(R.id.rv);
        // The current adapter is kept to detect its replacement.
        RecyclerView.Adapter<?> old = rv.getAdapter();
        click(view);
        waitFor(() -> rv.getAdapter() != old);
    }

    /** scrolls to the end of the list and waits for the next page */
    private static void loadMore(ShopListActivity list) {
        RecyclerView rv = list.findViewById(R.id.rv);
        int count = rv.getAdapter().getItemCount();
        // Scrolling to the last item triggers the next page. The wait ends once the item count
        // grows.
        rv.smoothScrollToPosition(count - 1);
        waitFor(() -> rv.getAdapter().getItemCount() > count);
    }

    private static List<String> productIds(ShopListActivity list) {
        List<String> ids = new ArrayList<>();
        // Only Product beans count. Other rows, such as the brand tags, are skipped.
        for (BaseShopListBean bean : ((ShopListAdapter) ((RecyclerView) list.findViewById(R.id.rv)).getAdapter()).getList()) {
            if (bean instanceof ShopListBean.Product) ids.add(((ShopListBean.Product) bean).productId);
        }
        return ids;
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        // idleFor moves the looper clock forward 50 ms so delayed posts run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** runs the main looper until done (network answers arrive on it) */
    private static void waitFor(BooleanSupplier done) {
        // Up to 250 rounds of 20 ms. The idle after the loop runs work that the answer itself
        // posted before the final assert.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
        assertTrue(done.getAsBoolean());
    }

    /** the visible, non-empty texts under view, in layout order */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Invisible or gone subtrees are skipped entirely.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** the visible view under root showing text, or null */
    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the shown CharSequence exactly against text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
