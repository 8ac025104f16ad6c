/*
 * Tests the VIP flow: the VIP page's goods list, a purchase tap that leaves the user unpaid, the
 * rule that VIP status comes only from the server's user info, and the login prompt a logged-out
 * user sees. The logged-in tests store a server-issued token on App and use a bare Activity as the
 * starting screen. They then call CZVipOpenActivity, LoginHelper and VipGate directly. After each
 * user-info fetch the test waits, because the reply updates App's user on the main looper.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.LoginHelper;
import app.home.sellatec.VipGate;
import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZUser;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MineVipTest {
    static final String PHONE = "13900001111";

    @Rule
    public ServerRule rule = new ServerRule();

    private Activity loggedInScreen() {
        CZUser user = new CZUser();
        user.setPhone(PHONE);
        user.setToken(rule.server.login(PHONE));
        App.getInstance().setUser(user);
        // A plain Activity is enough as the caller, because only the intents it starts are
        // inspected.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void vipPageListsTheGoodsAndAPurchaseEndsUnpaid() {
        Activity screen = loggedInScreen();
        CZVipOpenActivity.openVipPage(screen);
        // The page intent appears only after a request completes, so the test waits for it. peek
        // leaves the intent in place for the next line to take.
        ServerRule.idleUntil("the VIP page to open", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen).getNextStartedActivity();

        CZVipOpenActivity page = Robolectric.buildActivity(CZVipOpenActivity.class, intent).setup().get();
        // The goods list must hold 14 items, and the first product card must be visible with its
        // text view reading 365.
        assertEquals(14, ((RecyclerView) page.findViewById(R.id.recycleView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.view_vip_product_1.getVisibility());
        assertEquals("365", ((TextView) page.view_vip_product_1.findViewById(R.id.textView)).getText().toString());

        page.findViewById(R.id.ll_open_vip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The purchase tap must not leave the second tip dialog showing.
        assertFalse(page.tipDialog2.isShowing());
        // Fetching user info afresh shows that the tap did not make the user VIP on the server:
        // ifVip stays 0 and VipGate still answers false.
        LoginHelper.fetchUserInfo(page, App.getInstance().getUser().getToken());
        ServerRule.idleUntilRequestsDone();
        assertEquals(0, App.getInstance().getUser().getIfVip());
        assertFalse(VipGate.checkVipOrOpen(page, false));
    }

    @Test
    public void onlyTheServerMakesAUserVip() {
        Activity screen = loggedInScreen();
        // The user is logged in but not yet VIP on the server, so the gate answers false.
        assertFalse(VipGate.checkVipOrOpen(screen, false));

        // Only the server's record changes here. The local user turns VIP once the next user-info
        // fetch applies the reply.
        rule.server.setVip(PHONE, true, "2026-01-01", "2199-01-01");
        LoginHelper.fetchUserInfo(screen, App.getInstance().getUser().getToken());
        ServerRule.idleUntil("the user to be VIP", () -> App.getInstance().getUser().isSelmeVik());
        assertTrue(VipGate.checkVipOrOpen(screen, true));
        // isYongJiuVip also holds for the far-off end date set above.
        assertTrue(App.getInstance().getUser().isYongJiuVip());
    }

    @Test
    public void notLoggedInTheVipPageAsksForLogin() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // With no user stored, the gate returns false and starts an activity. A CZVipOpenActivity
        // built from that intent shows the login tip and hides the product card.
        assertFalse(VipGate.checkVipOrOpen(screen, true));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertNotNull(intent);

        CZVipOpenActivity page = Robolectric.buildActivity(CZVipOpenActivity.class, intent).setup().get();
        assertEquals(page.getString(R.string.login_tip), page.tv_open_vip.getText().toString());
        assertEquals(View.GONE, page.view_vip_product_1.getVisibility());
    }
}
