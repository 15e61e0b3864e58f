/*
 * Walks the wallet screens under Robolectric against the server from ShopServerRule. Each test
 * logs a member in, starts a screen, types into fields and taps labels. It follows each started
 * Intent into the next screen with follow(), then checks both what is shown and the server state
 * read through ProductApi and WalletApi. The card flow chains certification, card entry, card
 * verification with an SMS code, the pay password and a withdrawal. The other tests cover a
 * refused withdrawal, a wrong code, a reset password that then pays an order, and messages that
 * the web pages send into the native bridge.
 */
package com.ixrabex.shop.myspace;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.quademex.utils.PublicDataUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrabex.shop.R;
import com.ixrabex.shop.ShopServerRule;
import com.ixrabex.shop.myspace.view.GrabRedpacketFailedDialog;
import com.ixrabex.shop.myspace.view.activity.AddBankCardActivity;
import com.ixrabex.shop.myspace.view.activity.BankVerifyIdentifyActivity;
import com.ixrabex.shop.myspace.view.activity.CertificationEntryActivity;
import com.ixrabex.shop.myspace.view.activity.ForgotPwdActivity;
import com.ixrabex.shop.myspace.view.activity.GetRedEnvelopeSuccessActivity;
import com.ixrabex.shop.myspace.view.activity.GrabRedEnvelopeActivity;
import com.ixrabex.shop.myspace.view.activity.MyWalletActivity;
import com.ixrabex.shop.myspace.view.activity.SelectBankCardActivity;
import com.ixrabex.shop.myspace.view.activity.SelectIssuingBankActivity;
import com.ixrabex.shop.myspace.view.activity.SetPayPwdActivity;
import com.ixrabex.shop.myspace.view.activity.WithDrawSuccessActivity;
import com.ixrabex.shop.myspace.view.activity.WithdrawActivity;
import com.ixrabex.shop.order.view.activity.PaymentActivity;
import com.ixrabex.shop.usercenter.view.activity.MyPointsActivity;
import com.ixrabex.shop.webview.JsInterface;
import com.ixrabex.shop.webview.WebViewEx;
import com.ixrabex.shop.webview.WebViewWrapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ProductApi;
import shopserver.ShopServer;
import shopserver.WalletApi;

