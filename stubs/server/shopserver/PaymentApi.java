// The shop server stand-in's order payment (part of the ShopServer stand-in): paying an unpaid order of "orders"
// from the wallet balance, and the prepay data for WeChat, Alipay and Allinpay, where the
// wallet pays its walletPrice (isWallet "1") and the third party the rest. No third party is reached and none ever
// pays: the payment check answers unpaid unless a test calls markPaid, which stands for the third party's
// notice of payment. A paid order goes on to shipping (flowStatus "1") with what the wallet paid (walletPaid).
package shopserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static shopserver.ProductApi.find;
import static shopserver.ProductApi.str;

public class PaymentApi {

    public static final int BALANCE_SHORT = 4101;
    public static final int WRONG_AMOUNT = 4102;

    private final ShopServer server;

    public PaymentApi(ShopServer server) {
        this.server = server;
        server.on("order/order/callback", this::check);
        server.on("order/weixin/unifyAnOrder", this::wechat);
        server.on("order/ali/aliPay", this::alipay);
        server.on("order/allinpayApi/getUserId", this::allinpay);
        server.on("order/wallet/walletPay", this::walletPay);
    }

    /** the third party's notice that it was paid: the wallet part of the order's prepay leaves the balance, the order is paid */
    public static void markPaid(ShopServer server, String orderId) {
        synchronized (server) {
            JsonObject order = find(server.seed, "orders", "orderId", orderId);
            JsonObject prepay = order.getAsJsonObject("prepay");
            BigDecimal wallet = prepay == null ? BigDecimal.ZERO : new BigDecimal(str(prepay, "walletPrice"));
            take(server, str(order, "memberId"), wallet);
            order.addProperty("walletPaid", wallet.toPlainString());
            order.addProperty("flowStatus", "1");
        }
    }

    /** ServerPayResult, code "1" once the order is paid */
    private Object check(ShopServer.Request r) {
        JsonObject order = order(r.member(), r.str("orderId"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("code", "0".equals(str(order, "flowStatus")) ? "0" : "1");
        return d;
    }

    /** the balance pays the whole unpaid order */
    private Object walletPay(ShopServer.Request r) {
        String member = r.member();
        JsonObject order = unpaid(member, r.str("orderId"));
        BigDecimal price = new BigDecimal(str(order, "price"));
        if (price.compareTo(balance(member)) > 0) throw new ShopServer.ShopError(BALANCE_SHORT, "余额不足");
        if (new BigDecimal(r.str("walletPrice")).compareTo(price) != 0) throw wrongAmount();
        take(server, member, price);
        order.addProperty("walletPaid", price.toPlainString());
        order.addProperty("flowStatus", "1");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderId", str(order, "orderId"));
        d.put("balance", str(find(server.seed, "members", "memberId", member), "balance"));
        return d;
    }

    /** WechatPrePayInfoBean */
    private Object wechat(ShopServer.Request r) {
        JsonObject prepay = prepay(r, "3");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("prepay_id", str(prepay, "prepayId"));
        d.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        d.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is an upper-case MD5 of nonce, prepay id and timestamp alone. WeChat Pay's APP
        // signature also covers appid, partnerid and package, and adds the merchant key.
        d.put("sign", md5("noncestr=" + d.get("nonce_str") + "&prepayid=" + d.get("prepay_id") + "&timestamp=" + d.get("timestamp")));
        return d;
    }

    /** AlipayPrePayInfoBean, param the order string for PayTask.payV2 */
    private Object alipay(ShopServer.Request r) {
        JsonObject prepay = prepay(r, "1");
        String content = "{\"out_trade_no\":\"" + str(prepay, "prepayId") + "\",\"total_amount\":\"" + str(prepay, "thirdPayPrice")
                + "\",\"subject\":\"依柯商城订单\"}";
        String param = "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + URLEncoder.encode(content, StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&timestamp="
                + URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), StandardCharsets.UTF_8) + "&version=1.0";
        Map<String, Object> d = new LinkedHashMap<>();
        // The order string is signed here with an MD5 hex and carries no sign_type. Alipay's app
        // pay order string is signed with RSA or RSA2, named by a sign_type parameter.
        d.put("param", param + "&sign=" + md5(param));
        return d;
    }

    /** TonglianPrepayBean, the amount in fen */
    private Object allinpay(ShopServer.Request r) {
        JsonObject prepay = prepay(r, "2");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("merchantId", "YOUR_ALLINPAY_MERCHANT_ID");
        d.put("orderNo", str(prepay, "prepayId"));
        d.put("orderAmount", new BigDecimal(str(prepay, "thirdPayPrice")).movePointRight(2).toBigInteger().toString());
        d.put("orderDatetime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        d.put("productName", "依柯商城订单");
        return d;
    }

    /** keeps on the unpaid order what the wallet (walletPrice when isWallet is "1") and the third party pay */
    private JsonObject prepay(ShopServer.Request r, String payType) {
        String member = r.member();
        JsonObject order = unpaid(member, r.str("orderId"));
        BigDecimal price = new BigDecimal(str(order, "price"));
        BigDecimal wallet = "1".equals(r.str("isWallet"))
                ? new BigDecimal(r.str("walletPrice")).setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO;
        if (wallet.compareTo(balance(member)) > 0) throw new ShopServer.ShopError(BALANCE_SHORT, "余额不足");
        if (wallet.compareTo(price) >= 0) throw wrongAmount();
        JsonObject prepay = new JsonObject();
        prepay.addProperty("payType", payType);
        prepay.addProperty("prepayId", str(order, "orderId") + "-" + payType + "-" + System.currentTimeMillis());
        prepay.addProperty("walletPrice", wallet.toPlainString());
        prepay.addProperty("thirdPayPrice", price.subtract(wallet).toPlainString());
        order.add("prepay", prepay);
        return prepay;
    }

    private JsonObject order(String member, String orderId) {
        JsonObject order = find(server.seed, "orders", "orderId", orderId);
        if (order == null || !member.equals(str(order, "memberId"))) throw new ShopServer.ShopError(OrderApi.NO_ORDER, "订单不存在");
        return order;
    }

    private JsonObject unpaid(String member, String orderId) {
        JsonObject order = order(member, orderId);
        if (!"0".equals(str(order, "flowStatus"))) throw new ShopServer.ShopError(OrderApi.NO_ORDER, "订单已支付或已取消");
        return order;
    }

    private static ShopServer.ShopError wrongAmount() {
        return new ShopServer.ShopError(WRONG_AMOUNT, "支付金额与订单金额不符");
    }

    private BigDecimal balance(String member) {
        return new BigDecimal(str(find(server.seed, "members", "memberId", member), "balance"));
    }

    /** takes amount from the member's balance (a negative amount gives it back) */
    static void take(ShopServer server, String member, BigDecimal amount) {
        JsonObject m = find(server.seed, "members", "memberId", member);
        m.addProperty("balance", new BigDecimal(str(m, "balance")).subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
