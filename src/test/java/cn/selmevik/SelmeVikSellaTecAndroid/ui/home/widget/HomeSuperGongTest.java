/*
 * Robolectric test of the chart data view. It builds a chart for one fixed moment and binds it to
 * the data view in a fixed-size frame. Tapping the fourth button opens the palace tab of the
 * more-data panel. The test taps the first grid cell with a real touch sequence. It then checks
 * that the panel's selected palace matches the chart data and that the super-palace view's centre
 * cell shows that palace's stem, star, door and god.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.sellatec.chart2.GongViewHolder;
import calendar.SellaTecChart;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZJiuGong;

/** Chart body: the palace tab of the more-data panel and a tap on a palace. */
@RunWith(RobolectricTestRunner.class)
public class HomeSuperGongTest {

    @Test
    public void tappedPalaceShowsItsStemStarDoorAndGodInTheSuperPalace() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MAY, 1, 10, 30, 0);
        CZJuShiConifgEntity config = CZJuShiConifgEntity.getDefaultConfig();
        // The same chart object is later used to find the expected palace, so expected and shown
        // values come from one source.
        CZJuDataEntity ju = SellaTecChart.buildChart(c.getTime(), config);

        CZJuShiDataShowView dataView = new CZJuShiDataShowView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(dataView, new FrameLayout.LayoutParams(1080, 2200));
        activity.setContentView(root);
        // The final false argument is passed as is; the fragment manager is the activity's, so the
        // panel can add fragments there.
        dataView.bindJuData(ju, config, activity.getSupportFragmentManager(), false);
        // The palace-info button opens the panel on the palace tab.
        dataView.btnFourth.performClick();
        // Idling for one second of clock time lets delayed work started by the click, such as the
        // panel opening, run before layout.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        root.measure(1080, 2200);
        root.layout(0, 0, 1080, 2200);
        // Measure and layout at the frame's size create the grid's view holders; the idle after
        // that lets posted work finish.
        shadowOf(Looper.getMainLooper()).idle();

        // Tap the top-left cell (UI position 0) of the nine-palace grid.
        GongViewHolder holder = (GongViewHolder) dataView.gongDatasView.gongRecyclerView.findViewHolderForAdapterPosition(0);
        // A real down and up pair goes through the view's touch handling, which performClick would
        // skip.
        tap(holder.gongView);
        shadowOf(Looper.getMainLooper()).idle();

        // jiuGongIndexUIList maps UI position 0 to a palace value, and that value indexes
        // gongDatas, giving the palace shown in the top-left cell.
        CZGongDataEntity gong = ju.gongDatas.get(CZJiuGong.jiuGongIndexUIList.get(0).value);
        assertEquals(gong.getGongIndex(), dataView.moreDataView.getSelectedGong());
        // The palace tab's first button is the super-palace view.
        app.timeline.GongFragment gongTab = dataView.moreDataView.gongPanel;
        gongTab.tabContainer.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CZGongDataView center = gongTab.gongView.gongBoard.centerGong;
        // The fields are joined with a bar so a failed assertion prints everything shown in one
        // message.
        String shown = center.tianPanGanView.getText() + "|" + center.diPanGanView.getText() + "|"
                + center.jiuXingView.getText() + "|" + center.baMenView.getText() + "|" + center.baShenView.getText();
        assertTrue(shown, shown.contains(gong.getTianPanGan().name));
        // Either the short or the full name is accepted for star, door and god, since the view may
        // show either.
        assertTrue(shown, shown.contains(gong.getJiuXing().simpleName) || shown.contains(gong.getJiuXing().getName()));
        assertTrue(shown, shown.contains(gong.getBaMen().simpleName) || shown.contains(gong.getBaMen().getName()));
        assertTrue(shown, shown.contains(gong.getBaShen().simpleName) || shown.contains(gong.getBaShen().getName()));
    }

    private static void tap(View v) {
        // Down at time t and up 50 ms later, both at local point 10,10 with no meta state, form
        // one short tap inside the cell.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
