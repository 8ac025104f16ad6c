/*
 * Checks that DatePicker's time text follows the wheels even when its shared formatter is set to
 * UTC.
 */
package picker;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PickerDateTimeTextTest {

    /** On a phone set to another zone than China's, the time text still reads what the wheels show. */
    @Test
    public void theTimeTextIsTheWheelsMomentInAnyZone() {
        TimeZone zone = DatePicker.dateFormat.getTimeZone();
        // dateFormat is static and shared, so the original zone is restored in finally. Without
        // that, later tests would format in UTC.
        DatePicker.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            DatePicker picker = new DatePicker(new LinearLayout(RuntimeEnvironment.getApplication()),
                    new boolean[]{true, true, true, true, true, false}, Gravity.CENTER, 16);
            // The month is passed zero-based: 4 here comes out as 05 in the text.
            picker.setDateTime(2001, 4, 20, 10, 30, 0);
            assertEquals("2001-05-20 10:30:00", picker.getTime());
        } finally {
            DatePicker.dateFormat.setTimeZone(zone);
        }
    }
}
