// The shop server stand-in's "my orders" (part of the ShopServer stand-in), on the orders that OrderApi saves in
// "orders": the member's orders by flowStatus, newest first, a page at a time, an order's details (the
// self-run stores' phone is the seed's "servicePhone"), cancelling an unpaid or paid, not shipped order with a reason
// code (its stock goes back, and what the wallet paid to the balance; a shipped one answers status "2"),
// confirming receipt of a shipped order, and a shop's chat app key (seed "shopChats"; none: ""). An unpaid order waits PAY_WINDOW for payment: the list's
// createTime is when that ends, as the list counts down to it, and the details' remaining_time is what is left of
// it (for a paid order, its date). A line with an after-sale service (AfterSaleApi) answers order_type "1", else "0".
// A test moves an order on to shipped with ship(server, orderId).
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ProductApi.find;
import static shopserver.ProductApi.state;
import static shopserver.ProductApi.str;

public class MyOrderApi {

    /** the order can't be confirmed received: it is not shipped */
    public static final int NOT_SHIPPED = 4005;
    static final long PAY_WINDOW = 30 * 60 * 1000L;
    private static final String FOLLOW_URL = "https://h.shop.example/#/logistics?orderId=";
    /** what the reason codes stand for: 0 the member's own cancel, 10 + the index of the app's reasons */
    private static final Map<String, String> REASONS = Map.of("0", "用户取消", "10", "忘记使用优惠券", "11", "商品买错了",
            "12", "商品缺货", "13", "我不想买了", "14", "配送信息有误", "15", "其他");

    private final ShopServer server;
    private final ProductApi products;

    public MyOrderApi(ShopServer server) {
        this.server = server;
        this.products = server.products;
        server.on("order/order/list", this::list);
        server.on("order/order/detail", r -> details(order(r)));
        server.on("order/order/cancel", this::cancel);
        server.on("order/order/confirmDelivery", this::confirm);
        server.on("user/mallShop/getAppkeyByShopId", this::chat);
    }

    /** the order leaves the warehouse, as the shop ships it */
    public static void ship(ShopServer server, String orderId) {
        JsonObject order = find(server.seed, "orders", "orderId", orderId);
        order.addProperty("flowStatus", "2");
        order.addProperty("sendTime", System.currentTimeMillis());
    }

