// The shop server stand-in's accounts and the member's own lists (part of the ShopServer stand-in): SMS and voice
// codes it issues (kept under "smsCodes", mobile -> code, which a test reads with smsCode() as the phone would
// receive it) and checks once; login by mobile and code, creating the member of a new mobile with the new-user
// coupons (seed "newUserCoupons", valid "validDays" from receipt) and moving the guest's cart to the member;
// WeChat login, where the authorization code stands for the WeChat account (no WeChat service here): the first
// login asks to bind a mobile, which then logs in; logout; the user centre (levels from "memberLevels", order
// counts from the member's "orders" by flowStatus, the balance); the member's favourites (ProductApi keeps them:
// goods type 1, shops type 2) and coupons ("memberCoupons" lines, "used" once an order used them) by use state;
// the member's profile (avatar, nickname, sex, birthday) kept on the member; changing the bound mobile: an identity
// check by a code sent to the bound mobile allows one binding of a free mobile by a code sent to it.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static shopserver.ProductApi.str;

public class AccountApi {

    public static final int BAD_MOBILE = 1101;
    public static final int WRONG_CODE = 1102;
    public static final int MOBILE_TAKEN = 1103;
    public static final int NOT_VERIFIED = 1104;

    private final ShopServer server;
    private final JsonObject seed;
    private final Random random = new Random();
    private int seq;

    public AccountApi(ShopServer server) {
        this.server = server;
        this.seed = server.seed;
        seed.add("smsCodes", new JsonObject());
        server.on("user/send/mobile", this::sendCode);
        server.on("user/userLogin/login", this::login);
        server.on("user/weChat/wchatLogin", this::weChatLogin);
        server.on("user/userLogin/logOut", this::logout);
        server.on("user/personal/personInfo", r -> userCentre(member(r.member())));
        server.on("user/favorite/favoriteList", this::favorites);
        server.on("user/favorite/delete", this::deleteFavorite);
        server.on("act/memberCouponApi/queryMemberCoupon", this::coupons);
        server.on("user/personal/updatePersonInfo", this::updateProfile);
        server.on("user/personal/valiIdentity", this::verifyIdentity);
        server.on("user/personal/valiMobileOrEmail", r -> {
            r.member();
            checkFree(r.str("mobile"));
            return new JsonObject();
        });
        server.on("user/bind/mobile", this::bindMobile);
    }

    /** the last code sent to the mobile (SMS or voice) and not used yet, or null */
    public static String smsCode(ShopServer server, String mobile) {
        JsonElement code = server.seed.getAsJsonObject("smsCodes").get(mobile);
        return code == null ? null : code.getAsString();
    }

    /** codeType 1 login, 4 identity, 5 binding; type YY reads it out by phone */
    private Object sendCode(ShopServer.Request r) {
        String mobile = r.str("mobileNumber");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new ShopServer.ShopError(BAD_MOBILE, "请输入正确的手机号");
        seed.getAsJsonObject("smsCodes").addProperty(mobile, String.format("%06d", random.nextInt(1000000)));
        return new JsonObject();
    }

    private void checkCode(String mobile, String code) {
        JsonObject codes = seed.getAsJsonObject("smsCodes");
        if (mobile == null || code == null || !code.equals(smsCode(server, mobile))) {
            throw new ShopServer.ShopError(WRONG_CODE, "验证码错误，请重新输入");
        }
        codes.remove(mobile);
    }

    /** there is no separate sign-up, a new mobile becomes a member */
    private Object login(ShopServer.Request r) {
        String mobile = r.str("mobileNumber");
        checkCode(mobile, r.str("mobileCode"));
        return loggedIn(memberOf(mobile), r.str("serialNumber"));
    }

