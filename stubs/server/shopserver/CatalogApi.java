// The catalogue of the stand-in: the categories page (search/queryCategory/getMallCategoryList), search
// suggestions (search/searchEs/suggest) and the product list (search/searchEs/list), worked out from the seed's
// categories, leafCategories (third level, with their products), brands, products and
// categoryAds: filtering by category, brand and keyword, sorting and paging are done here on that data.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CatalogApi {

    /** the suggestions given at most */
    static final int MAX_SUGGESTIONS = 10;

    private final ShopServer server;

    public CatalogApi(ShopServer server) {
        this.server = server;
        server.on("search/queryCategory/getMallCategoryList", this::categoryPage);
        server.on("search/searchEs/suggest", this::suggest);
        server.on("search/searchEs/list", this::list);
    }

    /** "" gives the first-level list and the first one's content; a first-level id gives that one's content */
    private Object categoryPage(ShopServer.Request r) {
        String categoryId = r.str("categoryId");
        List<JsonObject> firstLevel = new ArrayList<>();
        for (JsonObject c : objects("categories")) {
            if ("0".equals(c.get("parentId").getAsString())) firstLevel.add(c);
        }
        JsonObject page = new JsonObject();
        JsonObject picked;
        if (categoryId == null || categoryId.isEmpty()) {
            JsonArray list = new JsonArray();
            for (int i = 0; i < firstLevel.size(); i++) {
                JsonObject c = category(firstLevel.get(i), "1");
                c.addProperty("sortNumber", String.valueOf(i + 1));
                list.add(c);
            }
            page.add("firstLevelList", list);
            picked = firstLevel.get(0);
        } else {
            picked = null;
            for (JsonObject c : firstLevel) {
                if (categoryId.equals(c.get("categoryId").getAsString())) picked = c;
            }
            if (picked == null) throw new ShopServer.ShopError(1, "品类不存在");
        }
        String id = picked.get("categoryId").getAsString();
        for (JsonObject ad : objects("categoryAds")) {
            if (id.equals(ad.get("categoryId").getAsString())) page.add("noticeBoard", noticeBoard(ad));
        }
        JsonArray popular = new JsonArray();
        for (JsonObject second : objects("categories")) {
            if (!id.equals(second.get("parentId").getAsString())) continue;
            JsonObject p = category(second, "2");
            JsonArray children = new JsonArray();
            for (JsonObject leaf : objects("leafCategories")) {
                if (second.get("categoryId").getAsString().equals(leaf.get("parentId").getAsString())) {
                    children.add(category(leaf, "3"));
                }
            }
            p.addProperty("hasLeaf", children.size() > 0 ? "1" : "0");
            p.add("subclassesList", children);
            popular.add(p);
        }
        page.add("popularCategoryList", popular);
        return page;
    }

    private JsonObject category(JsonObject c, String level) {
        JsonObject o = new JsonObject();
        o.addProperty("categoryId", c.get("categoryId").getAsString());
        o.addProperty("categoryName", c.get("categoryName").getAsString());
        o.addProperty("leavel", level);
        o.addProperty("preCategoryId", c.get("parentId").getAsString());
        if (c.has("url")) o.addProperty("url", c.get("url").getAsString());
        if ("3".equals(level)) o.addProperty("hasLeaf", "0");
        return o;
    }

    /** the category page's ad, with the brand's name or the product's label its type needs */
    private JsonObject noticeBoard(JsonObject ad) {
        JsonObject o = ad.deepCopy();
        o.remove("categoryId");
        if (ad.has("brandId")) o.addProperty("brandName", brand(ad.get("brandId").getAsString()).get("brandName").getAsString());
        if (ad.has("productId")) o.addProperty("productLabel", product(ad.get("productId").getAsString()).get("productLable").getAsString());
        return o;
    }

    /** the category, brand and product names that contain the key */
    private Object suggest(ShopServer.Request r) {
        String key = r.str("key");
        Set<String> words = new LinkedHashSet<>();
        if (key != null && !key.trim().isEmpty()) {
            String k = key.trim().toLowerCase();
            List<JsonObject> named = new ArrayList<>(objects("categories"));
            named.addAll(objects("leafCategories"));
            for (JsonObject c : named) addIfContains(words, c.get("categoryName").getAsString(), k);
            for (JsonObject b : brands()) addIfContains(words, b.get("brandName").getAsString(), k);
            for (JsonObject p : products()) addIfContains(words, p.get("productName").getAsString(), k);
        }
        JsonObject result = new JsonObject();
        result.addProperty("key", key);
        JsonArray keywords = new JsonArray();
        for (String w : words) {
            if (keywords.size() < MAX_SUGGESTIONS) keywords.add(w);
        }
        result.add("keywords", keywords);
        return result;
    }

    private static void addIfContains(Set<String> words, String name, String key) {
        if (name.toLowerCase().contains(key)) words.add(name);
    }

    /**
     * param {keyword, tag "categoryId=..&brandId=..", orderField 1 composite / 2 sales / 3 new / 4 price,
     * orderType asc|desc (price only)}, pageNo, pageSize. Page 1 also offers the brands of the result as tags.
     */
    private Object list(ShopServer.Request r) {
        JsonObject param = r.data.has("param") && r.data.get("param").isJsonObject() ? r.data.getAsJsonObject("param") : new JsonObject();
        String keyword = param.has("keyword") ? param.get("keyword").getAsString().trim().toLowerCase() : "";
        List<String[]> filters = new ArrayList<>();
        String tag = param.has("tag") ? param.get("tag").getAsString() : "";
        for (String pair : tag.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) filters.add(new String[]{pair.substring(0, eq), pair.substring(eq + 1)});
        }

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products()) {
            if (matches(p, keyword, filters)) found.add(p);
        }
        String orderField = param.has("orderField") ? param.get("orderField").getAsString() : "1";
        boolean desc = param.has("orderType") && "desc".equals(param.get("orderType").getAsString());
        switch (orderField) {
            case "2": // 销量，多的在前
                found.sort(Comparator.comparingInt((JsonObject p) -> p.get("sales").getAsInt()).reversed());
                break;
            case "3": // 新品，新上架的在前
                found.sort(Comparator.comparing((JsonObject p) -> p.get("onSaleTime").getAsString()).reversed());
                break;
            case "4": // 价格
                Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> Double.parseDouble(p.get("salePrice").getAsString()));
                found.sort(desc ? byPrice.reversed() : byPrice);
                break;
            default: // 综合：目录顺序
                break;
        }

        int pageNo = Math.max(1, r.num("pageNo", 1));
        int pageSize = Math.max(1, r.num("pageSize", 10));
        int total = found.size();
        int pages = (total + pageSize - 1) / pageSize;
        JsonArray items = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(total, pageNo * pageSize); i++) {
            items.add(listItem(found.get(i)));
        }
        JsonObject result = new JsonObject();
        result.addProperty("ver", "1");
        result.addProperty("keyword", param.has("keyword") ? param.get("keyword").getAsString() : "");
        result.addProperty("pageSize", pageSize);
        result.addProperty("currentPage", pageNo);
        result.addProperty("hasPre", pageNo > 1);
        result.addProperty("hasNext", pageNo < pages);
        result.addProperty("total", total);
        result.addProperty("totals", total);
        result.addProperty("pages", pages);
        result.add("products", items);
        JsonArray tags = new JsonArray();
        if (pageNo == 1) {
            Set<String> brandIds = new LinkedHashSet<>();
            for (JsonObject p : found) brandIds.add(p.get("brandId").getAsString());
            for (String brandId : brandIds) {
                if (filtered(filters, "brandId", brandId)) continue;
                JsonObject t = new JsonObject();
                t.addProperty("tagType", "brandId");
                t.addProperty("tagTypeId", brandId);
                t.addProperty("tagName", brand(brandId).get("brandName").getAsString());
                tags.add(t);
            }
        }
        result.add("tags", tags);
        return result;
    }

    private boolean matches(JsonObject p, String keyword, List<String[]> filters) {
        List<JsonObject> categories = categoriesOf(p);
        for (String[] f : filters) {
            if ("brandId".equals(f[0])) {
                if (!f[1].equals(p.get("brandId").getAsString())) return false;
            } else if ("categoryId".equals(f[0])) {
                boolean in = false;
                for (JsonObject c : categories) in |= f[1].equals(c.get("categoryId").getAsString());
                if (!in) return false;
            } else {
                return false;
            }
        }
        if (keyword.isEmpty()) return true;
        StringBuilder text = new StringBuilder(p.get("productName").getAsString());
        if (p.has("productTitle")) text.append(' ').append(p.get("productTitle").getAsString());
        text.append(' ').append(brand(p.get("brandId").getAsString()).get("brandName").getAsString());
        for (JsonObject c : categories) text.append(' ').append(c.get("categoryName").getAsString());
        return text.toString().toLowerCase().contains(keyword);
    }

    private static boolean filtered(List<String[]> filters, String type, String id) {
        for (String[] f : filters) {
            if (type.equals(f[0]) && id.equals(f[1])) return true;
        }
        return false;
    }

    /** the product's category and its parents, and the third-level categories that list it */
    private List<JsonObject> categoriesOf(JsonObject p) {
        List<JsonObject> result = new ArrayList<>();
        String id = p.get("categoryId").getAsString();
        while (!"0".equals(id)) {
            JsonObject c = server.find("categories", "categoryId", id);
            if (c == null) break;
            result.add(c);
            id = c.get("parentId").getAsString();
        }
        for (JsonObject leaf : objects("leafCategories")) {
            for (JsonElement productId : leaf.getAsJsonArray("productIds")) {
                if (productId.getAsString().equals(p.get("productId").getAsString())) result.add(leaf);
            }
        }
        return result;
    }

    /** a product as the list shows it (ShopListBean.Product) */
    private static JsonObject listItem(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"productId", "productLable", "productName", "productTitle", "pictureAddr",
                "salePrice", "marketPrice", "activityPrice", "categoryId"}) {
            if (p.has(key)) o.add(key, p.get(key));
        }
        return o;
    }

    private List<JsonObject> products() {
        return objects("products");
    }

    private List<JsonObject> brands() {
        return objects("brands");
    }

    private JsonObject product(String productId) {
        for (JsonObject p : products()) {
            if (productId.equals(p.get("productId").getAsString())) return p;
        }
        throw new ShopServer.ShopError(1, "商品不存在");
    }

    private JsonObject brand(String brandId) {
        for (JsonObject b : brands()) {
            if (brandId.equals(b.get("brandId").getAsString())) return b;
        }
        throw new ShopServer.ShopError(1, "品牌不存在");
    }


    private List<JsonObject> objects(String key) {
        List<JsonObject> list = new ArrayList<>();
        if (server.seed.has(key)) {
            for (JsonElement e : server.seed.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        }
        return list;
    }
}
