// The shop server stand-in's wallet (part of the ShopServer stand-in): the balance (the member's `balance` in
// members), bank cards (list, delete, the banks to choose, insert after an SMS code sent to the card's mobile),
// the pay password (set, checked with a limit of wrong tries, reset by an SMS code), withdrawal from the balance to
// a card, the team's contribution and the invited friends (聚友赚), and grabbing a red envelope of the home page's
// rounds into the balance. Seed keys: banks, walletAccounts (memberId, name, idCard, payPwd), bankCards, invites;
// the SMS codes it issues are kept in memory for tests to read (smsCode).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static shopserver.ProductApi.str;

public class WalletApi {

    public static final int MAX_WRONG_TRIES = 5;
    public static final int PWD_LOCKED = 1005;

    private final ShopServer server;
    private final JsonObject seed;
    /** mobile -> the last code sent to it */
    private final JsonObject codes = new JsonObject();
    private final Random random = new Random();
    private int seq = 7000;

    public WalletApi(ShopServer server) {
        this.server = server;
        this.seed = server.seed;
        seed.add("walletSmsCodes", codes);
        server.on("pay/flowRecordApi/queryAccountBalance", this::balance);
        server.on("pay/flowRecordApi/judgePayPwd", this::checkPassword);
        server.on("pay/flowRecordApi/judgePassword", this::setPassword);
        server.on("pay/flowRecordApi/submitCashDraw", this::withdraw);
        server.on("pay/usedAccountsApi/usedAccountslist", this::cards);
        server.on("pay/usedAccountsApi/usedAccountsDelete", this::deleteCard);
        server.on("pay/usedAccountsApi/bankList", r -> seed.get("banks"));
        server.on("pay/usedAccountsApi/sendVerificationCode", this::sendCardCode);
        server.on("pay/usedAccountsApi/usedAccountsInsert", this::insertCard);
        server.on("pay/usedAccountsApi/forgetPayPassWord", this::sendResetCode);
        server.on("pay/usedAccountsApi/convertCheckCode", this::checkResetCode);
        server.on("user/integralApi/recommendInfo", this::team);
        server.on("pay/accountsApi/inviteQRCode", this::invites);
        server.on("act/redEnvelopeApi/grabRedEnvelope", this::grab);
    }

    /** the last SMS code sent to the mobile and not used yet, as the phone would receive it; null if none */
    public static String smsCode(ShopServer server, String mobile) {
        return str(server.seed.getAsJsonObject("walletSmsCodes"), mobile);
    }

    private Object balance(ShopServer.Request r) {
        String member = r.member();
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("balance", str(server.find("members", "memberId", member), "balance"));
        bean.put("ifHasPayPwd", str(account(member), "payPwd") == null ? "0" : "1");
        return bean;
    }

    /** a wrong pay password counts; after MAX_WRONG_TRIES in a row it is refused until it is reset */
    private Object checkPassword(ShopServer.Request r) {
        JsonObject account = account(r.member());
        int wrongTries = account.has("wrongTries") ? account.get("wrongTries").getAsInt() : 0;
        if (wrongTries >= MAX_WRONG_TRIES) throw new ShopServer.ShopError(PWD_LOCKED, "支付密码错误次数过多，请重置支付密码");
        String payPwd = str(account, "payPwd");
        boolean pass = payPwd != null && payPwd.equals(r.str("payPwd"));
        account.addProperty("wrongTries", pass ? 0 : wrongTries + 1);
        return result("ifPass", pass ? "1" : "0");
    }

    /** sets the pay password: the first one, or a new one after the reset code was checked; a too simple one is refused */
    private Object setPassword(ShopServer.Request r) {
        JsonObject account = account(r.member());
        String payPwd = r.str("payPwd");
        Map<String, Object> bean = new LinkedHashMap<>();
        boolean allowed = !account.has("payPwd") || account.has("resetChecked");
        if (allowed && payPwd != null && payPwd.matches("\\d{6}") && !simple(payPwd)) {
            account.addProperty("payPwd", payPwd);
            account.remove("resetChecked");
            account.remove("wrongTries");
            bean.put("ifNext", "1");
        } else {
            bean.put("ifNext", "0");
        }
        bean.put("ifHasPassword", account.has("payPwd") ? "1" : "0");
        return bean;
    }

    /** six same digits, or six digits counting up or down */
    private static boolean simple(String pwd) {
        int up = 0, down = 0, same = 0;
        for (int i = 1; i < pwd.length(); i++) {
            int d = pwd.charAt(i) - pwd.charAt(i - 1);
            up += d == 1 ? 1 : 0;
            down += d == -1 ? 1 : 0;
            same += d == 0 ? 1 : 0;
        }
        return up == 5 || down == 5 || same == 5;
    }

