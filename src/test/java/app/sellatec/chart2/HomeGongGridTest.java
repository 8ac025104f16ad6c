/*
 * Renders the chart for 2024-05-01 10:30 through SellaTecGridAdapter in a three-column
 * RecyclerView inside a Robolectric activity. It then compares each cell's earth-stem and door
 * views with the computed palace. Cells map to palaces through jiuGongIndexUIList, as in the
 * widget. The centre palace and palaces without an earth stem are skipped.
 */
package app.sellatec.chart2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import calendar.SellaTecChart;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZJiuGong;

/** The home chart's nine palaces show the chart computed for the moment. */
@RunWith(RobolectricTestRunner.class)
public class HomeGongGridTest {

    @Test
    public void palacesShowTheComputedStemsOfTheMoment() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar c = Calendar.getInstance();
        // There is no zone rule here and MILLISECOND is not cleared, so the instant depends on the
        // machine. The assertions compare against this same ju, so they hold either way.
        c.set(2024, Calendar.MAY, 1, 10, 30, 0);
        CZJuShiConifgEntity config = CZJuShiConifgEntity.getDefaultConfig();
        CZJuDataEntity ju = SellaTecChart.buildChart(c.getTime(), config);

        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        SellaTecGridAdapter adapter = new SellaTecGridAdapter(activity);
        grid.setAdapter(adapter);
        // The data is handed over after the adapter is attached; the layout pass below is what
        // creates and binds the holders.
        adapter.setData(ju, config);
        FrameLayout root = new FrameLayout(activity);
        // A fixed 1080×1500 size, with explicit measure and layout, gives the grid room for all
        // nine holders. Without layout, findViewHolderForAdapterPosition would return null.
        root.addView(grid, new FrameLayout.LayoutParams(1080, 1500));
        activity.setContentView(root);
        grid.measure(1080, 1500);
        grid.layout(0, 0, 1080, 1500);
        // Idling the main looper runs work posted during layout before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(9, grid.getChildCount());
        for (int pos = 0; pos < 9; pos++) {
            CZGongDataEntity gong = ju.gongDatas.get(CZJiuGong.jiuGongIndexUIList.get(pos).value);
            GongViewHolder holder = (GongViewHolder) grid.findViewHolderForAdapterPosition(pos);
            // Continuing past the centre and stemless palaces means those cells are never checked.
            if (gong.getGongType() == CZJiuGong.JIU_GONG_ZHONG || gong.getDiPanGan() == null) continue;
            // Classic (non-YinPan) charts put the earth stem where YinPan puts the door, and back.
            String shown = holder.gongView.diPanGanView.getText() + "|" + holder.gongView.baMenView.getText();
            // The two texts are joined because the earth stem may appear in either view, depending
            // on the chart style.
            assertTrue(shown, shown.contains(gong.getDiPanGan().name));
            // A door may be shown by its short or its full name; a palace with no door passes.
            assertTrue(shown, gong.getBaMen() == null || shown.contains(gong.getBaMen().simpleName) || shown.contains(gong.getBaMen().getName()));
        }
    }
}
