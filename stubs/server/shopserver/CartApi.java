// Stand-in endpoints for the cart: the query, deleting lines, a line's quantity and the selection,
// on the lines that adding to the cart (ProductApi) keeps in the seed's "carts": a guest's cart by its
// serialNumber, a member's by the session. The query groups the lines by store and, in a store, by the running
// full-cut activity of their product (activityType 2, with fullPrice and cutPrice); a line whose product has no
// stock left is invalid. A line's `selected` is what the app shows selected: the quantity and the selection carry every selected line
// (productInfos), and a query starts with none, as the app does. Deleting, the quantity and the selection answer the totals of the selected
// lines; selected(server, memberId) gives those lines by store, for an order preview. The cart recommends the
// best-selling products that are not in it. The store coupons and the settlement check are ProductApi's.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static shopserver.ProductApi.find;
import static shopserver.ProductApi.str;

public class CartApi {

    /** no line of the cart has that cartId */
    public static final int NO_LINE = 2003;
    /** how many products the cart recommends */
    static final int RECOMMENDATIONS = 6;

    private final ShopServer server;
    private final ProductApi products;

    public CartApi(ShopServer server) {
        this.server = server;
        this.products = server.products;
        server.on("order/mallCartApi/queryMallCart", this::query);
        server.on("order/mallCartApi/deleteCart", this::delete);
        server.on("order/mallCartApi/updateProductNumber", this::updateNumber);
        server.on("order/mallCartApi/selectRadios", this::select);
    }

    /** the selected lines of a member's cart that can be bought, by shopId */
    public static Map<String, List<JsonObject>> selected(ShopServer server, String memberId) {
        return byStore(server, lines(server, memberId, null), true);
    }

