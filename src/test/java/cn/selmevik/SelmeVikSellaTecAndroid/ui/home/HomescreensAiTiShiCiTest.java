/*
 * Robolectric tests of the AI prompt page. Each test builds a chart for one fixed moment and opens
 * the page through its own start helper from a plain host activity. It then drives views by id.
 * One test checks the text the copy button puts on the clipboard. One checks that a user who is
 * not VIP is sent to the VIP page when tapping the hidden-stem option. One logs a VIP user in
 * against the fake server, picks a rule in the library page and feeds that page's result back. The
 * ju field is written by open() and read by the first test's assertions.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import account.LoginHelper;
import calendar.SellaTecChart;
import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiSetItemView;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.mine.CZVipOpenActivity;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class HomescreensAiTiShiCiTest {
    /**
     * JUnit rule giving each test the fake backend; the rule test uses its server field to log in
     * and flag a user as VIP.
     */
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * Set by open(), so assertions compare the prompt against the same chart object the page
     * received.
     */
    private CZJuDataEntity ju;

    /**
     * Robolectric records a started activity instead of creating it, so the intent built by the
     * start helper is taken from the host and used to build the page directly. The final idle runs
     * any work the page posted during setup before the test looks at its views.
     */
    private CZAiTiShiCiActivity open() {
        Calendar c = Calendar.getInstance();
        // Only year to second is set; milliseconds keep whatever getInstance returned. The
        // formatted time string passed below must match this moment, and the first test asserts it
        // appears in the prompt.
        c.set(2024, Calendar.MAY, 1, 10, 30, 0);
        CZJuShiConifgEntity config = CZJuShiConifgEntity.getDefaultConfig();
        ju = SellaTecChart.buildChart(c.getTime(), config);
        Activity panelHost = Robolectric.buildActivity(Activity.class).setup().get();
        // The string argument is the time label the prompt is expected to repeat verbatim; the
        // remaining arguments are passed as zero or null.
        CZAiTiShiCiActivity.start(panelHost, ju, config, "2024-05-01 10:30", 0, c.getTime(), 0, null);
        Intent intent = shadowOf(panelHost).getNextStartedActivity();
        CZAiTiShiCiActivity act = Robolectric.buildActivity(CZAiTiShiCiActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return act;
    }

    /** The prompt names the chart's pillars and the question, and the copy button puts it on the clipboard. */
    @Test
    public void promptIsBuiltFromTheChartAndCopied() {
        CZAiTiShiCiActivity act = open();
        ((EditText) act.findViewById(R.id.et_heshi)).setText("问财运");
        // The copy handler reads the question typed just above, so the text must be set before the
        // click.
        act.findViewById(R.id.tv_fuzhi).performClick();
        shadowOf(getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("2024-05-01 10:30"));
        // The day pillar is expected as day stem name plus day branch name followed by 日, taken
        // from the same chart.
        assertTrue(copied, copied.contains(ju.baZi.riGan.name + ju.baZi.riZhi.name + "日"));
        assertTrue(copied, copied.contains(ju.juStr + "局"));
        // endsWith, not contains: the question section must close the prompt.
        assertTrue(copied, copied.endsWith("所问之事：问财运"));
    }

    /** Hidden stems are for VIP users: a user who is not VIP gets the VIP page and the option stays off. */
    @Test
    public void hiddenStemsNeedVip() {
        CZAiTiShiCiActivity act = open();
        // Idling afterwards lets the VIP check's posted work run before the selection state and
        // started activity are read.
        act.findViewById(R.id.view_xuanpei_angan).performClick();
        shadowOf(getMainLooper()).idle();

        // The item staying unselected shows the click handler refused the option rather than
        // toggling it.
        assertFalse(((CZJuShiSetItemView) act.findViewById(R.id.view_xuanpei_angan)).isSelected());
        assertEquals(CZVipOpenActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    /** A VIP user picks a rule in the library; its text comes back into the page's rule field. */
    @Test
    public void ruleIsPickedFromTheLibrary() {
        // login returns the session token that fetchUserInfo uses below; setVip marks the same
        // account VIP on the fake server.
        String token = server.server.login("13800001234");
        server.server.setVip("13800001234", true, "2024-01-01 00:00:00", "2125-01-01 00:00:00");
        CZAiTiShiCiActivity act = open();
        LoginHelper.fetchUserInfo(act, token);
        // fetchUserInfo completes asynchronously, so the test polls until the app's cached user
        // reports VIP before tapping the library button.
        ServerRule.idleUntil("the user to be VIP", () -> App.getInstance().getUser() != null && App.getInstance().getUser().isSelmeVik());
        act.findViewById(R.id.tv_duanfaku).performClick();
        Intent pick = shadowOf(act).getNextStartedActivity();
        CZSelectDuanFaFromKuActivity library = Robolectric.buildActivity(CZSelectDuanFaFromKuActivity.class, pick).setup().get();
        assertEquals(View.GONE, library.vipCanUseView.getVisibility());
        RecyclerView parents = library.findViewById(R.id.recyclerViewParentCategory);
        // Without an explicit measure and layout the RecyclerView has no view holders; the 4000 px
        // height makes adapter position 12 get laid out so it can be found.
        parents.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        parents.layout(0, 0, 1000, 4000);
        parents.findViewHolderForAdapterPosition(12).itemView.performClick(); // 高级秘断
        View confirm = library.findViewById(R.id.id_toolbar_right);
        // The toolbar confirm button is expected to be visible once a rule has been picked.
        assertTrue(confirm.isShown());
        confirm.performClick();

        // The expected text is read from the library's selected sub-category, so the test does not
        // depend on the rule's wording.
        String rule = library.subAdapter.getSelectedSubCategory().getDisplayContent(library);
        assertTrue(library.isFinishing());
        // Robolectric does not deliver activity results by itself; this hands the library's result
        // code and intent to the page's result handler, which fills the rule field.
        shadowOf(act).receiveResult(pick, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());
        assertFalse(rule.isEmpty());
        assertEquals(rule, ((EditText) act.findViewById(R.id.et_duanfa)).getText().toString());
    }
}