    /** OrderClassificationBean; no flowStatus: all */
    private Object list(ShopServer.Request r) {
        String member = r.member();
        String status = r.str("flowStatus");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : state(server, "orders")) {
            if (member.equals(str(e, "memberId")) && (status == null || status.equals(str(e, "flowStatus")))) mine.add(0, e.getAsJsonObject());
        }
        int page = r.num("pageNo", 1), size = r.num("size", 10);
        List<Object> result = new ArrayList<>();
        for (JsonObject order : mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size))) {
            int quantity = 0;
            for (JsonElement store : order.getAsJsonArray("stores")) {
                for (JsonElement line : store.getAsJsonObject().getAsJsonArray("goods")) quantity += line.getAsJsonObject().get("quantity").getAsInt();
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("orderId", str(order, "orderId"));
            item.put("flowStatus", str(order, "flowStatus"));
            item.put("createTime", "" + (order.get("createTime").getAsLong() + PAY_WINDOW));
            item.put("serverTime", "" + System.currentTimeMillis());
            item.put("followUrl", FOLLOW_URL + str(order, "orderId"));
            item.put("priceAll", str(order, "price"));
            item.put("quantity", "" + quantity);
            item.put("goods", goods(order, order.getAsJsonArray("stores")));
            result.add(item);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("pages", (mine.size() + size - 1) / size);
        d.put("result", result);
        return d;
    }

    /** OrderDetialsBean */
    private Object details(JsonObject order) {
        long created = order.get("createTime").getAsLong();
        JsonObject address = order.getAsJsonObject("address");
        JsonElement invoice = order.get("invoice");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("order_id", str(order, "orderId"));
        d.put("flow_status", Integer.parseInt(str(order, "flowStatus")));
        d.put("add_time", "" + created);
        d.put("remaining_time", "" + ("0".equals(str(order, "flowStatus")) ? Math.max(0, created + PAY_WINDOW - System.currentTimeMillis()) : created));
        d.put("pay_time", str(order, "payTime"));
        d.put("pay_name", str(order, "payName"));
        d.put("send_time", str(order, "sendTime"));
        d.put("delivery_time", str(order, "deliveryTime"));
        d.put("confirm_flag", "2".equals(str(order, "flowStatus")) ? "1" : "0");
        d.put("cancel_msg", str(order, "cancelMsg"));
        d.put("receive_name", str(address, "contacts"));
        d.put("receive_mobile", str(address, "mobile"));
        d.put("receive_area", str(address, "areaName"));
        d.put("receive_address", str(address, "address"));
        d.put("dispatching", "快递配送");
        d.put("shipping_time_option", str(order, "shippingTimeOption"));
        d.put("invoice", invoice == null || invoice.isJsonNull() ? "不开发票" : "电子发票 " + str(invoice, "companyName"));
        d.put("product_amount", str(order, "productAmount"));
        d.put("cut_price", str(order, "cutPrice"));
        d.put("price_shipping", str(order, "freight"));
        d.put("paid_coupon", str(order, "couponId") == null ? null : str(order, "couponPrice"));
        d.put("price_all", str(order, "price"));
        d.put("service_phone", str(server.seed, "servicePhone"));
        d.put("followUrl", FOLLOW_URL + str(order, "orderId"));
        List<Object> stores = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("stores")) {
            Map<String, Object> store = new LinkedHashMap<>();
            store.put("shop_id", str(e, "shopId"));
            store.put("seller_id", Integer.parseInt(str(e, "shopId")));
            store.put("store_name", str(e, "storeName"));
            store.put("shop_url", str(e, "shopUrl"));
            store.put("direct_sale", products.merchantType(str(e, "shopId")) == 1 ? 1 : 0);
            store.put("goods", goods(order, List.of(e)));
            stores.add(store);
        }
        d.put("stores", stores);
        return d;
    }

    /** the GoodsBean of the stores' lines; a line's item id is the order's and its product's */
    private List<Object> goods(JsonObject order, Iterable<JsonElement> stores) {
        List<Object> list = new ArrayList<>();
        for (JsonElement store : stores) {
            for (JsonElement e : store.getAsJsonObject().getAsJsonArray("goods")) {
                JsonObject line = e.getAsJsonObject();
                String salePrice = str(ProductApi.product(server, str(line, "productId")), "salePrice");
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("order_item_id", str(order, "orderId") + "-" + str(line, "productId"));
                g.put("product_id", str(line, "productId"));
                g.put("product_lable", str(line, "productLable"));
                g.put("product_name", str(line, "productName"));
                g.put("product_number", str(line, "quantity"));
                g.put("sku", str(line, "sku"));
                g.put("goods_img", str(line, "image"));
                g.put("sale_price", salePrice);
                g.put("activity_price", str(line, "price").equals(salePrice) ? "" : str(line, "price"));
                g.put("order_type", find(server.seed, "afterSales", "orderItemId", str(order, "orderId") + "-" + str(line, "productId")) == null ? "0" : "1");
                list.add(g);
            }
        }
        return list;
    }

    /** RemoveOrderBean */
    private Object cancel(ShopServer.Request r) {
        JsonObject order = order(r);
        Map<String, Object> d = new LinkedHashMap<>();
        if (!"0".equals(str(order, "flowStatus")) && !"1".equals(str(order, "flowStatus"))) {
            d.put("status", "2");
            d.put("msg", "订单已付款或已发货，不能取消");
            return d;
        }
        if (order.has("walletPaid")) PaymentApi.take(server, str(order, "memberId"), new BigDecimal(str(order, "walletPaid")).negate());
        order.addProperty("flowStatus", "-1");
        order.addProperty("cancelMsg", REASONS.getOrDefault(r.str("reason"), "其他"));
        for (JsonElement store : order.getAsJsonArray("stores")) {
            for (JsonElement line : store.getAsJsonObject().getAsJsonArray("goods")) {
                OrderApi.addStock(server, str(line, "productId"), line.getAsJsonObject().get("quantity").getAsInt());
            }
        }
        d.put("status", "1");
        d.put("msg", "订单已取消");
        return d;
    }

    /** confirming receipt of a shipped order */
    private Object confirm(ShopServer.Request r) {
        JsonObject order = order(r);
        if (!"2".equals(str(order, "flowStatus"))) throw new ShopServer.ShopError(NOT_SHIPPED, "订单还未发货，不能确认收货");
        order.addProperty("flowStatus", "3");
        order.addProperty("deliveryTime", System.currentTimeMillis());
        return new JsonObject();
    }

    /** CustomerServiceBean */
    private Object chat(ShopServer.Request r) {
        JsonObject chat = find(server.seed, "shopChats", "shopId", r.str("shopId"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("appKey", chat == null ? "" : str(chat, "appKey"));
        d.put("shopName", str(find(server.seed, "shops", "shopId", r.str("shopId")), "shopName"));
        return d;
    }

    /** the member's order of the request's orderId */
    private JsonObject order(ShopServer.Request r) {
        JsonObject order = find(server.seed, "orders", "orderId", r.str("orderId"));
        if (order == null || !r.member().equals(str(order, "memberId"))) throw new ShopServer.ShopError(OrderApi.NO_ORDER, "订单不存在");
        return order;
    }
}
