/*
 * Drives a WheelView over a RangeWheelAdapter of the values 1 to 12 with hand-made touch events. A
 * tap one row below the centre must select the next item and report its index to the listener. The
 * adapter must also answer 0 for an index past its range.
 */
package app.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LibWheelPickTest {

    /** Tapping the row below the centre of a month wheel selects the next month's value. */
    @Test
    public void tappingNextRowPicksNextValue() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        RangeWheelAdapter adapter = new RangeWheelAdapter(1, 12, "月");
        wheel.setAdapter(adapter);
        wheel.setItemsVisibleCount(7);
        // Index 4 holds the fifth value, 5月, so the row below the centre is index 5, 6月.
        wheel.setCurrentItem(4);
        final int[] picked = {-1};
        wheel.setOnItemSelectedListener(index -> picked[0] = index);
        // An UNSPECIFIED spec lets the wheel choose its own size from the visible item count;
        // without measure and layout its height would be 0 and the tap position would mean
        // nothing.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        wheel.measure(unspecified, unspecified);
        wheel.layout(0, 0, wheel.getMeasuredWidth(), wheel.getMeasuredHeight());

        // With 7 visible rows each row is one seventh of the height, so centre plus one row lands
        // on the item after the current one.
        float row = wheel.getHeight() / 7f;
        float y = wheel.getHeight() / 2f + row;
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(5, picked[0]);
        assertEquals("6月", adapter.getItem(wheel.getCurrentItem()));
        // past the end the adapter gives 0, not a value outside the range
        assertEquals(0, adapter.getItem(12));
    }
}
