/*
 * Covers the Mine tab's account line: loading the logged-in user's info, logging out, closing the
 * account after a forced wait, and keeping the cached user when the server is down. The static
 * helpers openMineTab and click are also used by other test classes, so changing them affects
 * those tests too. A test logs in by asking the server for a token and storing a CZUser on App
 * before the tab opens. That way the tab's first request already carries the token.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.MainActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZUser;
import server.ServerRule;

/** The account line of the Mine tab: user info, log out, close account, a server that does not answer. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountTest {
    /**
     * The masked account text asserted below keeps the first three and last four of these digits
     * and puts four stars in place of the middle four.
     */
    static final String PHONE = "13700002222";

    @Rule
    public ServerRule rule = new ServerRule();

    /** Starts the app's main screen, selects the Mine tab (tab 4) as the user does and waits for what they load. */
    public static MineFragment openMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the bottom bar's child at TAB_MINE, instead of switching tabs in code, runs the
        // same click handling a user triggers.
        main.bottomBar.getChildAt(MainActivity.TAB_MINE).performClick();
        // Waits for every request the tab fires on opening, so the returned fragment already
        // reflects the server's answers.
        ServerRule.idleUntilRequestsDone();
        return (MineFragment) main.getTabFragment(MainActivity.TAB_MINE);
    }

    /** A click on a ButterKnife-bound view, then the main looper runs (debouncer reset). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void logIn() {
        // The token is issued by the server for this phone, so the user-info requests the tab
        // sends later are accepted.
        CZUser user = new CZUser();
        user.setPhone(PHONE);
        user.setToken(rule.server.login(PHONE));
        App.getInstance().setUser(user);
    }

    /** Opens the account sheet from the account line and taps its item at index. */
    private static void accountSheetItem(MineFragment mine, int index) {
        click(mine.tvAccount);
        // The sheet is taken as the latest popup window. Its rows sit in a container found by a
        // raw id value.
        View rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(2131296613);
        // Only even-numbered children are taken as rows, so item index n maps to child 2n. For
        // example, index 1 picks child 2.
        click(((ViewGroup) rows).getChildAt(index * 2));
    }

    private static String loggedOutText(MineFragment mine) {
        // In the logged-out state the account line is the greeting followed by the login prompt,
        // with no phone number.
        return mine.getString(R.string.label_hello) + mine.getString(R.string.label_toddlerness_login);
    }

    @Test
    public void loggedInUserInfoLoadsFromTheServer() {
        logIn();
        rule.server.setVip(PHONE, true, "2026-01-01", "2199-01-01");
        MineFragment mine = openMineTab();
        // The VIP button switches to the manage label only after the user-info reply marks the
        // user as VIP.
        ServerRule.idleUntil("the VIP user info", () -> mine.getString(R.string.vip_manage).equals(mine.tvOpenVip.getText().toString()));

        assertEquals(mine.getString(R.string.vip_manage), mine.tvOpenVip.getText().toString());
        assertEquals(mine.getString(R.string.label_hello) + "137****2222", mine.tvAccount.getText().toString());
        assertTrue(App.getInstance().getUser().isSelmeVik());
    }

    @Test
    public void logOutReturnsToTheLoggedOutState() {
        logIn();
        MineFragment mine = openMineTab();
        accountSheetItem(mine, 1);
        // Confirms logging out in the dialog the sheet item opens. Its button is found by a raw id
        // value.
        click(ShadowDialog.getLatestDialog().findViewById(0x7f0900ad));

        assertNull(App.getInstance().getUser());
        // Logging out restarts MainActivity. A fresh Mine tab is then opened to check that the
        // account line has gone back to the logged-out text.
        Intent restart = shadowOf(mine.requireActivity()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MineFragment again = openMineTab();
        assertEquals(loggedOutText(again), again.tvAccount.getText().toString());
    }

    @Test
    public void closingTheAccountWaitsTenSecondsThenLogsOut() {
        logIn();
        MineFragment mine = openMineTab();
        accountSheetItem(mine, 0);
        Intent intent = shadowOf(mine.requireActivity()).getNextStartedActivity();
        // The close-account screen is built from the intent the sheet item started, and its
        // confirm button starts out disabled.
        CZCloseAccountTipsActivity tips = Robolectric.buildActivity(CZCloseAccountTipsActivity.class, intent).setup().get();
        assertFalse(tips.confirmButton.isEnabled());

        // Eleven seconds of main-looper time is one more than the ten in the test's name, so the
        // callback that enables the button has surely run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(tips.confirmButton.isEnabled());
        tips.confirmButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm dialog is clicked through the same raw button id as the log-out dialog.
        dialog.findViewById(0x7f0900ad).performClick();

        assertNull(App.getInstance().getUser());
        Intent main = shadowOf(tips).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    /** The text of the last toast (ToastUtils shows its own view). */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null while no toast has been shown. Otherwise the text is read from the toast's
        // own view, because ToastUtils supplies that view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aStoppedServerShowsTheNetworkErrorAndKeepsTheCachedUser() {
        logIn();
        // Stopping the server before the tab opens makes the tab's user-info request fail.
        rule.server.stop();
        MineFragment mine = openMineTab();
        String error = mine.getString(R.string.string_network_error);
        ServerRule.idleUntil("the network error toast", () -> error.equals(lastToast()));

        assertEquals(error, lastToast());
        // After the failure the account line still shows the masked phone of the stored user, and
        // App keeps that user unchanged.
        assertEquals(mine.getString(R.string.label_hello) + "137****2222", mine.tvAccount.getText().toString());
        assertEquals(PHONE, App.getInstance().getUser().getPhone());
    }
}