    /** codeType 1 logs the WeChat account in, codeType 2 binds it to the mobile first */
    private Object weChatLogin(ShopServer.Request r) {
        String openId = r.str("code");
        Map<String, Object> d = new LinkedHashMap<>();
        if ("2".equals(r.str("codeType"))) {
            String mobile = r.str("mobileNumber");
            checkCode(mobile, r.str("mobileCode"));
            JsonObject member = memberOf(mobile);
            String bound = str(member, "openId");
            if (bound != null && !bound.equals(openId)) {
                d.put("boundOtherMobile", true);
                d.put("mobile", mobile);
                return d;
            }
            member.addProperty("openId", openId);
            return loggedIn(member, r.str("serialNumber"));
        }
        JsonObject member = server.find("members", "openId", openId);
        if (member == null) {
            d.put("neverBindMobile", true);
            d.put("code", openId);
            return d;
        }
        return loggedIn(member, r.str("serialNumber"));
    }

    private Object logout(ShopServer.Request r) {
        JsonElement id = r.req.get("jsessionId");
        if (id != null && !id.isJsonNull()) server.sessions.remove(id.getAsString());
        return new JsonObject();
    }

    /** the member of the mobile; a new one gets the new-user coupons */
    private JsonObject memberOf(String mobile) {
        JsonObject member = server.find("members", "mobile", mobile);
        if (member != null) return member;
        int id = 0;
        for (JsonElement e : seed.getAsJsonArray("members")) id = Math.max(id, Integer.parseInt(str(e, "memberId")));
        member = new JsonObject();
        member.addProperty("memberId", "" + (id + 1));
        member.addProperty("mobile", mobile);
        member.addProperty("nickName", "");
        member.addProperty("levelId", 1);
        member.addProperty("levelPoints", 0);
        member.addProperty("balance", "0.00");
        seed.getAsJsonArray("members").add(member);
        for (JsonElement e : seed.getAsJsonArray("newUserCoupons")) {
            JsonObject line = new JsonObject();
            line.addProperty("receiveCouponId", "N" + (++seq) + "-" + (id + 1));
            line.addProperty("memberId", "" + (id + 1));
            line.addProperty("couponId", str(e, "couponId"));
            line.addProperty("endTime", LocalDate.now().plusDays(e.getAsJsonObject().get("validDays").getAsInt()).toString());
            seed.getAsJsonArray("memberCoupons").add(line);
        }
        return member;
    }

