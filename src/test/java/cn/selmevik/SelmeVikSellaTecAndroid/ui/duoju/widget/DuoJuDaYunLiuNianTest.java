/*
 * Builds a man's BaZi luck chart with the lunar calendar library, turns each DaYun period and its
 * LiuNian years into LiuNianEntity rows, and feeds them to the DaYun/LiuNian view hosted in a bare
 * Robolectric activity. The view is then driven by clicks. The DaYun click callback swaps in that
 * period's year list and redraws it, and the title is checked after each step. Both lists must be
 * set before refreshDaYun and refreshLiuNian run, and the main looper is idled so the rows exist
 * before they are clicked.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZDiZhi;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZTianGan;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.LiuNianEntity;

import com.nlf.calendar.Solar;
import com.nlf.calendar.eightchar.DaYun;
import com.nlf.calendar.eightchar.LiuNian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DuoJuDaYunLiuNianTest {

    /**
     * Splits a ganZhi into its stem (the first character) and its branch (the rest), and looks
     * each one up by name; "甲子" gives stem 甲 and branch 子.
     */
    static LiuNianEntity entity(int year, int age, String ganZhi) {
        LiuNianEntity e = new LiuNianEntity();
        e.year = year;
        e.age = age;
        e.gan = CZTianGan.getTypeByName(ganZhi.substring(0, 1));
        e.zhi = CZDiZhi.getTypeByName(ganZhi.substring(1));
        return e;
    }

    /** BaZi chart grids for a man born 1990-05-20 08:00: tapping a DaYun shows its LiuNian years, tapping a year names both; no VIP shows the members' overlay. */
    @Test
    public void tappingDaYunThenYearUpdatesTitleAndYears() {
        // A fixed 1080×1920 layout gives both grids room to lay out their rows, so getChildAt
        // finds them.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CZTaoBaZiJuDaYunLiuNianView view = new CZTaoBaZiJuDaYunLiuNianView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(1080, 1920));

        List<LiuNianEntity> daYuns = new ArrayList<>();
        List<List<LiuNianEntity>> liuNians = new ArrayList<>();
        // Gender 1 gives a man's luck order, matching the birth described in the test's heading.
        for (DaYun d : Solar.fromYmdHms(1990, 5, 20, 8, 0, 0).getLunar().getEightChar().getYun(1, 2).getDaYun()) {
            // Only periods with both a stem and a branch are kept, so index i of daYuns and index
            // i of liuNians always describe the same period.
            if (d.getGanZhi().length() < 2) continue;
            daYuns.add(entity(d.getStartYear(), d.getStartAge(), d.getGanZhi()));
            List<LiuNianEntity> years = new ArrayList<>();
            for (LiuNian l : d.getLiuNian()) years.add(entity(l.getYear(), l.getAge(), l.getGanZhi()));
            liuNians.add(years);
        }
        view.setArrDayuns(daYuns);
        // The years of period 0 are shown first, which keeps the year grid in step with the first
        // DaYun row.
        view.setArrLiuNians(liuNians.get(0));
        // The position passed to the callback indexes liuNians directly; this works because both
        // lists were filled in the same loop.
        view.setOnClickDaYunItemInterface((data, position) -> {
            view.setArrLiuNians(liuNians.get(position));
            view.refreshLiuNian();
        });
        view.refreshDaYun();
        view.refreshLiuNian();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("大运（运前大运）", view.titleView.getText().toString());
        // Without VIP the members' overlay stays visible over the grids.
        assertEquals(View.VISIBLE, view.vipView.getVisibility());

        // Clicking the second DaYun row should rename the title after that period and load its
        // years, starting with the period's first year.
        view.rvDaYun.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LiuNianEntity second = daYuns.get(1);
        assertEquals("大运（" + second.gan.name + second.zhi.name + "大运）", view.titleView.getText().toString());
        assertEquals(liuNians.get(1).get(0).year, view.liuNianList.get(0).year);

        // A year tap appends that year's ganZhi to the period's name in the title.
        view.rvLiuNian.getChildAt(0).performClick();
        LiuNianEntity year = liuNians.get(1).get(0);
        assertEquals("大运（" + second.gan.name + second.zhi.name + "大运 " + year.gan.name + year.zhi.name + "年）",
                view.titleView.getText().toString());
    }
}
