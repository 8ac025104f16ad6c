/*
 * Opens Home, charts the present moment and taps the first cell of the nine-palace grid. The
 * detail dialog must be titled with that palace's later-heaven name, and its detailed segment must
 * list the stem pair, the star+door pair and the god+door pair. The dialog's round button starts
 * the all-readings screen, which is built from the started intent; its title list must include the
 * star+door pair. tapSegment is also used by HomeFindMomentTest to tap segments of the date bar.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.sellatec.chart2.GongViewHolder;
import app.sellatec.chart2.SellaTecGridAdapter;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZJiuGong;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiPanel;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.segmentcontrol.SegmentedView;

/** A tap on a palace of the Home chart opens its details, and from there all its readings. */
@RunWith(RobolectricTestRunner.class)
public class HomePalaceDetailTest {

    /**
     * Sends DOWN and UP straight to the control's onTouchEvent, 5 px below its top, at the middle
     * of slice index out of count equal slices. For width 400, index 1 of 2 gives x = loc[0] + 400
     * × 1.5 / 2 = loc[0] + 300.
     */
    static void tapSegment(SegmentedView seg, int index, int count) {
        int[] loc = new int[2];
        seg.getLocationOnScreen(loc);
        float x = loc[0] + seg.getWidth() * (index + 0.5f) / count;
        long t = SystemClock.uptimeMillis();
        seg.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, loc[1] + 5, 0));
        seg.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, loc[1] + 5, 0));
    }

    /**
     * Keeps the titles in adapter order, so a membership check can compare them with the pair
     * strings.
     */
    static List<String> titles(List<CZShowMoreDataEntity> list) {
        List<String> out = new ArrayList<>();
        for (CZShowMoreDataEntity e : list) out.add(e.title);
        return out;
    }

    @Test
    public void tapAPalaceReadsItsStemStarDoorAndGodThenAllItsReadings() throws Exception {
        HomeFragment home = HomeTabTest.open(null);
        home.widget.mRootView.findViewById(R.id.tv_confirm).performClick();
        CZJuShiPanel panel = HomeTabTest.awaitChart(home);
        RecyclerView grid = panel.mJuShiShowDataView.gongDatasView.gongRecyclerView;
        // The tap goes to the gongView inside the holder for adapter position 0. The DOWN and UP
        // at (5, 5), 50 ms apart, make a plain tap.
        View cell = ((GongViewHolder) grid.findViewHolderForAdapterPosition(0)).gongView;
        long t = SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // Adapter position 0 maps to a palace through jiuGongIndexUIList, so the expected palace
        // is looked up by that list's first value and not by gongDatas index 0.
        CZGongDataEntity gong = ((SellaTecGridAdapter) grid.getAdapter()).juData.gongDatas
                .get(CZJiuGong.jiuGongIndexUIList.get(0).value);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's title is the palace's later-heaven name.
        assertEquals(gong.getGongHouTianNameStr(), ((TextView) dialog.findViewById(R.id.tvHeadTitle)).getText().toString());
        // The detailed segment pairs the palace's stems, star, door and god.
        tapSegment(dialog.findViewById(R.id.cvPickerYangLi), 1, 2);
        RecyclerView rv = dialog.findViewById(R.id.rvDetail);
        List<String> shown = titles(((app.sellatec.chart2.ShowMoreContentAdapter) rv.getAdapter()).items);
        // Equal stems (伏吟 hours) have no stem-pair reading, only their pattern name.
        assertTrue(shown.toString(), gong.tianPanGan == gong.diPanGan || shown.contains(gong.getTianPanGanStr() + "+" + gong.getDiPanGanStr()));
        assertTrue(shown.toString(), shown.contains(gong.getJiuXingStr() + "+" + gong.getBaMenStr()));
        assertTrue(shown.toString(), shown.contains(gong.getBaShenStr() + "+" + gong.getBaMenStr()));

        // The dialog's round button starts the all-readings screen from Home's activity; it is
        // built from that intent here.
        dialog.findViewById(R.id.czRoundSmallBtnView).performClick();
        Intent next = shadowOf(home.requireActivity()).getNextStartedActivity();
        CZShowAllGongJieXiActivity all = Robolectric.buildActivity(CZShowAllGongJieXiActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView titleList = all.findViewById(R.id.recyclerViewTitle);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < titleList.getChildCount(); i++) {
            listed.add(((TextView) titleList.getChildAt(i).findViewById(R.id.tv_label)).getText().toString());
        }
        // The left-hand title list of that screen includes the same star+door reading.
        assertTrue(listed.toString(), listed.contains(gong.getJiuXingStr() + "+" + gong.getBaMenStr()));
    }
}