    /** opens a session; the guest's cart lines (serialNumber) become the member's */
    private Map<String, Object> loggedIn(JsonObject member, String serialNumber) {
        String memberId = str(member, "memberId");
        for (JsonElement e : seed.getAsJsonArray("carts")) {
            JsonObject line = e.getAsJsonObject();
            if (serialNumber != null && !serialNumber.isEmpty() && str(line, "memberId") == null
                    && serialNumber.equals(str(line, "serialNumber"))) {
                line.addProperty("memberId", memberId);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("serial", server.newSession(memberId));
        d.put("memberId", memberId);
        d.put("mobile", str(member, "mobile"));
        d.put("user", user(member));
        return d;
    }

    /** the user centre: the member and the counts of its orders */
    private Map<String, Object> userCentre(JsonObject member) {
        int pay = 0, send = 0, take = 0, evaluate = 0;
        JsonArray orders = seed.getAsJsonArray("orders");
        for (JsonElement e : orders == null ? new JsonArray() : orders) {
            if (!str(member, "memberId").equals(str(e, "memberId"))) continue;
            switch (String.valueOf(str(e, "flowStatus"))) {
                case "0": pay++; break;
                case "1": send++; break;
                case "2": take++; break;
                case "3": evaluate++; break;
                default: break;
            }
        }
        Map<String, Object> orderNum = new LinkedHashMap<>();
        orderNum.put("payNum", pay);
        orderNum.put("sendNum", send);
        orderNum.put("takeNum", take);
        orderNum.put("evaluateNum", evaluate);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user", user(member));
        d.put("orderNum", orderNum);
        d.put("balance", str(member, "balance"));
        return d;
    }

    /** UserCenterBean.UserBean: level spans, the way to the next level */
    private Map<String, Object> user(JsonObject member) {
        int levelId = member.get("levelId").getAsInt();
        int points = member.get("levelPoints").getAsInt();
        JsonArray levels = seed.getAsJsonArray("memberLevels");
        Map<String, Object> spans = new LinkedHashMap<>();
        int reach = 0;
        String next = null;
        for (int i = 0; i < levels.size(); i++) {
            JsonObject level = levels.get(i).getAsJsonObject();
            if (i < 3) spans.put("level" + (i + 1), level.get("points").getAsInt());
            if (i < levelId) reach += level.get("points").getAsInt();
            if (i == levelId) next = str(level, "levelName");
        }
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("nickName", str(member, "nickName"));
        u.put("mobile", str(member, "mobile"));
        u.put("memberAvatar", str(member, "memberAvatar"));
        u.put("birthday", str(member, "birthday"));
        u.put("sex", str(member, "sex"));
        u.put("levelId", levelId);
        u.put("levelPoints", points);
        u.put("levelContent", next == null ? "您已是最高等级" : "再获得" + Math.max(0, reach - points) + "积分升级为" + next);
        u.put("agency", member.has("agency") && member.get("agency").getAsBoolean());
        u.put("levelPointsInfo", spans);
        u.put("rightList", new ArrayList<>());
        return u;
    }

    /** type 1 goods, 2 shops, newest first; first is the page */
    private Object favorites(ShopServer.Request r) {
        String member = r.member();
        String type = r.str("type");
        List<Object> list = new ArrayList<>();
        JsonArray favorites = seed.getAsJsonArray("favorites");
        for (int i = favorites.size() - 1; i >= 0; i--) {
            JsonObject f = favorites.get(i).getAsJsonObject();
            if (!member.equals(str(f, "memberId")) || !type.equals(str(f, "type"))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            if ("2".equals(type)) {
                JsonObject shop = server.find("shops", "shopId", str(f, "opeId"));
                if (shop == null) continue;
                item.put("shopId", str(shop, "shopId"));
                item.put("shopName", str(shop, "shopName"));
                item.put("shopUrl", str(shop, "shopUrl"));
                item.put("pictureAddr", str(shop, "logo"));
            } else {
                JsonObject p = ProductApi.product(server, str(f, "opeId"));
                if (p == null) continue;
                JsonObject detail = server.find("productDetails", "productLable", str(p, "productLable"));
                item.put("productId", str(p, "productId"));
                item.put("productLable", str(p, "productLable"));
                item.put("productName", str(p, "productName"));
                item.put("productTitle", detail == null ? "" : str(detail, "productTitle"));
                item.put("pictureAddr", detail == null ? "" : detail.getAsJsonArray("pictures").get(0).getAsString());
                item.put("salePrice", str(p, "salePrice"));
                item.put("activityPrice", activityPrice(str(p, "productId")));
            }
            list.add(item);
        }
        return page(list, r.num("first", 1), r.num("size", 10), "data");
    }

    /** the favourite goes from the session's member, the one the client names */
    private Object deleteFavorite(ShopServer.Request r) {
        String member = r.member();
        JsonArray favorites = seed.getAsJsonArray("favorites");
        for (int i = favorites.size() - 1; i >= 0; i--) {
            JsonElement f = favorites.get(i);
            if (member.equals(str(f, "memberId")) && member.equals(r.str("memberId")) && r.str("opeId").equals(str(f, "opeId")) && r.str("type").equals(str(f, "type"))) {
                favorites.remove(i);
            }
        }
        return new JsonObject();
    }

    /** useFlag 1 unused, 2 used, 0 expired */
    private Object coupons(ShopServer.Request r) {
        String member = r.member();
        String useFlag = r.str("useFlag");
        LocalDate today = LocalDate.now();
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("memberCoupons")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject c = ProductApi.held(seed, line);
            if (!member.equals(str(line, "memberId")) || c == null) continue;
            LocalDate end = ProductApi.heldEnd(seed, line);
            boolean used = line.has("used") && line.get("used").getAsBoolean();
            String state = used ? "2" : end.isBefore(today) ? "0" : "1";
            if (!state.equals(useFlag)) continue;
            boolean shopWide = !c.has("couponType");
            JsonObject shop = server.find("shops", "shopId", str(c, "shopId"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("couponId", str(c, "couponId"));
            item.put("receiveCouponId", str(line, "receiveCouponId"));
            item.put("businesssType", str(c, "couponName"));
            item.put("couponPrice", str(c, "couponPrice"));
            item.put("couponLimit", str(c, "fullPrice"));
            item.put("endTime", end.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1);
            item.put("surplusDay", "" + ChronoUnit.DAYS.between(today, end));
            item.put("couponType", shopWide ? 1 : c.get("couponType").getAsInt());
            item.put("couponTypeIds", str(c, "couponTypeIds"));
            item.put("sponsor", shopWide ? 2 : c.get("sponsor").getAsInt());
            item.put("isAnd", "0");
            item.put("shopId", str(c, "shopId"));
            item.put("shopName", shop == null ? "" : str(shop, "shopName"));
            item.put("shopUrl", shop == null ? "" : str(shop, "shopUrl"));
            item.put("applyAllType", c.has("couponTypeIds") ? "部分商品可用" : shopWide ? "全店通用" : "全场通用");
            item.put("applyType", shop != null ? "限" + str(shop, "shopName") + "店铺商品使用"
                    : c.has("couponTypeIds") ? "限指定商品使用" : "全平台商品通用");
            list.add(item);
        }
        return page(list, r.num("first", 1), r.num("size", 10), "pageData");
    }

    /** the fields sent non-empty change; the birthday (yyyy-MM-dd) is kept as epoch milliseconds, as the user centre answers it */
    private Object updateProfile(ShopServer.Request r) {
        JsonObject member = member(r.member());
        for (String field : new String[]{"memberAvatar", "nickName", "sex", "birthday"}) {
            String value = r.str(field);
            if (value == null || value.isEmpty()) continue;
            if (field.equals("birthday")) {
                value = "" + LocalDate.parse(value).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            }
            member.addProperty(field, value);
        }
        return new JsonObject();
    }

    /** the code sent (codeType 4) to the member's bound mobile; it allows one binding */
    private Object verifyIdentity(ShopServer.Request r) {
        JsonObject member = member(r.member());
        String mobile = r.str("mobile");
        if (mobile == null || !mobile.equals(str(member, "mobile"))) throw new ShopServer.ShopError(BAD_MOBILE, "请使用当前绑定的手机号");
        checkCode(mobile, r.str("mobileCode"));
        member.addProperty("identityVerified", true);
        return new JsonObject();
    }

    /** a new mobile is one no member holds */
    private void checkFree(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new ShopServer.ShopError(BAD_MOBILE, "请输入正确的手机号");
        if (server.find("members", "mobile", mobile) != null) throw new ShopServer.ShopError(MOBILE_TAKEN, "该手机号已绑定其他账号");
    }

    /** after the identity check, the code sent (codeType 5) to a free mobile moves the member to it */
    private Object bindMobile(ShopServer.Request r) {
        JsonObject member = member(r.member());
        if (!member.has("identityVerified")) throw new ShopServer.ShopError(NOT_VERIFIED, "请先验证身份");
        String mobile = r.str("mobile");
        checkFree(mobile);
        checkCode(mobile, r.str("mobileCode"));
        member.remove("identityVerified");
        member.addProperty("mobile", mobile);
        return new JsonObject();
    }

    private String activityPrice(String productId) {
        for (JsonElement a : seed.getAsJsonArray("activities")) {
            if (LocalDate.parse(str(a, "endTime")).isBefore(LocalDate.now())) continue;
            for (JsonElement p : a.getAsJsonObject().getAsJsonArray("products")) {
                if (productId.equals(str(p, "productId")) && str(p, "activityPrice") != null) return str(p, "activityPrice");
            }
        }
        return "";
    }

    private static Map<String, Object> page(List<Object> list, int page, int size, String key) {
        int from = Math.min(list.size(), (page - 1) * size);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("pages", (list.size() + size - 1) / size);
        d.put("currentPage", page);
        d.put(key, new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        return d;
    }

    private JsonObject member(String memberId) {
        return server.find("members", "memberId", memberId);
    }


}