    private Object withdraw(ShopServer.Request r) {
        String member = r.member();
        JsonObject account = account(member);
        JsonObject card = card(member, r.str("accountsId"));
        JsonObject m = server.find("members", "memberId", member);
        BigDecimal balance = new BigDecimal(str(m, "balance"));
        BigDecimal value;
        try {
            value = new BigDecimal(r.str("payValue")).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            value = BigDecimal.ZERO;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        if (!account.has("payPwd")) return withdrawError(bean, "1003", "请先设置支付密码");
        if (!str(account, "payPwd").equals(r.str("payPwd"))) return withdrawError(bean, "1001", "支付密码错误");
        if (card == null) return withdrawError(bean, "1004", "银行卡不存在");
        if (value.signum() <= 0 || value.compareTo(balance) > 0) return withdrawError(bean, "1002", "可提现余额不足");
        m.addProperty("balance", balance.subtract(value).toPlainString());
        bean.put("code", "0");
        bean.put("msg", "");
        bean.put("bankName", str(card, "bankName"));
        bean.put("payCard", last4(str(card, "cardNo")));
        bean.put("payValue", value.toPlainString());
        bean.put("payFee", "0.00");
        bean.put("resultPay", value.toPlainString());
        return bean;
    }

    private static Object withdrawError(Map<String, Object> bean, String code, String msg) {
        bean.put("code", code);
        bean.put("msg", msg);
        return bean;
    }

    private Object cards(ShopServer.Request r) {
        String member = r.member();
        JsonObject account = account(member);
        List<Object> banks = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("bankCards")) {
            JsonObject card = e.getAsJsonObject();
            if (!member.equals(str(card, "memberId"))) continue;
            Map<String, Object> bank = new LinkedHashMap<>();
            bank.put("accountsId", str(card, "accountsId"));
            bank.put("bankName", str(card, "bankName"));
            bank.put("payCard", last4(str(card, "cardNo")));
            banks.add(bank);
        }
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("isVerify", account.has("name") ? "1" : "0");
        vo.put("name", str(account, "name"));
        vo.put("banks", banks);
        return vo;
    }

    private Object deleteCard(ShopServer.Request r) {
        JsonObject card = card(r.member(), r.str("accountsId"));
        if (card == null) throw new ShopServer.ShopError(1, "银行卡不存在");
        seed.getAsJsonArray("bankCards").remove(card);
        return null;
    }

    private Object sendCardCode(ShopServer.Request r) {
        r.member();
        send(r.str("cardMobile"));
        return code(0, "");
    }

    /** adds the card when the code sent to its mobile is given; the first card also verifies the name and id card */
    private Object insertCard(ShopServer.Request r) {
        String member = r.member();
        String mobile = r.str("cardMobile");
        if (mobile == null || !codes.has(mobile) || !str(codes, mobile).equals(r.str("smsCode"))) {
            return code(1, "验证码错误");
        }
        codes.remove(mobile);
        JsonObject account = account(member);
        if (!account.has("name")) {
            account.addProperty("name", r.str("username"));
            account.addProperty("idCard", r.str("idCard"));
        }
        JsonObject card = new JsonObject();
        card.addProperty("accountsId", String.valueOf(++seq));
        card.addProperty("memberId", member);
        card.addProperty("bankName", r.str("bankName"));
        card.addProperty("cardNo", r.str("payCard"));
        card.addProperty("cardMobile", mobile);
        seed.getAsJsonArray("bankCards").add(card);
        Map<String, Object> bean = code(0, "");
        bean.put("setPwd", account.has("payPwd"));
        bean.put("accountsId", str(card, "accountsId"));
        bean.put("bankName", str(card, "bankName"));
        bean.put("payCard", last4(str(card, "cardNo")));
        return bean;
    }

