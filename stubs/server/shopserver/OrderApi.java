// The shop server stand-in's order submission (part of the ShopServer stand-in): the member's addresses (
// seed "addresses"; one of them is the default: the one flagged "1" last, else the first), the invoice (
// "invoices", one a member), the member's coupons for the order's products, usable or not, the order preview
// and saving it, and the callback of an order with nothing to pay. An order is priced from the
// seed: each line at its running activity price, else its sale price; a store's full-cut activities as the cart
// counts them; a store's freight from "freights" unless what it sells comes to freeAbove; a coupon's discount on
// the lines it covers (its shop's, or by couponType 2 products, 3 brands, 4 categories; 1 all) once they reach its
// fullPrice. Saving checks the preview's goods amount, keeps an unpaid order (flowStatus "0") in "orders", marks
// the coupon used, takes the ordered quantities from the stock and the ordered lines out of the cart.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.CartApi.money;
import static shopserver.ProductApi.find;
import static shopserver.ProductApi.state;
import static shopserver.ProductApi.str;

public class OrderApi {

    public static final int NO_ADDRESS = 4001;
    public static final int COUPON_UNUSABLE = 4002;
    public static final int NO_ORDER = 4003;
    private static final String[] ADDRESS_FIELDS = {"contacts", "mobile", "address", "areaId", "areaName"};
    private static final String[] INVOICE_FIELDS = {"invoiceType", "companyName", "contentType", "invoiceHeadType", "email", "invoiceCode"};

    private final ShopServer server;
    private final ProductApi products;
    private int seq = 100;

    public OrderApi(ShopServer server) {
        this.server = server;
        this.products = server.products;
        server.on("order/address/get", r -> addresses(r.member()));
        server.on("order/address/del", this::deleteAddress);
        server.on("order/address/add", r -> saveAddress(r, false));
        server.on("order/address/edit", r -> saveAddress(r, true));
        server.on("order/invoice/add", this::saveInvoice);
        server.on("order/invoice/get", r -> find(server.seed, "invoices", "memberId", r.member()));
        server.on("act/couponApi/couponList", this::coupons);
        server.on("order/order/goods", this::preview);
        server.on("order/order/save", this::save);
        server.on("order/order/noPayOrderCallBack", this::noPay);
    }

