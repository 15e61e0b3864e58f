// The shop server stand-in's ratings and after-sales (part of the ShopServer stand-in), on the orders that OrderApi
// saves in "orders"; an order line's item id is "orderId-productId", as MyOrderApi answers it. Ratings: the lines of
// the member's received orders (flowStatus "3") not yet rated, an order's rating sheet (its unrated lines,
// whether its store is rated), the store rating (evaluateType "2", kept on the order) and a product rating
// (evaluateType "1": the line is rated and the rating joins the product's "reviews" with its pictures,
// anonymous ones under the nickname's first character). After-sales (kept in "afterSales"): a line's facts for the
// form, the refund of a line (what its goods cost), an application (a line that has one already, or
// of an order not shipped, is refused), a second application on a service, supplementary notes, and the
// member's services newest first, a page at a time (each with its H5 details page).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ProductApi.find;
import static shopserver.ProductApi.state;
import static shopserver.ProductApi.str;

public class AfterSaleApi {

    public static final int NOT_RECEIVED = 4301;
    public static final int RATED = 4302;
    public static final int NOT_SHIPPED = 4201;
    public static final int AFTER_SALE_EXISTS = 4202;
    public static final int NO_SERVICE = 4203;
    private static final String DETAIL_URL = "https://h.shop.example/#/afterSaleDetail?serviceId=";

    private final ShopServer server;
    private int seq = 500;

    public AfterSaleApi(ShopServer server) {
        this.server = server;
        server.on("order/order/notEvaluatedList", this::pending);
        server.on("order/order/waitEvaluate", this::ratingSheet);
        server.on("user/orderEvaluate/addEvaluate", this::rate);
        server.on("order/order/asList", this::list);
        server.on("order/mallAfterSaleApi/queryOrderAfterSaleInfo", this::info);
        server.on("order/mallAfterSaleApi/queryShowRefundPrice", r -> Map.of("price", amount(line(r, r.str("orderItemId"))).toString()));
        server.on("order/mallAfterSaleApi/addApplyAfterSaleReasons", this::apply);
        server.on("order/mallAfterSaleApi/secondApply", this::applyAgain);
        server.on("order/mallAfterSaleApi/supplementaryNotes", this::note);
    }

    /** PendingEvaluationBean */
    private Object pending(ShopServer.Request r) {
        String member = r.member();
        List<Object> lines = new ArrayList<>();
        for (JsonElement order : state(server, "orders")) {
            if (member.equals(str(order, "memberId")) && "3".equals(str(order, "flowStatus"))) lines.addAll(0, unrated(order.getAsJsonObject()));
        }
        return page(r, lines);
    }

