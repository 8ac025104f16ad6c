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

    /** A mountain direction and a year give the chart: year pillar, hour branch from the mountain, the collapsed title. */
    @Test
    public void shanXiangChartForAMountainAndYear() {
        CZShanXiangSellaTecActivity a = DuoJuDateChartsTest.openFromMore(R.id.tv_shanxiang);
        a.llPickShanXiang.performClick();
        a.shanXiangPicker.wheels[0].setCurrentItem(3);
        a.shanXiangPicker.wheels[1].setCurrentItem(1);
        ((ViewGroup) a.shanXiangPicker.titleView.getParent()).getChildAt(2).performClick();
        assertEquals(a.shanXiangEntityGroups.get(3).get(1), a.selectedShanXiang);

        a.llPickYear.performClick();
        ViewGroup wheels = a.getWindow().getDecorView().findViewById(R.id.llDatePicker);
        turn((WheelView) wheels.getChildAt(0), 2020 - 1900);
        turn((WheelView) wheels.getChildAt(1), 5); // June: the year pillar is 2020's whatever today's date is
        a.getWindow().getDecorView().findViewById(R.id.btnConfirm).performClick();
        assertEquals("2020年(庚子)", a.tvYearValue.getText().toString());

        a.btnStart.performClick();
        assertEquals(View.VISIBLE, a.llResult.getVisibility());
        String line1 = a.tvResultLine1.getText().toString();
        String hourBranch = CZDiZhi.getTypeByValue(a.selectedShanXiang.selectXiangShanShangShanDiZhi).name;
        assertTrue(line1, line1.startsWith("2020年  干支:庚子-"));
        assertTrue(line1, line1.contains(hourBranch + "  旬首:"));
        assertEquals("庚子年 " + a.selectedShanXiang.show, a.tvInputTitle.getText().toString());
    }
}
