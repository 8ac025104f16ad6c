/*
 * Robolectric tests of the city picker. The page is opened with an intent carrying a tag. Rows in
 * its province and city lists are tapped by child index. Confirming is expected to post one
 * LabelEntry on EventBus whose title is that tag. The entry holds the chosen district with its
 * longitude, or is null when the top row of the province list is picked. The PostedEvents rule
 * collects the posted entries.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.text2.AppContextHolder;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import sellatec.pairs.LabelEntry;

@RunWith(RobolectricTestRunner.class)
public class HomescreensSelectCityTest {
    @Rule
    public PostedEvents<LabelEntry> events = new PostedEvents<>(LabelEntry.class);
    private final List<LabelEntry> posted = events.list;

    @Before
    public void setUp() {
        // The holder is set up before the page is built, so code that reads it during setup has an
        // application context.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    private CZSelectCityActivity open() {
        // Built by hand with the tag extra instead of a start helper; the tag is expected back as
        // the posted event's title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CZSelectCityActivity.class);
        intent.putExtra("tag", "HomeFragment_JUCONFIG");
        return Robolectric.buildActivity(CZSelectCityActivity.class, intent).setup().get();
    }

    /**
     * getChildAt uses the index among laid-out children, which equals the adapter position only
     * while the list is not scrolled. Idling first lets the list finish any pending layout; idling
     * after lets the tap's effects run.
     */
    private void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picking province, city and district and confirming posts that district with its longitude. */
    @Test
    public void pickDistrictPostsIt() {
        CZSelectCityActivity act = open();
        tap(act.recyclerViewPro, 2); // 广东省
        tap(act.recyclerViewCity, 1); // 深圳市
        // Only province and city were tapped, so the district in the label must have been
        // preselected by the page.
        assertTrue(act.tv_select_city.getText().toString().contains("广东省 深圳市 福田区"));
        act.findViewById(R.id.id_toolbar_right).performClick();

        assertEquals(1, posted.size());
        assertEquals("HomeFragment_JUCONFIG", posted.get(0).getTitle());
        assertEquals("福田区", posted.get(0).getEntry().getName());
        // Longitude is compared with a 1e-6 tolerance because it is a double.
        assertEquals(114.05, posted.get(0).getEntry().getJ(), 1e-6);
        assertTrue(act.isFinishing());
    }

    /** "全部" at the top clears a city picked before: the event carries no city. */
    @Test
    public void allClearsTheCity() {
        CZSelectCityActivity act = open();
        // Position 0 is the top row of the province list; no city is chosen after it.
        tap(act.recyclerViewPro, 0);
        act.findViewById(R.id.id_toolbar_right).performClick();
        assertEquals(1, posted.size());
        // A null entry is how the event says no city.
        assertNull(posted.get(0).getEntry());
    }
}
