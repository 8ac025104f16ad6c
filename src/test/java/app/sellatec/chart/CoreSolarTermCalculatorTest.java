package app.sellatec.chart;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class CoreSolarTermCalculatorTest {
    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void localTimeShiftsFourMinutesPerDegreeFrom120East() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, 11, 16, 10, 30);
        SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss");
        // Beijing 116.4°E: (120 - 116.4) × 4 min = 14.4 min earlier
        assertEquals("10:15:36", f.format(SolarTermCalculator.getSolarTermDate(c.getTime(), 116.4, 39.9)));
        // Urumqi 87.6°E: 129.6 min earlier
        assertEquals("08:20:24", f.format(SolarTermCalculator.getSolarTermDate(c.getTime(), 87.6, 43.8)));
    }
}