    private Object sendResetCode(ShopServer.Request r) {
        String mobile = resetMobile(r);
        send(mobile);
        return result("mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
    }

    private Object checkResetCode(ShopServer.Request r) {
        String mobile = resetMobile(r);
        Map<String, Object> bean = new LinkedHashMap<>();
        if (!codes.has(mobile) || !str(codes, mobile).equals(r.str("smsCode"))) {
            bean.put("code", "1");
            bean.put("msg", "验证码错误");
            return bean;
        }
        codes.remove(mobile);
        account(r.member()).addProperty("resetChecked", true);
        bean.put("code", "0");
        bean.put("msg", "");
        return bean;
    }

    /** the reset code goes to the card's mobile, or to the member's own when paying an order (no card named) */
    private String resetMobile(ShopServer.Request r) {
        String member = r.member();
        String accountsId = r.str("accountsId");
        if (accountsId == null || accountsId.isEmpty()) return str(server.find("members", "memberId", member), "mobile");
        JsonObject card = card(member, accountsId);
        if (card == null) throw new ShopServer.ShopError(1, "银行卡不存在");
        return str(card, "cardMobile");
    }

    /** the members the session's member invited, with the points each brought */
    private Object team(ShopServer.Request r) {
        String member = r.member();
        List<Object> list = new ArrayList<>();
        int total = 0;
        for (JsonObject invite : invitesOf(member)) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("nickName", str(invite, "nickName"));
            info.put("memberAvatar", str(invite, "memberAvatar"));
            info.put("recommendPoints", str(invite, "points"));
            total += invite.get("points").getAsInt();
            list.add(info);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("recommendPoints", String.valueOf(total));
        bean.put("infoList", list);
        return bean;
    }

    /** the invite QR code and share, the invited friends (the first `size`) and what they brought in */
    private Object invites(ShopServer.Request r) {
        String member = r.member();
        List<JsonObject> invites = invitesOf(member);
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        List<Object> list = new ArrayList<>();
        for (JsonObject invite : invites) {
            sum = sum.add(new BigDecimal(str(invite, "money")));
            if (list.size() >= r.num("size", 10)) continue;
            Map<String, Object> dto = new LinkedHashMap<>();
            for (String key : new String[]{"memberId", "nickName", "memberAvatar", "addTime", "devoteNum"}) {
                dto.put(key, str(invite, key));
            }
            list.add(dto);
        }
        String url = "https://h.shop.example/#/invite?inviterId=" + member;
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userNum", String.valueOf(invites.size()));
        bean.put("sumMoney", sum.toPlainString());
        bean.put("QRCodeUrl", "https://images.shop.example/qrcode/invite" + member + ".png");
        bean.put("flag", !invites.isEmpty());
        bean.put("shareTitle", "邀请好友一起赚");
        bean.put("shareContent", "注册即送新人礼包");
        bean.put("shareUrl", url);
        bean.put("listDto", list);
        return bean;
    }

    /** one grab a member and round while it has envelopes left: the round's price goes into the balance */
    private Object grab(ShopServer.Request r) {
        String member = r.member();
        JsonObject round = server.find("redEnvelopes", "envelopeId", r.str("envelopeId"));
        if (round == null) throw new ShopServer.ShopError(1, "红包活动不存在");
        if (!round.has("grabbedBy")) round.add("grabbedBy", new JsonArray());
        JsonArray grabbedBy = round.getAsJsonArray("grabbedBy");
        Map<String, Object> bean = new LinkedHashMap<>();
        if (round.get("count").getAsInt() <= 0 || grabbedBy.contains(new JsonPrimitive(member))) {
            bean.put("isSuccess", "0");
            return bean;
        }
        grabbedBy.add(member);
        round.addProperty("count", round.get("count").getAsInt() - 1);
        JsonObject m = server.find("members", "memberId", member);
        m.addProperty("balance", new BigDecimal(str(m, "balance")).add(new BigDecimal(str(round, "price"))).toPlainString());
        bean.put("isSuccess", "1");
        bean.put("price", str(round, "price"));
        return bean;
    }

    private List<JsonObject> invitesOf(String member) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("invites")) {
            if (member.equals(str(e.getAsJsonObject(), "inviterId"))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** the member's wallet account (name and id card once verified, pay password once set), made on first use */
    private JsonObject account(String member) {
        JsonObject account = server.find("walletAccounts", "memberId", member);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("memberId", member);
            seed.getAsJsonArray("walletAccounts").add(account);
        }
        return account;
    }

    private JsonObject card(String member, String accountsId) {
        JsonObject card = server.find("bankCards", "accountsId", accountsId);
        return card != null && member.equals(str(card, "memberId")) ? card : null;
    }

    private void send(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new ShopServer.ShopError(1, "手机号码不正确");
        codes.addProperty(mobile, String.format("%06d", random.nextInt(1000000)));
    }

    private static Map<String, Object> code(int code, String msg) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("code", code);
        bean.put("msg", msg);
        return bean;
    }

    private static Map<String, Object> result(String key, String value) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put(key, value);
        return bean;
    }

    private static String last4(String cardNo) {
        return cardNo == null || cardNo.length() <= 4 ? cardNo : cardNo.substring(cardNo.length() - 4);
    }


}
