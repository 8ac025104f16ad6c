package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZDiZhi;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZTianGan;

@RunWith(RobolectricTestRunner.class)
public class DuoJuShanXiangTest {

    /** Turns a wheel to an item and lets it settle, as a tap on the centre row does. */
    static void turn(WheelView wheel, int item) {
        wheel.setCurrentItem(item);
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    static void pickYear(CZShanXiangSellaTecActivity a, int year) {
        a.llPickYear.performClick();
        ViewGroup wheels = a.getWindow().getDecorView().findViewById(R.id.llDatePicker);
        turn((WheelView) wheels.getChildAt(0), year - 1900);
        turn((WheelView) wheels.getChildAt(1), 5); // June: the year pillar is the picked year's whatever today's date is
        a.getWindow().getDecorView().findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the popup's exit animation ends and it leaves the window
    }

    /** A mountain direction and a year give the chart: year pillar, hour branch from the mountain, the collapsed title. */
    @Test
    public void shanXiangChartForAMountainAndYear() {
        CZShanXiangSellaTecActivity a = DuoJuDateChartsTest.openFromMore(R.id.tv_shanxiang);
        a.llPickShanXiang.performClick();
        a.shanXiangPicker.wheels[0].setCurrentItem(3);
        a.shanXiangPicker.wheels[1].setCurrentItem(1);
        ((ViewGroup) a.shanXiangPicker.titleView.getParent()).getChildAt(2).performClick();
        assertEquals(a.shanXiangEntityGroups.get(3).get(1), a.selectedShanXiang);

        pickYear(a, 2020);
        assertEquals("2020年(庚子)", a.tvYearValue.getText().toString());

        a.btnStart.performClick();
        assertEquals(View.VISIBLE, a.llResult.getVisibility());
        String line1 = a.tvResultLine1.getText().toString();
        String hourBranch = CZDiZhi.getTypeByValue(a.selectedShanXiang.selectXiangShanShangShanDiZhi).name;
        assertTrue(line1, line1.startsWith("2020年  干支:庚子-"));
        assertTrue(line1, line1.contains(hourBranch + "  旬首:"));
        assertEquals("庚子年 " + a.selectedShanXiang.show, a.tvInputTitle.getText().toString());

        // another year, calculated again: the base point (太极点) follows the new year's pillar
        a.llInputHeader.performClick();
        pickYear(a, 2021);
        a.btnStart.performClick();
        assertTrue(a.tvResultLine1.getText().toString().startsWith("2021年  干支:辛丑-"));
        assertEquals(CZTianGan.TIAN_GAN_XIN, a.taiJiDian.getTianGan());
    }
}