    private List<JsonObject> addresses(String member) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state(server, "addresses")) {
            if (member.equals(str(e, "memberId"))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject address(String member, String receiveId) {
        for (JsonObject a : addresses(member)) {
            if (str(a, "receiveId").equals(receiveId)) return a;
        }
        throw new ShopServer.ShopError(NO_ADDRESS, "收货地址不存在");
    }

    private Object saveAddress(ShopServer.Request r, boolean edit) {
        String member = r.member();
        JsonObject a;
        if (edit) {
            a = address(member, r.str("receiveId"));
        } else {
            a = new JsonObject();
            a.addProperty("receiveId", "A" + (++seq));
            a.addProperty("memberId", member);
            state(server, "addresses").add(a);
        }
        for (String key : ADDRESS_FIELDS) a.addProperty(key, r.str(key));
        oneDefault(member, "1".equals(r.str("addrFlag")) ? a : null);
        return new JsonObject();
    }

    private Object deleteAddress(ShopServer.Request r) {
        String member = r.member();
        state(server, "addresses").remove(address(member, r.str("receiveId")));
        oneDefault(member, null);
        return new JsonObject();
    }

    /** the chosen address becomes the default, else the default there is stays, else the first is it */
    private void oneDefault(String member, JsonObject chosen) {
        List<JsonObject> mine = addresses(member);
        for (JsonObject a : mine) {
            if (chosen == null && "1".equals(str(a, "addrFlag"))) chosen = a;
        }
        if (chosen == null && !mine.isEmpty()) chosen = mine.get(0);
        for (JsonObject a : mine) a.addProperty("addrFlag", a == chosen ? "1" : "0");
    }

    private Object saveInvoice(ShopServer.Request r) {
        String member = r.member();
        JsonObject invoice = find(server.seed, "invoices", "memberId", member);
        if (invoice == null) {
            invoice = new JsonObject();
            invoice.addProperty("invoiceId", "I" + (++seq));
            invoice.addProperty("memberId", member);
            state(server, "invoices").add(invoice);
        }
        for (String key : INVOICE_FIELDS) invoice.addProperty(key, r.str(key));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("invoiceId", str(invoice, "invoiceId"));
        return d;
    }

    /** the member's unused coupons in date; orNot 1 for those the products can use */
    private Object coupons(ShopServer.Request r) {
        String member = r.member();
        List<JsonObject> lines = lines(r.data.getAsJsonArray("orderProducts"), "productId", "productNumber", "");
        List<Object> list = new ArrayList<>();
        for (JsonObject received : memberCoupons(member)) {
            JsonObject c = coupon(received);
            JsonObject shop = find(server.seed, "shops", "shopId", str(c, "shopId"));
            LocalDate end = end(received);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("couponId", str(c, "couponId"));
            item.put("receiveCouponId", str(received, "receiveCouponId"));
            item.put("receiveCouponType", "Y");
            item.put("couponPrice", str(c, "couponPrice"));
            item.put("couponLimit", str(c, "fullPrice"));
            item.put("endTime", end.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1);
            item.put("surplusDay", "" + ChronoUnit.DAYS.between(LocalDate.now(), end));
            item.put("shopId", str(c, "shopId"));
            item.put("bearingParty", shop == null ? "1" : "0");
            item.put("applyAllType", shop != null ? "全店通用" : c.has("couponTypeIds") ? "部分商品可用" : "全场通用");
            item.put("applyType", shop != null ? "限" + str(shop, "shopName") + "店铺商品使用" : c.has("couponTypeIds") ? "限指定商品使用" : "全平台商品通用");
            item.put("orNot", discount(c, lines).signum() > 0 ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    /** OrderInfo */
    private Object preview(ShopServer.Request r) {
        String member = r.member();
        JsonArray goods = JsonParser.parseString(r.str("array")).getAsJsonArray();
        List<JsonObject> lines = lines(goods, "product_id", "product_number", "cartId");
        JsonObject order = price(member, lines, r);
        List<Object> shops = new ArrayList<>();
        for (JsonElement s : order.getAsJsonArray("stores")) {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : s.getAsJsonObject().getAsJsonArray("goods")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject p = ProductApi.product(server, str(line, "productId"));
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("product_id", str(line, "productId"));
                g.put("product_lable", str(line, "productLable"));
                g.put("product_name", str(line, "productName"));
                g.put("sku", str(line, "sku"));
                g.put("goods_img", str(line, "image"));
                g.put("sale_price", str(p, "salePrice"));
                g.put("activity_price", products.activityPrice(str(line, "productId")));
                g.put("product_number", str(line, "quantity"));
                g.put("cartId", str(line, "cartId"));
                g.put("category_id", str(line, "categoryId"));
                g.put("brand_id", str(line, "brandId"));
                g.put("merchant_type", "" + products.merchantType(str(p, "shopId")));
                list.add(g);
            }
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("shop_id", str(s, "shopId"));
            shop.put("seller_id", str(s, "shopId"));
            shop.put("store_name", str(s, "storeName"));
            shop.put("shop_url", str(s, "shopUrl"));
            shop.put("goods", list);
            shops.add(shop);
        }
        int usable = 0;
        for (JsonObject received : memberCoupons(member)) {
            if (discount(coupon(received), lines).signum() > 0) usable++;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("all_price", str(order, "productAmount"));
        d.put("freight", str(order, "freight"));
        d.put("coupon", str(order, "couponId"));
        d.put("couponPrice", str(order, "couponPrice"));
        d.put("actual", str(order, "price"));
        d.put("couponNum", usable);
        d.put("invoice", "1");
        d.put("shop", shops);
        if (lines.size() < goods.size()) d.put("reloadMsg", "部分商品已下架或库存不足");
        return d;
    }

    /** SubmitResult */
    private Object save(ShopServer.Request r) {
        String member = r.member();
        JsonObject address = address(member, r.str("receive_id"));
        JsonArray goods = r.data.getAsJsonArray("goods_msg");
        List<JsonObject> lines = lines(goods, "product_id", "product_number", "cart_id");
        JsonObject order = price(member, lines, r);
        Map<String, Object> d = new LinkedHashMap<>();
        if (lines.size() < goods.size() || new BigDecimal(r.str("price_all")).compareTo(new BigDecimal(str(order, "productAmount"))) != 0) {
            d.put("reloadFlag", "1");
            d.put("reloadMsg", "商品价格或库存有变动，请重新确认订单");
            return d;
        }
        String orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
        order.addProperty("orderId", orderId);
        order.addProperty("memberId", member);
        order.addProperty("flowStatus", "0");
        order.addProperty("createTime", System.currentTimeMillis());
        order.addProperty("shippingTimeOption", r.str("shipping_time_option"));
        order.add("address", address.deepCopy());
        JsonObject invoice = find(server.seed, "invoices", "invoiceId", r.str("invoice_id"));
        order.add("invoice", "1".equals(r.str("invoice")) && invoice != null && member.equals(str(invoice, "memberId")) ? invoice.deepCopy() : null);
        state(server, "orders").add(order);
        JsonObject received = find(server.seed, "memberCoupons", "receiveCouponId", str(order, "receiveCouponId"));
        if (received != null) received.addProperty("used", true);
        for (JsonObject line : lines) addStock(server, str(line, "productId"), -line.get("quantity").getAsInt());

        int count = 0;
        for (JsonObject cart : toList(state(server, "carts"))) {
            if (!member.equals(str(cart, "memberId"))) continue;
            boolean ordered = false;
            for (JsonObject line : lines) ordered |= str(cart, "cartId").equals(str(line, "cartId"));
            if (ordered) state(server, "carts").remove(cart);
            else count += cart.get("productNumber").getAsInt();
        }
        d.put("order_id", orderId);
        d.put("price", str(order, "price"));
        d.put("product_count", "" + count);
        return d;
    }

    /** an order with nothing to pay goes on to shipping */
    private Object noPay(ShopServer.Request r) {
        JsonObject order = find(server.seed, "orders", "orderId", r.str("orderId"));
        if (order == null || !r.member().equals(str(order, "memberId")) || !"0".equals(str(order, "flowStatus"))
                || new BigDecimal(str(order, "price")).signum() != 0) {
            throw new ShopServer.ShopError(NO_ORDER, "订单不存在或需要支付");
        }
        order.addProperty("flowStatus", "1");
        return new JsonObject();
    }

    /** adds change to the stock of the product, or of the SKU of productDetails that it is */
    static void addStock(ShopServer server, String productId, int change) {
        JsonObject stock = find(server.seed, "products", "productId", productId);
        for (JsonElement d : state(server, "productDetails")) {
            if (stock == null) stock = find(d.getAsJsonObject(), "skus", "productId", productId);
        }
        stock.addProperty("stock", stock.get("stock").getAsInt() + change);
    }

    /** the order's lines with their products at the seed's prices; a product gone or short of stock is left out */
    private List<JsonObject> lines(JsonArray goods, String idKey, String numberKey, String cartKey) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : goods) {
            String productId = str(e, idKey);
            JsonObject p = productId == null ? null : ProductApi.product(server, productId);
            int number = Integer.parseInt(str(e, numberKey));
            if (p == null || p.get("stock").getAsInt() < number) continue;
            String price = products.activityPrice(productId);
            JsonObject sku = find(find(server.seed, "productDetails", "productLable", str(p, "productLable")), "skus", "productId", productId);
            JsonObject line = new JsonObject();
            line.addProperty("productId", productId);
            line.addProperty("productLable", str(p, "productLable"));
            line.addProperty("productName", str(p, "productName"));
            line.addProperty("sku", sku == null ? "" : String.join(" ", ProductApi.values(sku)));
            line.addProperty("price", price.isEmpty() ? str(p, "salePrice") : price);
            line.addProperty("quantity", number);
            line.addProperty("cartId", str(e, cartKey));
            line.addProperty("image", products.picture(p));
            line.addProperty("shopId", str(p, "shopId"));
            line.addProperty("brandId", str(p, "brandId"));
            line.addProperty("categoryId", str(p, "categoryId"));
            lines.add(line);
        }
        return lines;
    }

    /** the order of the lines by store with its sums: goods, full cuts, freight, the coupon of the request, to pay */
    private JsonObject price(String member, List<JsonObject> lines, ShopServer.Request r) {
        Map<String, JsonArray> byStore = new LinkedHashMap<>();
        for (JsonObject line : lines) byStore.computeIfAbsent(str(line, "shopId"), k -> new JsonArray()).add(line);
        BigDecimal goods = BigDecimal.ZERO, cut = BigDecimal.ZERO, freight = BigDecimal.ZERO;
        JsonArray stores = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byStore.entrySet()) {
            List<JsonObject> storeLines = toList(e.getValue());
            BigDecimal amount = amount(storeLines);
            Map<String, List<JsonObject>> byActivity = new LinkedHashMap<>();
            for (JsonObject line : storeLines) {
                for (JsonObject a : products.activitiesOf(str(line, "productId"))) {
                    if (a.get("activityType").getAsInt() == 2 && a.has("fullPrice")) {
                        byActivity.computeIfAbsent(str(a, "activityId"), k -> new ArrayList<>()).add(line);
                    }
                }
            }
            BigDecimal storeCut = BigDecimal.ZERO;
            for (Map.Entry<String, List<JsonObject>> group : byActivity.entrySet()) {
                JsonObject a = find(server.seed, "activities", "activityId", group.getKey());
                if (amount(group.getValue()).compareTo(new BigDecimal(str(a, "fullPrice"))) >= 0) storeCut = storeCut.add(new BigDecimal(str(a, "cutPrice")));
            }
            JsonObject rule = find(server.seed, "freights", "shopId", e.getKey());
            BigDecimal storeFreight = rule == null || amount.subtract(storeCut).compareTo(new BigDecimal(str(rule, "freeAbove"))) >= 0
                    ? BigDecimal.ZERO : new BigDecimal(str(rule, "freight"));
            JsonObject shop = find(server.seed, "shops", "shopId", e.getKey());
            JsonObject store = new JsonObject();
            store.addProperty("shopId", e.getKey());
            store.addProperty("storeName", str(shop, "shopName"));
            store.addProperty("shopUrl", str(shop, "shopUrl"));
            store.add("goods", e.getValue());
            store.addProperty("freight", money(storeFreight));
            stores.add(store);
            goods = goods.add(amount);
            cut = cut.add(storeCut);
            freight = freight.add(storeFreight);
        }

        JsonObject received = null;
        BigDecimal discount = BigDecimal.ZERO;
        String receiveCouponId = r.str("receive_coupon_id");
        String couponId = r.str("coupon_id");
        if (receiveCouponId != null && !receiveCouponId.isEmpty() || couponId != null && !couponId.isEmpty()) {
            for (JsonObject line : memberCoupons(member)) {
                boolean match = receiveCouponId != null && !receiveCouponId.isEmpty() ? receiveCouponId.equals(str(line, "receiveCouponId"))
                        : couponId.equals(str(line, "couponId"));
                if (match && received == null) received = line;
            }
            discount = received == null ? BigDecimal.ZERO : discount(coupon(received), lines);
            if (discount.signum() == 0) throw new ShopServer.ShopError(COUPON_UNUSABLE, "该优惠券不可用");
        }
        JsonObject order = new JsonObject();
        order.add("stores", stores);
        order.addProperty("productAmount", money(goods));
        order.addProperty("cutPrice", money(cut));
        order.addProperty("freight", money(freight));
        order.addProperty("couponId", received == null ? null : str(received, "couponId"));
        order.addProperty("receiveCouponId", received == null ? null : str(received, "receiveCouponId"));
        order.addProperty("couponPrice", money(discount));
        order.addProperty("price", money(goods.subtract(cut).subtract(discount).max(BigDecimal.ZERO).add(freight)));
        return order;
    }

    /** the member's received coupons that are neither used nor out of date */
    private List<JsonObject> memberCoupons(String member) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state(server, "memberCoupons")) {
            JsonObject line = e.getAsJsonObject();
            boolean used = line.has("used") && line.get("used").getAsBoolean();
            if (member.equals(str(line, "memberId")) && !used && coupon(line) != null && !end(line).isBefore(LocalDate.now())) list.add(line);
        }
        return list;
    }

    private JsonObject coupon(JsonObject received) {
        return ProductApi.held(server.seed, received);
    }

    private LocalDate end(JsonObject received) {
        return ProductApi.heldEnd(server.seed, received);
    }

    /** what the coupon takes off the lines it covers once they reach its fullPrice, else nothing */
    private static BigDecimal discount(JsonObject coupon, List<JsonObject> lines) {
        String type = coupon.has("couponType") ? str(coupon, "couponType") : null;
        String field = type == null ? "shopId" : "2".equals(type) ? "productId" : "3".equals(type) ? "brandId" : "4".equals(type) ? "categoryId" : null;
        List<String> ids = type == null ? List.of(str(coupon, "shopId")) : ProductApi.split(str(coupon, "couponTypeIds"));
        List<JsonObject> covered = new ArrayList<>();
        for (JsonObject line : lines) {
            if (field == null || ids.contains(str(line, field))) covered.add(line);
        }
        BigDecimal amount = amount(covered);
        if (amount.signum() == 0 || amount.compareTo(new BigDecimal(str(coupon, "fullPrice"))) < 0) return BigDecimal.ZERO;
        return new BigDecimal(str(coupon, "couponPrice")).min(amount);
    }

    private static BigDecimal amount(List<JsonObject> lines) {
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            amount = amount.add(new BigDecimal(str(line, "price")).multiply(new BigDecimal(line.get("quantity").getAsInt())));
        }
        return amount;
    }

    private static List<JsonObject> toList(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }
}
