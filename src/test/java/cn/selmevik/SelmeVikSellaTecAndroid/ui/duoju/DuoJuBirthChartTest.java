/*
 * Robolectric tests for the DuoJu tab's birth-moment charts. `pickBirth` opens a pager page and
 * presses the panel's birth-time button. It posts the fixed moment `BIRTH` on `EventBus` under the
 * panel's tag, confirms the popup, then polls until the chart view is visible. Each test then
 * compares the panel's grids with values computed straight from the `com.nlf.calendar` library for
 * the same moment.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.nlf.calendar.EightChar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.eightchar.DaYun;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.selmevik.SelmeVikSellaTecAndroid.MainActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.LiuNianEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiPanel;
import sellatec.pairs.SolarLabel;
import sellatec.ui.DuoJuTabFragment;

@RunWith(RobolectricTestRunner.class)
public class DuoJuBirthChartTest {

    /**
     * 1990-05-20 08:00:00 solar. Its year pillar is 庚午, as the destiny test asserts.
     */
    static final Solar BIRTH = Solar.fromYmdHms(1990, 5, 20, 8, 0, 0);

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first `Button` whose text equals `text`, checking `v` itself
     * before its children. Returns null when no view in the tree matches.
     */
    static Button button(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    /**
     * Joins stem and branch names, such as 庚 and 午 into 庚午, so entries compare directly with the
     * library's ganzhi strings.
     */
    static String ganZhi(LiuNianEntity e) {
        return e.gan.name + e.zhi.name;
    }

    static String text(CZJuShiPanel panel, int id) {
        return ((TextView) panel.mRootView.findViewById(id)).getText().toString();
    }

    /** Opens the tab on a page, picks the birth moment (male) in the birth-time popup and waits for the chart. */
    static DuoJuTabFragment pickBirth(int page, String tag, CZJuShiPanel[] panel) throws Exception {
        // `visible()` attaches the window, which the `isShown()` check and the popup lookup
        // through the decor view need.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.selectTab(MainActivity.TAB_DUOJU);
        idle();
        DuoJuTabFragment tab = (DuoJuTabFragment) main.getTabFragment(MainActivity.TAB_DUOJU);
        ((ViewPager2) tab.getView().findViewById(R.id.fdj_view_pager)).setCurrentItem(page, false);
        idle();
        // `panel` is a one-slot out parameter: page 3 yields the destiny panel and every other
        // page yields the BaZi view.
        panel[0] = page == 3 ? tab.mingYunJuFragment.panel : tab.taoBaZiFragment.baZiView;
        Button choose = button(panel[0].mRootView, "选择生日时间");
        assertNotNull(choose);
        // The date selector, whose 起局 would build a chart without birth time and sex, does not cover it.
        assertFalse(panel[0].mDateSelectView.isShown());
        choose.performClick();
        idle();
        // The reverse-date screen hands its moment to the popup of the panel's tag.
        EventBus.getDefault().post(new SolarLabel(tag, BIRTH));
        idle();
        // The popup lives in the activity window, so its confirm button is found through the decor
        // view, not through the panel.
        View popup = main.getWindow().getDecorView().findViewById(R.id.btnSubmit);
        popup.performClick();
        // Waits up to about 5 s (500 rounds of 10 ms), sleeping and then draining the main looper.
        // This lets work finished off the main thread post the chart before the assertion.
        for (int i = 0; i < 500 && panel[0].mJuShiShowDataView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(View.VISIBLE, panel[0].mJuShiShowDataView.getVisibility());
        return tab;
    }

    /** Destiny chart: DaYun periods start at the birth hour pillar and step on; a tapped period's pillar becomes the chart's hour. */
    @Test
    public void destinyChartForABirthMoment() throws Exception {
        CZJuShiPanel[] panel = new CZJuShiPanel[1];
        DuoJuTabFragment tab = pickBirth(3, "DuoJuFragment_JUCONFIG_MingYunJu", panel);
        EightChar eightChar = BIRTH.getLunar().getEightChar();
        // Pillar 4 shows the hour pillar of the birth moment.
        assertEquals(eightChar.getTime(), text(panel[0], R.id.pillar_4_stem_text) + text(panel[0], R.id.pillar_4_branch_text));

        cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.widget.CZMingYunJuDaYunLiuNianView grids = tab.mingYunJuFragment.panel.dayunView;
        // The destiny chart lists 11 periods, and the first one is the birth hour pillar itself.
        assertEquals(11, grids.lstDatas.size());
        assertEquals(eightChar.getTime(), ganZhi(grids.lstDatas.get(0)));
        // The first years run from the birth year (庚午) to the year before the first BaZi DaYun.
        assertEquals(1990, grids.lstLiuNianDatas.get(0).year);
        assertEquals("庚午", ganZhi(grids.lstLiuNianDatas.get(0)));

        // Lays the period row out at 1100x400 px so its children exist and child 1 can be clicked.
        grids.rvDaYun.measure(View.MeasureSpec.makeMeasureSpec(1100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grids.rvDaYun.layout(0, 0, 1100, 400);
        grids.rvDaYun.getChildAt(1).performClick();
        idle();
        LiuNianEntity second = grids.lstDatas.get(1);
        // Tapping period 1 replaces the year list with 9 years starting at that period's year, and
        // writes the period's pillar into the hour pillar.
        assertEquals(9, grids.lstLiuNianDatas.size());
        assertEquals(second.year, grids.lstLiuNianDatas.get(0).year);
        assertEquals(ganZhi(second), text(panel[0], R.id.pillar_4_stem_text) + text(panel[0], R.id.pillar_4_branch_text));
    }

    /** BaZi chart: the DaYun and LiuNian lists are the birth moment's own (male, from the month pillar). */
    @Test
    public void baZiChartForABirthMoment() throws Exception {
        CZJuShiPanel[] panel = new CZJuShiPanel[1];
        DuoJuTabFragment tab = pickBirth(4, "DuoJuFragment_JUCONFIG_TaoBaZi", panel);
        // Arguments (1, 2) are the male sex and a calculation option of the library. The view's
        // lists must match this library result entry by entry.
        DaYun[] expected = BIRTH.getLunar().getEightChar().getYun(1, 2).getDaYun();

        cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.widget.CZTaoBaZiJuDaYunLiuNianView grids = tab.taoBaZiFragment.baZiView.daYunView;
        assertEquals(expected.length, grids.daYunList.size());
        assertEquals(expected[1].getGanZhi(), ganZhi(grids.daYunList.get(1)));
        assertEquals(expected[1].getStartYear(), grids.daYunList.get(1).year);
        assertEquals(expected[0].getLiuNian()[0].getGanZhi(), ganZhi(grids.liuNianList.get(0)));
        // The BaZi view reports save type 1 after a birth chart is built.
        assertEquals(1, tab.taoBaZiFragment.baZiView.getSaveType().intValue());
    }
}
