// Stand-in endpoints for product details, reviews, promotion and coupon product lists, adding to the cart,
// the settlement check of "buy now" and of the cart, the coupons of a product or of a shop (the cart's store
// coupons) and their receipt, and favourites. Works on the seed
// data: products, productDetails (pictures, services, SKUs: a SKU is a product of its own, sharing the
// productLable), activities, reviews, coupons; carts, memberCoupons and favorites are kept in the seed object
// in memory. A cart line belongs to a member (memberId) or to a guest's serialNumber.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The constructor registers each endpoint path with the server, and productCoupons answers two of
 * them; every handler reads the request, looks rows up in the seed arrays through find and str,
 * and returns a LinkedHashMap, list or JsonObject, throwing ShopError with the codes above on a
 * missing product, activity or coupon, short stock or a repeated receipt. New cart lines and
 * coupon receipts share the one seq counter, so their ids ("C1", "R2", …) are unique only within
 * one instance. An activity or coupon counts as running until the last millisecond of its endTime
 * day in the system time zone.
 */
public class ProductApi {

    /** product id unknown or off the shelf */
    public static final int NO_PRODUCT = 2001;
    public static final int NO_STOCK = 2002;
    /** what PromotionPresenter takes for "the activity is over" */
    public static final int NO_ACTIVITY = 1002;
    public static final int ACTIVITY_ENDED = 1006;
    public static final int NO_COUPON = 3001;
    public static final int COUPON_RECEIVED = 3002;

    private final ShopServer server;
    private final JsonObject seed;
    private int seq;

    public ProductApi(ShopServer server) {
        this.server = server;
        this.seed = server.seed;
        server.on("search/mallProductApi/queryProductInfo", this::details);
        server.on("user/orderEvaluate/queryEvaluate", this::reviews);
        server.on("act/activityProductApi/appGetAllProductByActivityId", this::activityProducts);
        server.on("search/searchEs/couponProductList", this::couponProducts);
        server.on("order/mallCartApi/add2Cart", this::addToCart);
        server.on("order/mallCartApi/mallCartExpensesComparison", this::compareExpenses);
        server.on("act/couponApi/queryCouponsByProductId", this::productCoupons);
        server.on("act/couponApi/queryCouponAll", this::productCoupons);
        server.on("act/memberCouponApi/receiveCoupon", this::receiveCoupon);
        server.on("user/favorite/saveOrUpdate", this::favorite);
    }

    /** what the stand-in keeps in memory under key ("carts", "memberCoupons", "favorites"), for tests and other areas */
    public static JsonArray state(ShopServer server, String key) {
        return server.seed.getAsJsonArray(key);
    }

    /** a product by id: an entry of products, or a SKU of productDetails on top of the product of its label */
    static JsonObject product(ShopServer server, String productId) {
        JsonObject p = find(server.seed, "products", "productId", productId);
        if (p != null) return p;
        for (JsonElement d : server.seed.getAsJsonArray("productDetails")) {
            for (JsonElement sku : d.getAsJsonObject().getAsJsonArray("skus")) {
                if (productId.equals(str(sku, "productId"))) {
                    JsonObject merged = find(server.seed, "products", "productLable", str(d, "productLable")).deepCopy();
                    for (Map.Entry<String, JsonElement> e : sku.getAsJsonObject().entrySet()) {
                        if (!e.getKey().equals("values")) merged.add(e.getKey(), e.getValue());
                    }
                    return merged;
                }
            }
        }
        return null;
    }

    private JsonObject product(String productId) {
        JsonObject p = productId == null ? null : product(server, productId);
        if (p == null) throw new ShopServer.ShopError(NO_PRODUCT, "商品不存在或已下架");
        return p;
    }

