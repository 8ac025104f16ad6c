/*
 * Robolectric test of the timeline strip adapter in its yearly mode. It builds a two-year timeline
 * and binds the adapter to a horizontal RecyclerView in a plain activity. After forcing layout, it
 * checks that the second cell shows stem plus branch and that tapping it passes that year's entry
 * object to the click listener.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import sellatec.timing.LiuTimeline;

@RunWith(RobolectricTestRunner.class)
public class HomescreensShiJianLiuTest {

    /** The year strip shows each year's gan-zhi and hands the tapped year to its listener. */
    @Test
    public void yearStripShowsYearsAndReportsTheTappedOne() {
        LiuTimeline data = new LiuTimeline();
        LiuTimeline.YearEntry y2024 = new LiuTimeline.YearEntry();
        y2024.setLiuNian("2024");
        y2024.setTianGan("甲");
        y2024.setDiZhi("辰");
        LiuTimeline.YearEntry y2025 = new LiuTimeline.YearEntry();
        y2025.setLiuNian("2025");
        y2025.setTianGan("乙");
        y2025.setDiZhi("巳");
        // The list is wrapped in a new ArrayList so the timeline holds a list that can grow or
        // shrink.
        data.setArrLiuNians(new ArrayList<>(Arrays.asList(y2024, y2025)));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // LIUNIAN selects the yearly mode, which reads the year entries set above.
        CZShiJianLiuAdapter adapter = new CZShiJianLiuAdapter(activity, CZShiJianLiuAdapter.CZShiJianLiuType.LIUNIAN, data);
        List<Object> tapped = new ArrayList<>();
        // The listener appends each tapped item, so tapped.get(0) is the first tap.
        adapter.setItemClickListener(tapped::add);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // A width of 1080 fits both cells, so both children exist after layout.
        list.measure(1080, 300);
        list.layout(0, 0, 1080, 300);

        assertEquals(2, list.getChildCount());
        TextView gz = list.getChildAt(1).findViewById(R.id.tv_gz);
        // The cell text is the stem followed by the branch, here 乙 and 巳.
        assertEquals("乙巳", gz.getText().toString());
        list.getChildAt(1).performClick();
        // assertSame checks that the adapter passes the original entry, not a copy.
        assertSame(y2025, tapped.get(0));
    }
}