import static com.ixrabex.shop.Screens.await;
import static com.ixrabex.shop.Screens.fromUserTab;
import static com.ixrabex.shop.Screens.logIn;
import static com.ixrabex.shop.Screens.shows;
import static com.ixrabex.shop.Screens.start;
import static com.ixrabex.shop.Screens.tap;
import static com.ixrabex.shop.Screens.typePayPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the wallet, bank cards, withdrawal and the pay password; the web pages' bridge */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Each test instance builds its own rule, and the server field reads that rule when the
     * instance is constructed.
     */
    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    private final ShopServer server = rule.server;
    private final Application app = RuntimeEnvironment.getApplication();

    /** the screen the activity started last, started with that Intent */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from) throws Exception {
        // peek leaves the Intent queued and get below removes it, so the next follow() on the same
        // activity sees the screen started after this one.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class named in the Intent's component is started with that same Intent, so its
        // extras arrive. The cast is unchecked, so a caller expecting the wrong screen fails with
        // ClassCastException where the result is assigned.
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void type(Activity activity, int id, String text) {
        // Some ids name a layout that wraps the field, and then its first child is used. Either
        // way the view must be a TextView, or the cast throws.
        View view = activity.findViewById(id);
        ((TextView) (view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(0) : view)).setText(text);
    }

    /** the wallet as the 我的 tab opens it, and its 提现 once balance and cards are in */
    private Activity walletWithdraw(String memberId) throws Exception {
        logIn(server, memberId);
        MyWalletActivity wallet = start(MyWalletActivity.class, fromUserTab("我的钱包"));
        // 提现 is tapped on every poll until a screen starts, because taps made before the balance
        // and cards have loaded start nothing.
        await(() -> {
            tap(root(wallet), "提现");
            return shadowOf(wallet).peekNextStartedActivity() != null;
        });
        // The screen that comes back depends on the member: 8001 with no card gets
        // CertificationEntryActivity, and a member with a card gets SelectBankCardActivity, as the
        // casts in the tests show.
        return follow(wallet);
    }

    private JsonObject member(String memberId) {
        // A linear search of the server's members by id. It returns null when the id is absent, so
        // a wrong id shows up as a NullPointerException in the caller.
        for (JsonElement e : ProductApi.state(server, "members")) {
            if (memberId.equals(e.getAsJsonObject().get("memberId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private int cardsOf(String memberId) {
        int n = 0;
        // Counts every card entry whose memberId matches, giving 0 when the member has none.
        for (JsonElement e : ProductApi.state(server, "bankCards")) {
            if (memberId.equals(e.getAsJsonObject().get("memberId").getAsString())) n++;
        }
        return n;
    }

    /** the card verification screen with the bank chosen and the code sent to the phone; returns the code */
    private String sendCardCode(BankVerifyIdentifyActivity verify) throws Exception {
        // The bank is chosen on a separate screen that is started for a result.
        verify.findViewById(R.id.bank_verify_selected_bank).performClick();
        SelectIssuingBankActivity banks = follow(verify);
        await(() -> shows(root(banks), "招商银行"));
        tap(root(banks), "招商银行");
        // Robolectric does not carry the result between these screens by itself. The request is
        // popped from the verify screen, and the bank screen's result code and Intent are handed
        // back to it.
        shadowOf(verify).receiveResult(shadowOf(verify).getNextStartedActivityForResult().intent,
                shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        type(verify, R.id.bank_verify_phone_number, "13900000001");
        tap(root(verify), "发送验证码");
        // The server records the code it sends for each phone number. The wait ends once a code
        // exists, and that same code is returned.
        await(() -> WalletApi.smsCode(server, "13900000001") != null);
        return WalletApi.smsCode(server, "13900000001");
    }

    private void setPassword(SetPayPwdActivity setPwd, String pwd) {
        // The same field is used twice: the first 下一步 takes the password and the second confirms
        // the same value.
        type(setPwd, R.id.set_pwd_et, pwd);
        tap(root(setPwd), "下一步");
        type(setPwd, R.id.set_pwd_et, pwd);
        tap(root(setPwd), "下一步");
    }

    @Test
    public void aMemberWithNoCardAddsOneSetsThePayPasswordAndWithdraws() throws Exception {
        // 8001 has no card, so the withdrawal begins at certification.
        CertificationEntryActivity certification = (CertificationEntryActivity) walletWithdraw("8001");
        type(certification, R.id.certification_name, "依小依");
        type(certification, R.id.certification_ID, "110101199202021234");
        tap(root(certification), "下一步");
        AddBankCardActivity addCard = follow(certification);
        // The name typed at certification is carried over to the card screen.
        assertTrue(shows(root(addCard), "依小依"));
        type(addCard, R.id.add_bank_card_num, "6225880099991234");
        tap(root(addCard), "下一步");
        BankVerifyIdentifyActivity verify = follow(addCard);
        // The code comes from sendCardCode, so it is the one the server sent, and the card is
        // accepted.
        type(verify, R.id.bank_verify_sms_code, sendCardCode(verify));
        tap(root(verify), "下一步");

        SetPayPwdActivity setPwd = follow(verify);
        // By the time the password screen opens, the verify and certification screens are both
        // finishing.
        assertTrue(verify.isFinishing() && certification.isFinishing());
        setPassword(setPwd, "246810");
        // After the password is set, the withdrawal screen opens and the card-entry screen is
        // finishing as well.
        WithdrawActivity withdraw = follow(setPwd);
        assertTrue(addCard.isFinishing());
        assertTrue(shows(root(withdraw), "招商银行(1234)"));
        // 58.00 is 8001's balance here; withdrawing 20 leaves 38.00 on the server, as checked
        // below.
        assertTrue(shows(root(withdraw), "可提现金额:￥58.00"));
        type(withdraw, R.id.withdraw_amount_et, "20");
        tap(root(withdraw), "下一步");
        WithDrawSuccessActivity success = follow(withdraw);
        // The success screen shows the amount both as typed and with two decimals.
        assertTrue(shows(root(success), "￥20") && shows(root(success), "￥20.00"));
        assertEquals("38.00", member("8001").get("balance").getAsString());

        // With the card now stored, the same 提现 path skips certification and lists the card
        // instead.
        SelectBankCardActivity cards = (SelectBankCardActivity) walletWithdraw("8001");
        await(() -> shows(root(cards), "招商银行(1234)"));
    }

    @Test
    public void aWithdrawalOverTheBalanceShowsTheServersMessage() throws Exception {
        SelectBankCardActivity cards = (SelectBankCardActivity) walletWithdraw("8016");
        await(() -> shows(root(cards), "招商银行(6016)"));
        tap(root(cards), "招商银行(6016)");
        WithdrawActivity withdraw = follow(cards);
        member("8016").addProperty("balance", "10.00"); // spent elsewhere meanwhile: only the server's check stops it
        // A lone decimal point is no amount, so 下一步 stays disabled.
        type(withdraw, R.id.withdraw_amount_et, ".");
        assertFalse(withdraw.findViewById(R.id.withdraw_next_step).isEnabled());
        type(withdraw, R.id.withdraw_amount_et, "25");
        // An amount of 25, above the stored 10.00, still reaches the password screen.
        tap(root(withdraw), "下一步");
        SetPayPwdActivity pwd = follow(withdraw);
        // One entry and one 下一步 submit here, unlike setPassword, which needs two; the server
        // answers with the short-balance message.
        type(pwd, R.id.set_pwd_et, "135790");
        tap(root(pwd), "下一步");
        await(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The balance is untouched and no success screen follows.
        assertEquals("10.00", member("8016").get("balance").getAsString());
        assertNull(shadowOf(pwd).getNextStartedActivity());
    }

    @Test
    public void aWrongSmsCodeAddsNoCard() throws Exception {
        logIn(server, "8001");
        Activity addCard = Robolectric.buildActivity(Activity.class).setup().get(); // started as AddBankCardActivity does
        // Starts the verify screen directly with the values the first test typed and the 58.00
        // balance, skipping certification and card entry.
        BankVerifyIdentifyActivity.start(addCard, "依小依", "6225880099991234", "110101199202021234", "58.00", "gowithdraw");
        BankVerifyIdentifyActivity verify = follow(addCard);
        String code = sendCardCode(verify);
        // Adds one modulo a million and pads to six digits, so the typed code always differs from
        // the sent one: 123456 becomes 123457, and 999999 wraps to 000000.
        type(verify, R.id.bank_verify_sms_code, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        tap(root(verify), "下一步");
        await(() -> shows(root(verify), "验证码错误"));
        // The wrong code stores no card for 8001 and opens no screen.
        assertEquals(0, cardsOf("8001"));
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    /** PaymentActivity starts the reset with no card and no amount; the new password then pays an order there */
    @Test
    public void theResetPasswordPaysAnOrder() throws Exception {
        logIn(server, "8016");
        Activity payment = Robolectric.buildActivity(Activity.class).setup().get();
        ForgotPwdActivity.start(payment, "", "");
        ForgotPwdActivity forgot = follow(payment);
        View root = root(forgot);
        tap(root, "获取验证码");
        // The confirmation shows the member's phone masked; the code is then read from the server
        // under the full number.
        await(() -> shows(root, "验证码已发送至138****0016"));
        type(forgot, R.id.forgot_pwd_code, WalletApi.smsCode(server, "13800000016"));
        tap(root, "下一步");
        SetPayPwdActivity setPwd = follow(forgot);
        setPassword(setPwd, "246810");
        // Reached by this path, the password screen finishes after the confirmation instead of
        // opening another screen.
        await(setPwd::isFinishing);

        JsonObject order = new JsonObject(); // an unpaid order of the member as submitting one leaves it
        order.addProperty("orderId", "20261211000000901");
        order.addProperty("memberId", "8016");
        order.addProperty("flowStatus", "0");
        order.addProperty("price", "25.80");
        // The order is added straight into the server's orders, so PaymentActivity can find it by
        // the id in its extras.
        ProductApi.state(server, "orders").add(order);
        PaymentActivity pay = start(PaymentActivity.class, new Intent(app, PaymentActivity.class)
                .putExtra("order_id", "20261211000000901").putExtra("order_price", "25.80"));
        // 30.00 is 8016's balance here; paying 25.80 from it leaves 4.20.
        await(() -> shows(root(pay), "可用余额￥30.00"));
        tap(root(pay), "我的钱包");
        tap(root(pay), "确认支付");
        // typePayPassword fills the payment's password input. The screen finishes once the server
        // has taken the money and moved the order's status from 0 to 1.
        typePayPassword("246810");
        await(pay::isFinishing);
        assertEquals("4.20", member("8016").get("balance").getAsString());
        assertEquals("1", order.get("flowStatus").getAsString());
    }

    private static void js(Activity page, int wrapperId, String json) {
        // The page's WebViewEx sits inside the WebViewWrapper with the given id.
        WebViewEx webView = ((WebViewWrapper) page.findViewById(wrapperId)).getWebView();
        ((JsInterface) shadowOf(webView).getJavascriptInterface("jsInterface")).jsToNative(json);
        // Idling the main looper runs whatever work the call posted, so its effects are visible
        // when js() returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePointsPageReachesTheCashPagesAndTheSessionOnlyWhenLoggedIn() throws Exception {
        MyPointsActivity points = start(MyPointsActivity.class, new Intent(app, MyPointsActivity.class)
                .putExtra("levelId", 1).putExtra("levelPoints", 120));
        WebViewEx webView = ((WebViewWrapper) points.findViewById(R.id.wv_mypoints)).getWebView();
        // The page URL carries the session id that the stored data holds at that moment.
        assertEquals("https://h.shop.example/#/integral?jsessionId=" + PublicDataUtils.getInstance(app).getJsessionId(),
                shadowOf(webView).getLastLoadedUrl());
        // Index i-1 holds the expected screen for userSettings i. The null at index 2 is never
        // read, because case 3 expects SetPayPwdActivity through the dialog.
        String[] screens = {CertificationEntryActivity.class.getName(), AddBankCardActivity.class.getName(), null,
                SelectBankCardActivity.class.getName()};
        // Traced case by case: 1 opens certification with 58.00, 2 opens card entry with the name,
        // 3 shows a dialog whose 去设置 opens the pay password screen with 58.00, and 4 opens the
        // card list with 58.00.
        for (int i = 1; i <= 4; i++) {
            js(points, R.id.wv_mypoints, "{\"action\":\"toCashPage\",\"param\":{\"userSettings\":\"" + i
                    + "\",\"money\":\"58.00\",\"userName\":\"依小依\"}}");
            if (i == 3) tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去设置");
            Intent next = shadowOf(points).getNextStartedActivity();
            assertEquals(i == 3 ? SetPayPwdActivity.class.getName() : screens[i - 1], next.getComponent().getClassName());
            assertEquals(i == 2 ? "依小依" : "58.00", next.getStringExtra(i == 2 ? "name" : "KEY_CAN_WITHDRAW_AMOUNT"));
        }

        // Before any login, the session request evaluates no script at all.
        js(points, R.id.wv_mypoints, "{\"action\":\"getJSessionId\",\"script\":\"onSession\"}");
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        logIn(server, "8001");
        // After logIn, the bridge calls the named callback with the session id, quoted, as its
        // argument.
        js(points, R.id.wv_mypoints, "{\"action\":\"getJSessionId\",\"script\":\"onSession\"}");
        assertEquals("javascript:onSession('" + PublicDataUtils.getInstance(app).getJsessionId() + "')",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void theGrabPageOpensTheWinOrTheFailedDialog() throws Exception {
        GrabRedEnvelopeActivity grab = start(GrabRedEnvelopeActivity.class, new Intent(app, GrabRedEnvelopeActivity.class));
        // isSuccess 1 opens the win screen showing the price; 0 shows the failure dialog and
        // starts nothing.
        js(grab, R.id.web_view, "{\"action\":\"grabPacket\",\"param\":{\"isSuccess\":\"1\",\"price\":\"88.00\"}}");
        GetRedEnvelopeSuccessActivity win = follow(grab);
        assertTrue(shows(root(win), "￥88.00"));

        js(grab, R.id.web_view, "{\"action\":\"grabPacket\",\"param\":{\"isSuccess\":\"0\"}}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof GrabRedpacketFailedDialog);
        assertNull(shadowOf(grab).getNextStartedActivity());
    }
}
