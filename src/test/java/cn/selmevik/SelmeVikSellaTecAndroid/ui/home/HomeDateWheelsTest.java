package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiPanel;

/** The Home tab's date wheels: what they centre is what the date bar says and what gets charted. */
// Native graphics: text is measured as on a device, so the wheels are sized as the user sees them.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeDateWheelsTest {

    static int centre(View root, int column) {
        WheelView wheel = (WheelView) ((LinearLayout) root.findViewById(R.id.date_picker_wheel)).getChildAt(column);
        return Integer.parseInt(String.valueOf(wheel.getAdapter().getItem(wheel.getCurrentItem())));
    }

    /** The date bar reads the year, month, day, hour and minute the wheels centre. */
    static void assertBarShowsWheels(View root) {
        String bar = ((TextView) root.findViewById(R.id.tv_selected_date)).getText().toString();
        String wheels = centre(root, 0) + "年" + centre(root, 1) + "月" + centre(root, 2) + "日";
        assertTrue(bar, bar.startsWith(wheels));
        assertTrue(bar, bar.endsWith(String.format("%02d:%02d", centre(root, 3), centre(root, 4))));
    }

    /** A quick swipe by dy pixels over the middle of the wheel in the given column. */
    static void fling(View root, int column, float dy) {
        View wheel = ((LinearLayout) root.findViewById(R.id.date_picker_wheel)).getChildAt(column);
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDateFlungOnTheWheelsGivesItsChart() throws Exception {
        HomeFragment home = HomeTabTest.open(null);
        View root = home.widget.mRootView;
        int year = centre(root, 0), day = centre(root, 2);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), year);
        assertBarShowsWheels(root);

        fling(root, 0, -120); // finger up: later years
        fling(root, 2, 80);   // finger down: earlier days
        assertNotEquals(year, centre(root, 0));
        assertNotEquals(day, centre(root, 2));
        assertBarShowsWheels(root);

        root.findViewById(R.id.tv_confirm).performClick();
        CZJuShiPanel panel = HomeTabTest.awaitChart(home);
        Calendar picked = Calendar.getInstance();
        picked.setTime(panel.getSelectedDate());
        assertEquals(centre(root, 0), picked.get(Calendar.YEAR));
        assertEquals(centre(root, 1), picked.get(Calendar.MONTH) + 1);
        assertEquals(centre(root, 2), picked.get(Calendar.DAY_OF_MONTH));
        assertEquals(centre(root, 3), picked.get(Calendar.HOUR_OF_DAY));
        assertEquals(centre(root, 4), picked.get(Calendar.MINUTE));
        HomeTabTest.assertShowsChartOf(panel, panel.getSelectedDate());
    }
}