    /** OrderRatingSheetBean */
    private Object ratingSheet(ShopServer.Request r) {
        JsonObject order = received(r.member(), r.str("orderId"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("goods", unrated(order));
        d.put("isComment", order.has("storeRating") ? 1 : 0);
        return d;
    }

    /** the store rating (evaluateType "2") and a product rating */
    private Object rate(ShopServer.Request r) {
        String member = r.member();
        JsonObject order = received(member, r.str("orderId"));
        if ("2".equals(r.str("evaluateType"))) {
            if (order.has("storeRating")) throw new ShopServer.ShopError(RATED, "该订单已评价");
            order.add("storeRating", r.data.deepCopy());
            return new JsonObject();
        }
        JsonObject line = line(r, str(order, "orderId") + "-" + r.str("productId"));
        if (line.has("rated")) throw new ShopServer.ShopError(RATED, "该商品已评价");
        line.addProperty("rated", true);
        String nickName = str(find(server.seed, "members", "memberId", member), "nickName");
        JsonObject review = new JsonObject();
        review.addProperty("productLable", str(line, "productLable"));
        review.addProperty("nickName", "1".equals(r.str("isAnonymous")) && !nickName.isEmpty() ? nickName.charAt(0) + "***" : nickName);
        review.addProperty("quality", r.num("quality", 5));
        review.addProperty("evaluateDesc", r.str("evaluateDesc"));
        review.addProperty("sku", str(line, "sku"));
        review.addProperty("addTime", System.currentTimeMillis());
        String pictures = r.str("pictureUrl");
        review.add("pictureUrl", pictures == null || pictures.isEmpty() ? new JsonArray() : JsonParser.parseString(pictures));
        state(server, "reviews").add(review);
        return new JsonObject();
    }

    /** RefundAfterSaleListBean */
    private Object list(ShopServer.Request r) {
        String member = r.member();
        List<Object> services = new ArrayList<>();
        for (JsonElement e : state(server, "afterSales")) {
            if (!member.equals(str(e, "memberId"))) continue;
            JsonObject line = line(r, str(e, "orderItemId"));
            Map<String, Object> goods = new LinkedHashMap<>();
            goods.put("goodsImg", str(line, "image"));
            goods.put("productName", str(line, "productName"));
            goods.put("sku", str(line, "sku"));
            goods.put("price", str(line, "price"));
            goods.put("productNumber", str(line, "quantity"));
            Map<String, Object> service = new LinkedHashMap<>();
            service.put("serviceId", str(e, "serviceId"));
            service.put("statusName", str(e, "statusName"));
            service.put("refundMoney", str(e, "refundMoney"));
            service.put("quantity", str(line, "quantity"));
            service.put("detailUrl", DETAIL_URL + str(e, "serviceId"));
            service.put("goods", List.of(goods));
            services.add(0, service);
        }
        return page(r, services);
    }

    /** ApplyForAfterSaleBaen of the line, or of the service's line */
    private Object info(ShopServer.Request r) {
        String itemId = r.str("orderItemId");
        if (itemId == null || itemId.isEmpty()) itemId = str(service(r), "orderItemId");
        JsonObject line = line(r, itemId);
        JsonObject order = find(server.seed, "orders", "orderId", itemId.substring(0, itemId.lastIndexOf('-')));
        JsonObject address = order.getAsJsonObject("address");
        String salePrice = str(ProductApi.product(server, str(line, "productId")), "salePrice");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("img", str(line, "image"));
        d.put("productName", str(line, "productName"));
        d.put("sku", str(line, "sku"));
        d.put("salePrice", salePrice);
        d.put("activityPrice", str(line, "price").equals(salePrice) ? "" : str(line, "price"));
        d.put("productNumber", str(line, "quantity"));
        d.put("totalPrice", amount(line).toString());
        d.put("storeName", str(find(server.seed, "shops", "shopId", str(line, "shopId")), "shopName"));
        d.put("shopId", str(line, "shopId"));
        d.put("directSale", server.products.merchantType(str(line, "shopId")));
        d.put("flowStatus", str(order, "flowStatus"));
        d.put("contact", str(address, "contacts"));
        d.put("mobile", str(address, "mobile"));
        d.put("receiveAddress", str(address, "areaName").replace("-", "") + str(address, "address"));
        return d;
    }

    /** ApplyForAfterSuccessBean */
    private Object apply(ShopServer.Request r) {
        String itemId = r.str("orderItemId");
        line(r, itemId);
        String status = str(find(server.seed, "orders", "orderId", itemId.substring(0, itemId.lastIndexOf('-'))), "flowStatus");
        if (!"2".equals(status) && !"3".equals(status)) throw new ShopServer.ShopError(NOT_SHIPPED, "订单还未发货，不能申请售后");
        if (find(server.seed, "afterSales", "orderItemId", itemId) != null) throw new ShopServer.ShopError(AFTER_SALE_EXISTS, "该商品已申请售后，请勿重复申请");
        JsonObject service = new JsonObject();
        service.addProperty("serviceId", "" + (++seq));
        service.addProperty("memberId", r.member());
        service.addProperty("orderItemId", itemId);
        service.add("notes", new JsonArray());
        state(server, "afterSales").add(service);
        return fill(service, r);
    }

    /** the service's application again */
    private Object applyAgain(ShopServer.Request r) {
        return fill(service(r), r);
    }

    /** a note with pictures on the member's service */
    private Object note(ShopServer.Request r) {
        JsonObject note = new JsonObject();
        note.addProperty("note", r.str("note"));
        note.addProperty("photos", r.str("photos"));
        note.addProperty("addTime", System.currentTimeMillis());
        service(r).getAsJsonArray("notes").add(note);
        return Map.of("serviceId", r.str("serviceId"));
    }

    /** the application's fields onto the service, which waits for the shop's review */
    private Object fill(JsonObject service, ShopServer.Request r) {
        for (String field : new String[]{"saleType", "reason", "desc", "contact", "photos", "mobile", "receiveAddress", "refundMoney"}) {
            service.addProperty(field, r.str(field));
        }
        service.addProperty("statusName", "待审核");
        return Map.of("serviceId", str(service, "serviceId"));
    }

    /** the member's service of the request's serviceId */
    private JsonObject service(ShopServer.Request r) {
        JsonObject service = find(server.seed, "afterSales", "serviceId", r.str("serviceId"));
        if (service == null || !r.member().equals(str(service, "memberId"))) throw new ShopServer.ShopError(NO_SERVICE, "售后服务单不存在");
        return service;
    }

    /** the line "orderId-productId" of one of the member's orders */
    private JsonObject line(ShopServer.Request r, String itemId) {
        int dash = itemId == null ? -1 : itemId.lastIndexOf('-');
        JsonObject order = dash < 0 ? null : find(server.seed, "orders", "orderId", itemId.substring(0, dash));
        if (order != null && r.member().equals(str(order, "memberId"))) {
            for (JsonElement store : order.getAsJsonArray("stores")) {
                JsonObject line = find(store.getAsJsonObject(), "goods", "productId", itemId.substring(dash + 1));
                if (line != null) return line;
            }
        }
        throw new ShopServer.ShopError(OrderApi.NO_ORDER, "订单不存在");
    }

    /** the member's received order */
    private JsonObject received(String member, String orderId) {
        JsonObject order = find(server.seed, "orders", "orderId", orderId);
        if (order == null || !member.equals(str(order, "memberId"))) throw new ShopServer.ShopError(OrderApi.NO_ORDER, "订单不存在");
        if (!"3".equals(str(order, "flowStatus"))) throw new ShopServer.ShopError(NOT_RECEIVED, "订单还未收货，不能评价");
        return order;
    }

    /** PendingEvaluationBean.ResultBean of the order's lines not yet rated */
    private List<Object> unrated(JsonObject order) {
        List<Object> list = new ArrayList<>();
        for (JsonElement store : order.getAsJsonArray("stores")) {
            for (JsonElement e : store.getAsJsonObject().getAsJsonArray("goods")) {
                JsonObject line = e.getAsJsonObject();
                if (line.has("rated")) continue;
                String salePrice = str(ProductApi.product(server, str(line, "productId")), "salePrice");
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("orderId", str(order, "orderId"));
                item.put("productId", str(line, "productId"));
                item.put("productLable", str(line, "productLable"));
                item.put("shopId", str(store, "shopId"));
                item.put("goodsImg", str(line, "image"));
                item.put("productName", str(line, "productName"));
                item.put("sku", str(line, "sku"));
                item.put("price", salePrice);
                item.put("activityPrice", str(line, "price").equals(salePrice) ? "" : str(line, "price"));
                item.put("productNumber", str(line, "quantity"));
                item.put("purchaseDate", str(order, "createTime"));
                list.add(item);
            }
        }
        return list;
    }

    /** a page (pageNo, size) of the list, with the number of pages */
    private static Object page(ShopServer.Request r, List<Object> list) {
        int page = r.num("pageNo", 1), size = r.num("size", 10);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("pages", (list.size() + size - 1) / size);
        d.put("result", list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
        return d;
    }

    /** what the line's goods cost */
    private static BigDecimal amount(JsonObject line) {
        return new BigDecimal(str(line, "price")).multiply(new BigDecimal(line.get("quantity").getAsInt()));
    }
}
