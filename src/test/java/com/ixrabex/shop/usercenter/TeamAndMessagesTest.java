/*
 * Checks, as logged-in member 8001, the team contribution screen and two entries into the same
 * MySpaceActivity, then walks the message centre's three rows to the screens they open. Each test
 * starts screens with Screens helpers and waits with await until the expected text appears,
 * because the answers from ShopServerRule's server arrive after the screen starts. The team test
 * depends on the login happening first, while the message test opens its screens without logging
 * in.
 */
package com.ixrabex.shop.usercenter;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrabex.shop.R;
import com.ixrabex.shop.ShopServerRule;
import com.ixrabex.shop.myspace.view.activity.MySpaceActivity;
import com.ixrabex.shop.usercenter.view.activity.AssetsActivity;
import com.ixrabex.shop.usercenter.view.activity.MessageCenterActivity;
import com.ixrabex.shop.usercenter.view.activity.NoticeActivity;
import com.ixrabex.shop.usercenter.view.activity.SpromotionActivity;
import com.ixrabex.shop.usercenter.view.activity.TeamContributionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ixrabex.shop.Screens.await;
import static com.ixrabex.shop.Screens.fromUserTab;
import static com.ixrabex.shop.Screens.lastLabel;
import static com.ixrabex.shop.Screens.logIn;
import static com.ixrabex.shop.Screens.shows;
import static com.ixrabex.shop.Screens.start;
import static com.ixrabex.shop.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** team contribution and 聚友赚 / 生意圈, the message centre */
@RunWith(RobolectricTestRunner.class)
public class TeamAndMessagesTest {

    /**
     * The rule supplies the test server that the screens request from and that the assertions
     * read.
     */
    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theTeamAndTheInvitedFriendsAreTheMembersOwn() {
        logIn(rule.server, "8001");
        // The decor view is kept so the lambdas can search the whole window's text.
        View team = start(TeamContributionActivity.class, new Intent(app, TeamContributionActivity.class)).getWindow().getDecorView();
        await(() -> shows(team, "42"));
        // Confirms the team screen asked the server's user/integralApi/recommendInfo endpoint for
        // its numbers.
        assertEquals("integralApi/recommendInfo", lastLabel(rule.server, "user/integralApi/recommendInfo"));
        assertTrue(shows(team, "阿明") && shows(team, "30") && shows(team, "小芳") && shows(team, "12"));

        // Entered through the 邀请好友 row of the 我的 tab, the screen carries the 聚友赚 content and the
        // QR code.
        MySpaceActivity earn = start(MySpaceActivity.class, fromUserTab("邀请好友"));
        View root = earn.getWindow().getDecorView();
        await(() -> shows(root, "￥8.50"));
        assertTrue(shows(root, "聚友赚") && shows(root, "生意圈(2)") && shows(root, "阿明") && shows(root, "3次"));
        assertTrue(earn.findViewById(R.id.myspace_qr_code).isShown());

        // The same activity entered through 我的商圈 still lists the circle but hides the QR code.
        View circle = start(MySpaceActivity.class, fromUserTab("我的商圈"))
                .getWindow().getDecorView();
        await(() -> shows(circle, "生意圈(2)"));
        assertFalse(circle.findViewById(R.id.myspace_qr_code).isShown());
    }

    @Test
    public void theMessageCentreOpensPromotionsNoticesAndAssets() {
        MessageCenterActivity centre = start(MessageCenterActivity.class, new Intent(app, MessageCenterActivity.class));
        // Row labels and the activities they open are paired by index, so the two arrays must keep
        // the same order and length.
        String[] rows = {"促销活动", "通知消息", "资产变动"};
        Class<?>[] screens = {SpromotionActivity.class, NoticeActivity.class, AssetsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(centre.getWindow().getDecorView(), rows[i]);
            // The tap only records the started Intent, so the next screen is started from it by
            // hand.
            Intent intent = shadowOf(centre).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            RecyclerView list = start(screens[i].asSubclass(android.app.Activity.class), intent).findViewById(R.id.rv_notice);
            // Each opened screen's rv_notice list must hold ten items once started.
            assertEquals(10, list.getAdapter().getItemCount());
        }
    }
}