    private Object query(ShopServer.Request r) {
        List<JsonObject> lines = lines(r);
        List<Object> invalid = new ArrayList<>();
        for (JsonObject line : lines) {
            line.addProperty("selected", false);
            if (!valid(server, line)) invalid.add(line(line, ""));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("count", count(lines));
        d.put("mallCartList", stores(lines));
        d.put("invalidMallCartList", invalid);
        d.put("guessYouLike", recommendations(lines));
        return d;
    }

    private Object delete(ShopServer.Request r) {
        List<JsonObject> lines = lines(r);
        List<String> cartIds = ProductApi.split(r.str("cartIdList"));
        for (JsonObject line : new ArrayList<>(lines)) {
            if (cartIds.contains(str(line, "cartId"))) {
                ProductApi.state(server, "carts").remove(line);
                lines.remove(line);
            }
        }
        return totals(lines);
    }

    /** productNumber is the change (+1 / -1); the new number may not pass the stock */
    private Object updateNumber(ShopServer.Request r) {
        List<JsonObject> lines = lines(r);
        JsonObject line = null;
        for (JsonObject l : lines) {
            if (str(l, "cartId").equals(r.str("cartId"))) line = l;
        }
        if (line == null) throw new ShopServer.ShopError(NO_LINE, "购物车中没有该商品");
        int number = number(line) + r.num("productNumber", 0);
        if (number > product(server, line).get("stock").getAsInt()) {
            throw new ShopServer.ShopError(ProductApi.NO_STOCK, "商品库存不足");
        }
        line.addProperty("productNumber", number);
        select(lines, r);
        Map<String, Object> d = totals(lines);
        d.put("finalCount", number);
        return d;
    }

    private Object select(ShopServer.Request r) {
        List<JsonObject> lines = lines(r);
        select(lines, r);
        return totals(lines);
    }

    /** the lines in productInfos are selected, the others not */
    private static void select(List<JsonObject> lines, ShopServer.Request r) {
        Set<String> ids = new HashSet<>();
        if (r.data.has("productInfos")) {
            for (JsonElement e : r.data.getAsJsonArray("productInfos")) ids.add(str(e, "productId"));
        }
        for (JsonObject line : lines) line.addProperty("selected", ids.contains(str(line, "productId")));
    }

    /** CalculationActSuccessBean: the cart count; the number, amount and full cuts of the selected lines */
    private Map<String, Object> totals(List<JsonObject> lines) {
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal cut = BigDecimal.ZERO;
        int selected = 0;
        List<Object> activities = new ArrayList<>();
        for (List<JsonObject> store : byStore(server, lines, false).values()) {
            for (Map.Entry<String, List<JsonObject>> group : byActivity(store).entrySet()) {
                amount = amount.add(amount(group.getValue()));
                if (group.getKey().isEmpty()) continue;
                cut = cut.add(cut(group.getKey(), group.getValue()));
                activities.add(act(group.getKey(), group.getValue()));
            }
            for (JsonObject line : store) {
                if (selected(line)) selected += number(line);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("count", count(lines));
        d.put("accountCount", selected);
        d.put("allPrice", money(amount));
        d.put("totalPrice", money(amount.subtract(cut)));
        d.put("fullCut", money(cut));
        d.put("activityList", activities);
        return d;
    }

    /** StoreBean list: the valid lines by store, and in a store by full-cut activity (ActBean) */
    private List<Object> stores(List<JsonObject> lines) {
        List<Object> stores = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byStore(server, lines, false).entrySet()) {
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> group : byActivity(e.getValue()).entrySet()) {
                List<Object> details = new ArrayList<>();
                for (JsonObject line : group.getValue()) details.add(line(line, group.getKey()));
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("act", group.getKey().isEmpty() ? new JsonObject() : act(group.getKey(), group.getValue()));
                g.put("mallCartDetailList", details);
                groups.add(g);
            }
            JsonObject shop = find(server.seed, "shops", "shopId", e.getKey());
            Map<String, Object> store = new LinkedHashMap<>();
            store.put("shopId", e.getKey());
            store.put("sellerId", e.getKey());
            store.put("storeName", str(shop, "shopName"));
            store.put("shopUrl", str(shop, "shopUrl"));
            store.put("merchantType", products.merchantType(e.getKey()));
            store.put("hasCoupon", hasCoupon(e.getKey()) ? 1 : 0);
            store.put("activities", groups);
            stores.add(store);
        }
        return stores;
    }

    /** ShopBean: a line with its product */
    private Map<String, Object> line(JsonObject line, String activityId) {
        JsonObject p = product(server, line);
        String productId = str(p, "productId");
        JsonObject sku = find(find(server.seed, "productDetails", "productLable", str(p, "productLable")), "skus", "productId", productId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("cartId", str(line, "cartId"));
        d.put("productId", productId);
        d.put("productLable", str(p, "productLable"));
        d.put("productName", str(p, "productName"));
        d.put("sku", sku == null ? "" : String.join(" ", ProductApi.values(sku)));
        d.put("goodsImg", products.picture(p));
        d.put("salePrice", str(p, "salePrice"));
        d.put("activityPrice", products.activityPrice(productId));
        d.put("productNumber", number(line));
        d.put("shopId", str(p, "shopId"));
        d.put("sellerId", str(p, "shopId"));
        d.put("storeName", str(find(server.seed, "shops", "shopId", str(p, "shopId")), "shopName"));
        d.put("merchantType", products.merchantType(str(p, "shopId")));
        d.put("categoryId", str(p, "categoryId"));
        d.put("brandId", str(p, "brandId"));
        d.put("brandName", str(find(server.seed, "brands", "brandId", str(p, "brandId")), "brandName"));
        d.put("activityId", activityId);
        d.put("activityIds", str(line, "activityIds"));
        d.put("addTime", str(line, "addTime"));
        return d;
    }

    /** ActChildBean: a full-cut activity, reached or not by the selected lines of its group */
    private Map<String, Object> act(String activityId, List<JsonObject> lines) {
        JsonObject a = find(server.seed, "activities", "activityId", activityId);
        boolean full = cut(activityId, lines).signum() > 0;
        Map<String, Object> act = new LinkedHashMap<>();
        act.put("activityId", activityId);
        act.put("activityName", str(a, "activityName"));
        act.put("activityType", str(a, "activityType"));
        act.put("shopId", str(a, "shopId"));
        act.put("productId", str(lines.get(0), "productId"));
        act.put("isFull", full ? "1" : "0");
        act.put("activityText", full ? "已满" + str(a, "fullPrice") + "元，已减" + str(a, "cutPrice") + "元"
                : "满" + str(a, "fullPrice") + "元减" + str(a, "cutPrice") + "元，还差"
                + money(new BigDecimal(str(a, "fullPrice")).subtract(amount(lines))) + "元");
        act.put("activityJumpText", full ? "" : "去凑单");
        return act;
    }

    /** cutPrice once the selected lines of the activity come to fullPrice, else nothing */
    private BigDecimal cut(String activityId, List<JsonObject> lines) {
        JsonObject a = find(server.seed, "activities", "activityId", activityId);
        return amount(lines).compareTo(new BigDecimal(str(a, "fullPrice"))) >= 0 ? new BigDecimal(str(a, "cutPrice")) : BigDecimal.ZERO;
    }

    /** a store's lines by the running full-cut activity of their product ("" for none) */
    private Map<String, List<JsonObject>> byActivity(List<JsonObject> lines) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject line : lines) {
            String activityId = "";
            for (JsonObject a : products.activitiesOf(str(line, "productId"))) {
                if (a.get("activityType").getAsInt() == 2 && a.has("fullPrice")) activityId = str(a, "activityId");
            }
            groups.computeIfAbsent(activityId, k -> new ArrayList<>()).add(line);
        }
        return groups;
    }