    private Object details(ShopServer.Request r) {
        JsonObject p = product(r.str("productId"));
        String productId = str(p, "productId");
        JsonObject detail = find(seed, "productDetails", "productLable", str(p, "productLable"));
        JsonObject shop = find(seed, "shops", "shopId", str(p, "shopId"));
        String member = memberOrNull(r);

        Map<String, Object> d = new LinkedHashMap<>();
        d.put("productId", productId);
        d.put("productLable", str(p, "productLable"));
        d.put("productName", str(p, "productName"));
        d.put("productTitle", detail == null ? "" : str(detail, "productTitle"));
        d.put("salePrice", str(p, "salePrice"));
        d.put("activityPrice", activityPrice(productId));
        d.put("activityIds", String.join(",", activityIds(productId)));
        d.put("stock", p.get("stock").getAsInt());
        d.put("sales", p.get("sales").getAsInt());
        d.put("shopId", str(shop, "shopId"));
        d.put("sellerId", str(shop, "shopId"));
        d.put("shopName", str(shop, "shopName"));
        d.put("shopUrl", str(shop, "shopUrl"));
        d.put("merchantType", merchantType(str(shop, "shopId")));
        d.put("categoryId", str(p, "categoryId"));
        d.put("brandId", str(p, "brandId"));
        d.put("brandName", str(find(seed, "brands", "brandId", str(p, "brandId")), "brandName"));
        d.put("collection", member != null && favorite(member, productId) != null ? "1" : "0");

        List<Object> promotions = new ArrayList<>();
        for (JsonObject a : activitiesOf(productId)) {
            Map<String, Object> promotion = new LinkedHashMap<>();
            promotion.put("activityId", str(a, "activityId"));
            promotion.put("activityName", str(a, "activityName"));
            promotions.add(promotion);
        }
        d.put("promotions", promotions);
        d.put("pictures", detail == null ? new JsonArray() : detail.get("pictures"));
        d.put("services", detail == null ? new JsonArray() : detail.get("services"));

        // specifications: each value is chosen (1), can be chosen with the others chosen (0) or not (-1)
        List<Object> skuList = new ArrayList<>();
        List<Object> skuRules = new ArrayList<>();
        String sku = "";
        if (detail != null && detail.getAsJsonArray("skus").size() > 0) {
            JsonArray skus = detail.getAsJsonArray("skus");
            List<String> current = values(find(detail, "skus", "productId", productId));
            sku = String.join(" ", current);
            JsonArray types = detail.getAsJsonArray("skuTypes");
            for (int i = 0; i < types.size(); i++) {
                List<Object> attrs = new ArrayList<>();
                List<String> seen = new ArrayList<>();
                for (JsonElement s : skus) {
                    String value = values(s.getAsJsonObject()).get(i);
                    if (seen.contains(value)) continue;
                    seen.add(value);
                    Map<String, Object> attr = new LinkedHashMap<>();
                    attr.put("skuTypeValue", value);
                    attr.put("chooseStatus", value.equals(current.get(i)) ? 1 : combines(skus, current, i, value) ? 0 : -1);
                    attrs.add(attr);
                }
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("skuType", types.get(i).getAsString());
                type.put("skuAttrList", attrs);
                skuList.add(type);
            }
            for (JsonElement s : skus) {
                Map<String, Object> rule = new LinkedHashMap<>();
                rule.put("productId", str(s, "productId"));
                rule.put("skuTypeValueAll", values(s.getAsJsonObject()));
                skuRules.add(rule);
            }
        }
        d.put("sku", sku);
        d.put("skuList", skuList);
        d.put("skuRules", skuRules);

        List<JsonObject> reviews = reviewsOf(str(p, "productLable"));
        List<Object> comments = new ArrayList<>();
        for (JsonObject review : reviews.subList(0, Math.min(2, reviews.size()))) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("addTime", str(review, "addTime"));
            c.put("evaluateDesc", str(review, "evaluateDesc"));
            c.put("nickName", str(review, "nickName"));
            c.put("sku", str(review, "sku"));
            c.put("quality", review.get("quality").getAsFloat());
            comments.add(c);
        }
        d.put("commentCount", reviews.size());
        d.put("favorRate", favorRate(reviews));
        d.put("comments", comments);
        return d;
    }

    /** whether value (of the type at index) goes with the values chosen for the other types */
    private static boolean combines(JsonArray skus, List<String> current, int index, String value) {
        for (JsonElement s : skus) {
            List<String> v = values(s.getAsJsonObject());
            boolean match = v.get(index).equals(value);
            for (int j = 0; j < v.size() && match; j++) {
                match = j == index || v.get(j).equals(current.get(j));
            }
            if (match) return true;
        }
        return false;
    }

    private Object reviews(ShopServer.Request r) {
        List<JsonObject> all = reviewsOf(r.str("productLable"));
        List<JsonObject> withPictures = filter(all, review -> review.getAsJsonArray("pictureUrl").size() > 0);
        List<JsonObject> list = r.num("showType", 1) == 2 ? withPictures : all;
        int page = r.num("first", 1);
        int size = r.num("size", 10);
        float sum = 0;
        for (JsonObject review : all) sum += review.get("quality").getAsFloat();

        Map<String, Object> d = new LinkedHashMap<>();
        d.put("pages", pages(list.size(), size));
        d.put("allNum", all.size());
        d.put("picNum", withPictures.size());
        d.put("avgQuality", all.isEmpty() ? 0 : new BigDecimal(sum / all.size()).setScale(1, RoundingMode.HALF_UP).floatValue());
        d.put("favorRate", favorRate(all));
        d.put("pageData", page(list, page, size));
        return d;
    }

    private Object activityProducts(ShopServer.Request r) {
        JsonObject activity = find(seed, "activities", "activityId", r.str("activityId"));
        if (activity == null) throw new ShopServer.ShopError(NO_ACTIVITY, "活动不存在");
        if (!active(activity)) throw new ShopServer.ShopError(ACTIVITY_ENDED, "活动已结束");
        String shopId = r.str("shopId");
        List<Object> products = new ArrayList<>();
        for (JsonElement e : activity.getAsJsonArray("products")) {
            JsonObject p = product(str(e, "productId"));
            if (shopId != null && !shopId.isEmpty() && !shopId.equals("0") && !shopId.equals(str(p, "shopId"))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("productId", str(p, "productId"));
            item.put("activityId", str(activity, "activityId"));
            item.put("productName", str(p, "productName"));
            item.put("productTitle", productTitle(p));
            item.put("productLable", str(p, "productLable"));
            item.put("productImgUrl", picture(p));
            item.put("salePrice", str(p, "salePrice"));
            item.put("activityPrice", str(e, "activityPrice"));
            item.put("merchantType", "" + merchantType(str(p, "shopId")));
            item.put("sellOut", p.get("stock").getAsInt() == 0 ? 1 : 0);
            products.add(item);
        }
        int size = r.num("pageSize", 10);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("pages", pages(products.size(), size));
        d.put("activityInfo", str(activity, "activityInfo"));
        d.put("activityType", activity.get("activityType").getAsInt());
        d.put("data", page(products, r.num("pageNumber", 1), size));
        return d;
    }

    /** couponType 2 products, 3 brands, 4 categories (couponTypeIds), 5 all of a shop; isAnd "1" = type or shop */
    private Object couponProducts(ShopServer.Request r) {
        JsonObject param = r.data.getAsJsonObject("param");
        String type = str(param, "couponType");
        List<String> ids = split(str(param, "couponTypeIds"));
        List<String> shopIds = split(str(param, "shopIds"));
        boolean or = "1".equals(str(param, "isAnd"));
        String field = "2".equals(type) ? "productId" : "3".equals(type) ? "brandId" : "4".equals(type) ? "categoryId" : null;

        List<Object> products = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            boolean typeMatch = field == null || ids.contains(str(p, field));
            boolean shopMatch = shopIds.isEmpty() || shopIds.contains("9999") || shopIds.contains(str(p, "shopId"));
            if (or ? !(typeMatch || shopMatch) : !(typeMatch && shopMatch)) continue;
            String productId = str(p, "productId");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("productId", productId);
            item.put("productName", str(p, "productName"));
            item.put("productTitle", productTitle(p));
            item.put("productLable", str(p, "productLable"));
            item.put("pictureAddr", picture(p));
            item.put("salePrice", str(p, "salePrice"));
            item.put("activityPrice", activityPrice(productId));
            item.put("activityIds", String.join(",", activityIds(productId)));
            item.put("merchantType", "" + merchantType(str(p, "shopId")));
            products.add(item);
        }
        JsonObject received = find(seed, "memberCoupons", "receiveCouponId", str(param, "receiveCouponId"));
        int size = r.num("pageSize", 10);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("pages", pages(products.size(), size));
        d.put("ver", received != null && heldEnd(seed, received).isBefore(LocalDate.now()) ? "0" : "1");
        d.put("products", page(products, r.num("pageNo", 1), size));
        return d;
    }

    private Object addToCart(ShopServer.Request r) {
        JsonObject p = product(r.str("productId"));
        String productId = str(p, "productId");
        int number = r.num("productNumber", 1);
        String member = memberOrNull(r);
        String serialNumber = null;
        if (member == null) {
            serialNumber = r.str("serialNumber");
            if (serialNumber == null || serialNumber.isEmpty()) {
                serialNumber = "SN" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            }
        }
        JsonArray carts = seed.getAsJsonArray("carts");
        JsonObject line = null;
        int count = 0;
        for (JsonElement e : carts) {
            JsonObject c = e.getAsJsonObject();
            if (!owns(c, member, serialNumber)) continue;
            count += c.get("productNumber").getAsInt();
            if (productId.equals(str(c, "productId"))) line = c;
        }
        int inCart = line == null ? 0 : line.get("productNumber").getAsInt();
        if (inCart + number > p.get("stock").getAsInt()) throw new ShopServer.ShopError(NO_STOCK, "商品库存不足");
        if (line == null) {
            line = new JsonObject();
            line.addProperty("cartId", "C" + (++seq));
            line.addProperty("memberId", member);
            line.addProperty("serialNumber", serialNumber);
            line.addProperty("productId", productId);
            line.addProperty("productNumber", 0);
            line.addProperty("addTime", System.currentTimeMillis());
            carts.add(line);
        }
        line.addProperty("productNumber", inCart + number);
        line.addProperty("activityIds", r.str("activityIds"));

        Map<String, Object> d = new LinkedHashMap<>();
        d.put("count", count + number);
        d.put("serialNumber", serialNumber);
        return d;
    }

    /** before an order: the prices and stock the client shows must still hold (noteType 1020 price, 1021 stock) */
    private Object compareExpenses(ShopServer.Request r) {
        r.member();
        BigDecimal total = BigDecimal.ZERO;
        int noteType = 1;
        String note = "";
        for (JsonElement s : r.data.getAsJsonArray("mallCartShopInfoList")) {
            for (JsonElement e : s.getAsJsonObject().getAsJsonArray("mallCartList")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject p = product(str(item, "productId"));
                String now = activityPrice(str(p, "productId"));
                now = now.isEmpty() ? str(p, "salePrice") : now;
                String shown = str(item, "activityPrice");
                shown = shown == null || shown.isEmpty() ? str(item, "salePrice") : shown;
                int number = item.get("productNumber").getAsInt();
                if (new BigDecimal(now).compareTo(new BigDecimal(shown)) != 0) {
                    noteType = 1020;
                    note = "商品价格发生变化，请重新确认";
                } else if (number > p.get("stock").getAsInt() && noteType == 1) {
                    noteType = 1021;
                    note = "商品库存不足";
                }
                total = total.add(new BigDecimal(now).multiply(new BigDecimal(number)));
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("total", total.setScale(2, RoundingMode.HALF_UP).toString());
        d.put("note", note);
        d.put("noteType", noteType);
        return d;
    }

    private Object productCoupons(ShopServer.Request r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "shopId").equals(r.str("shopId")) && endOfDay(str(c, "endTime")) >= System.currentTimeMillis()) {
                list.add(coupon(c));
            }
        }
        return list;
    }

    private Object receiveCoupon(ShopServer.Request r) {
        String member = r.member();
        JsonObject coupon = find(seed, "coupons", "couponId", r.str("couponId"));
        if (coupon == null) throw new ShopServer.ShopError(NO_COUPON, "优惠券不存在");
        JsonArray received = seed.getAsJsonArray("memberCoupons");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : received) {
            if (!member.equals(str(e, "memberId"))) continue;
            if (str(coupon, "couponId").equals(str(e, "couponId"))) {
                throw new ShopServer.ShopError(COUPON_RECEIVED, "您已经领取过该优惠券");
            }
            list.add(held(e.getAsJsonObject()));
        }
        JsonObject line = new JsonObject();
        line.addProperty("receiveCouponId", "R" + (++seq));
        line.addProperty("memberId", member);
        line.addProperty("couponId", str(coupon, "couponId"));
        received.add(line);
        list.add(coupon(coupon));
        return list;
    }

    /** flag "1" collects, "0" drops; type "1" products */
    private Object favorite(ShopServer.Request r) {
        String member = r.member();
        JsonObject line = favorite(member, r.str("opeId"));
        JsonArray favorites = seed.getAsJsonArray("favorites");
        if ("1".equals(r.str("flag")) && line == null) {
            line = new JsonObject();
            line.addProperty("memberId", member);
            line.addProperty("opeId", r.str("opeId"));
            line.addProperty("type", r.str("type"));
            favorites.add(line);
        } else if ("0".equals(r.str("flag")) && line != null) {
            favorites.remove(line);
        }
        return new JsonObject();
    }

    private JsonObject favorite(String member, String opeId) {
        for (JsonElement e : seed.getAsJsonArray("favorites")) {
            if (member.equals(str(e, "memberId")) && opeId.equals(str(e, "opeId"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** a held coupon's terms: a shop's coupon, or a new-user one (its days run from receipt to the line's endTime) */
    static JsonObject held(JsonObject seed, JsonObject received) {
        JsonObject c = find(seed, "coupons", "couponId", str(received, "couponId"));
        return c != null ? c : find(seed, "newUserCoupons", "couponId", str(received, "couponId"));
    }

    /** a held coupon's last day: the line's own (a new-user coupon's), else its terms' */
    static LocalDate heldEnd(JsonObject seed, JsonObject received) {
        return LocalDate.parse(received.has("endTime") ? str(received, "endTime") : str(held(seed, received), "endTime"));
    }

    private Map<String, Object> held(JsonObject received) {
        JsonObject c = held(seed, received);
        if (!c.has("validDays")) return coupon(c);
        JsonObject terms = c.deepCopy();
        LocalDate end = LocalDate.parse(str(received, "endTime"));
        terms.addProperty("startTime", end.minusDays(c.get("validDays").getAsInt()).toString());
        terms.addProperty("endTime", end.toString());
        return coupon(terms);
    }

    private Map<String, Object> coupon(JsonObject c) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("couponId", str(c, "couponId"));
        d.put("couponName", str(c, "couponName"));
        d.put("ruleContent", "满" + str(c, "fullPrice") + "减" + str(c, "couponPrice"));
        d.put("startTime", "" + LocalDate.parse(str(c, "startTime")).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        d.put("endTime", "" + endOfDay(str(c, "endTime")));
        return d;
    }

    /** the member of the session, or null for a guest (no jsessionId) */
    static String memberOrNull(ShopServer.Request r) {
        JsonElement id = r.req.get("jsessionId");
        return id == null || id.isJsonNull() || id.getAsString().isEmpty() ? null : r.member();
    }

    static boolean owns(JsonObject line, String member, String serialNumber) {
        return member != null ? member.equals(str(line, "memberId")) : serialNumber.equals(str(line, "serialNumber"));
    }

    List<JsonObject> activitiesOf(String productId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement a : seed.getAsJsonArray("activities")) {
            if (active(a.getAsJsonObject()) && find(a.getAsJsonObject(), "products", "productId", productId) != null) {
                list.add(a.getAsJsonObject());
            }
        }
        return list;
    }

    private List<String> activityIds(String productId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject a : activitiesOf(productId)) ids.add(str(a, "activityId"));
        return ids;
    }

    /** the price of the first running activity that sets one, or "" */
    String activityPrice(String productId) {
        for (JsonObject a : activitiesOf(productId)) {
            String price = str(find(a, "products", "productId", productId), "activityPrice");
            if (!price.isEmpty()) return price;
        }
        return "";
    }

    private static boolean active(JsonObject activity) {
        return endOfDay(str(activity, "endTime")) >= System.currentTimeMillis();
    }

    int merchantType(String shopId) {
        for (JsonElement e : seed.getAsJsonArray("selfShops")) {
            if (e.getAsString().equals(shopId)) return 1;
        }
        return 2;
    }

    String productTitle(JsonObject p) {
        JsonObject detail = find(seed, "productDetails", "productLable", str(p, "productLable"));
        return detail == null ? "" : str(detail, "productTitle");
    }

    String picture(JsonObject p) {
        JsonObject detail = find(seed, "productDetails", "productLable", str(p, "productLable"));
        return detail == null ? "" : detail.getAsJsonArray("pictures").get(0).getAsString();
    }

    /** reviews of a label, newest first */
    private List<JsonObject> reviewsOf(String productLable) {
        List<JsonObject> list = filter(objects(seed.getAsJsonArray("reviews")), review -> str(review, "productLable").equals(productLable));
        list.sort(Comparator.comparingLong((JsonObject review) -> review.get("addTime").getAsLong()).reversed());
        return list;
    }

    /** share of 4 and 5 star reviews, in percent */
    private static String favorRate(List<JsonObject> reviews) {
        if (reviews.isEmpty()) return "100";
        return "" + 100 * filter(reviews, review -> review.get("quality").getAsInt() >= 4).size() / reviews.size();
    }

    static List<String> values(JsonObject sku) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : sku.getAsJsonArray("values")) list.add(e.getAsString());
        return list;
    }

    static List<String> split(String ids) {
        List<String> list = new ArrayList<>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) list.add(id.trim());
            }
        }
        return list;
    }

    private static int pages(int total, int size) {
        return (total + size - 1) / size;
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** the last millisecond of a yyyy-MM-dd day */
    static long endOfDay(String date) {
        return LocalDate.parse(date).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (keep.test(o)) out.add(o);
        }
        return out;
    }

    /** the first object of the array under key whose field equals value, or null */
    static JsonObject find(JsonObject in, String key, String field, String value) {
        if (in == null || value == null) return null;
        for (JsonElement e : in.getAsJsonArray(key)) {
            if (value.equals(str(e, field))) return e.getAsJsonObject();
        }
        return null;
    }

    static String str(JsonElement o, String field) {
        JsonElement e = o == null ? null : o.getAsJsonObject().get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
