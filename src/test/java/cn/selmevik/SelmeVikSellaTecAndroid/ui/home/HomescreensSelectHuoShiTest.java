/*
 * Robolectric tests of the hour-pillar picker. A single grid shows stems or branches, and the two
 * value labels show the current picks. Confirm is enabled only once both a stem and a branch are
 * picked. It then posts one JuGanZhiEvent carrying the page's tag, the stem and the branch. The
 * cell helper finds grid cells by their text after forcing a fresh layout, because the grid's
 * contents change after each pick.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import sellatec.pairs.JuGanZhiEvent;

@RunWith(RobolectricTestRunner.class)
public class HomescreensSelectHuoShiTest {
    @Rule
    public PostedEvents<JuGanZhiEvent> events = new PostedEvents<>(JuGanZhiEvent.class);
    private final List<JuGanZhiEvent> posted = events.list;

    private CZSelectHuoShiActivity open() {
        Activity panelHost = Robolectric.buildActivity(Activity.class).setup().get();
        CZSelectHuoShiActivity.start(panelHost, "HomeFragment_JUCONFIG");
        Intent intent = shadowOf(panelHost).getNextStartedActivity();
        // Building the page from the intent the start helper placed on the host, then idling, lets
        // any work posted during setup finish first.
        CZSelectHuoShiActivity act = Robolectric.buildActivity(CZSelectHuoShiActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return act;
    }

    /** The grid cell showing text (the grid lays out again after each pick). */
    private static TextView cell(CZSelectHuoShiActivity act, String text) {
        shadowOf(getMainLooper()).idle();
        RecyclerView grid = act.selectBaZiView.recyclerView;
        // Raw ints passed as measure specs carry no mode bits, so they are read as unspecified
        // mode with these sizes; laying out at 1080 by 600 is what creates the child cells.
        grid.measure(1080, 600);
        grid.layout(0, 0, 1080, 600);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView tv = grid.getChildAt(i).findViewById(R.id.tv_name);
            if (text.equals(tv.getText().toString())) return tv;
        }
        // Failing loudly here keeps a missing or renamed cell from passing silently.
        throw new AssertionError("no cell " + text);
    }

    /** Picking 甲 then 子 and confirming sends the hour pillar to the panel. */
    @Test
    public void pickedHourPillarGoesToThePanel() {
        CZSelectHuoShiActivity act = open();
        // Confirm starts disabled because neither a stem nor a branch is picked.
        assertFalse(act.findViewById(R.id.tvConfirm).isEnabled());
        cell(act, "甲").performClick();
        // After a yang stem, the yang branch cell is expected to be enabled.
        assertTrue(cell(act, "子").isEnabled());
        cell(act, "子").performClick();
        assertTrue(act.findViewById(R.id.tvConfirm).isEnabled());
        act.findViewById(R.id.tvConfirm).performClick();

        assertTrue(act.isFinishing());
        assertEquals(1, posted.size());
        assertEquals("HomeFragment_JUCONFIG", posted.get(0).getTag());
        assertEquals("甲", posted.get(0).getGan());
        assertEquals("子", posted.get(0).getZhi());
    }

    /** A yin stem cannot pair with a yang branch: the branch is cleared and confirm is off again. */
    @Test
    public void yinStemClearsYangBranch() {
        CZSelectHuoShiActivity act = open();
        cell(act, "甲").performClick();
        cell(act, "子").performClick();
        // Tapping the stem label switches the grid back to stems so another stem can be chosen.
        act.findViewById(R.id.tvShiGanValue).performClick();
        cell(act, "乙").performClick();

        assertEquals("乙", ((TextView) act.findViewById(R.id.tvShiGanValue)).getText().toString());
        // The branch label falling back to its hint string shows the earlier branch was cleared.
        assertEquals(act.getString(R.string.select_huoshi_zhi_hint), ((TextView) act.findViewById(R.id.tvShiZhiValue)).getText().toString());
        assertFalse(act.findViewById(R.id.tvConfirm).isEnabled());
        // 子 is disabled once a yin stem is chosen.
        assertFalse(cell(act, "子").isEnabled());
        // No event, because confirm was never tapped.
        assertTrue(posted.isEmpty());
    }
}