    /** what the selected lines cost: the activity price where there is one */
    private BigDecimal amount(List<JsonObject> lines) {
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            if (!selected(line)) continue;
            String price = products.activityPrice(str(line, "productId"));
            price = price.isEmpty() ? str(product(server, line), "salePrice") : price;
            amount = amount.add(new BigDecimal(price).multiply(new BigDecimal(number(line))));
        }
        return amount;
    }

    /** RecommendShopChildBean list: the best sellers in stock that are not in the cart */
    private List<Object> recommendations(List<JsonObject> lines) {
        Set<String> inCart = new HashSet<>();
        for (JsonObject line : lines) inCart.add(str(line, "productId"));
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!inCart.contains(str(p, "productId")) && p.get("stock").getAsInt() > 0) candidates.add(p);
        }
        candidates.sort((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt());
        List<Object> list = new ArrayList<>();
        for (JsonObject p : candidates.subList(0, Math.min(RECOMMENDATIONS, candidates.size()))) {
            String productId = str(p, "productId");
            List<Integer> types = new ArrayList<>();
            for (JsonObject a : products.activitiesOf(productId)) types.add(a.get("activityType").getAsInt());
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("productId", productId);
            d.put("productLable", str(p, "productLable"));
            d.put("productName", str(p, "productName"));
            d.put("productTitle", p.has("productTitle") ? str(p, "productTitle") : products.productTitle(p));
            d.put("pictureAddr", products.picture(p));
            d.put("salePrice", str(p, "salePrice"));
            d.put("activityPrice", products.activityPrice(productId));
            d.put("categoryId", str(p, "categoryId"));
            d.put("merchantType", products.merchantType(str(p, "shopId")));
            d.put("activityType", types);
            list.add(d);
        }
        return list;
    }

    private boolean hasCoupon(String shopId) {
        for (JsonElement c : server.seed.getAsJsonArray("coupons")) {
            if (shopId.equals(str(c, "shopId")) && ProductApi.endOfDay(str(c, "endTime")) >= System.currentTimeMillis()) return true;
        }
        return false;
    }

    /** the caller's lines: the member's of the session, else the guest's of serialNumber (none without one) */
    private List<JsonObject> lines(ShopServer.Request r) {
        return lines(server, ProductApi.memberOrNull(r), r.str("serialNumber"));
    }

    private static List<JsonObject> lines(ShopServer server, String member, String serialNumber) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : ProductApi.state(server, "carts")) {
            if (ProductApi.owns(e.getAsJsonObject(), member, serialNumber == null ? "" : serialNumber)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** the valid lines (selected only, or all) by shopId, in the order they came into the cart */
    private static Map<String, List<JsonObject>> byStore(ShopServer server, List<JsonObject> lines, boolean selectedOnly) {
        Map<String, List<JsonObject>> stores = new LinkedHashMap<>();
        for (JsonObject line : lines) {
            if (!valid(server, line) || selectedOnly && !selected(line)) continue;
            stores.computeIfAbsent(str(product(server, line), "shopId"), k -> new ArrayList<>()).add(line);
        }
        return stores;
    }

    /** a line can be bought while its product has stock */
    private static boolean valid(ShopServer server, JsonObject line) {
        return product(server, line).get("stock").getAsInt() > 0;
    }

    private static JsonObject product(ShopServer server, JsonObject line) {
        return ProductApi.product(server, str(line, "productId"));
    }

    private static boolean selected(JsonObject line) {
        return line.has("selected") && line.get("selected").getAsBoolean();
    }

    private static int number(JsonObject line) {
        return line.get("productNumber").getAsInt();
    }

    private static int count(List<JsonObject> lines) {
        int count = 0;
        for (JsonObject line : lines) count += number(line);
        return count;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toString();
    }
}
