/*
 * Checks that SolarTermCalculator.getSolarTermDate moves a China-time moment to local time by
 * longitude, at four minutes per degree west of 120°E.
 */
package app.sellatec.chart;

import static app.sellatec.ShanghaiTimeRule.at;
import static org.junit.Assert.assertEquals;

import app.sellatec.ShanghaiTimeRule;

import org.junit.Rule;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CoreSolarTermCalculatorTest {
    @Rule
    public ShanghaiTimeRule zone = new ShanghaiTimeRule();

    @Test
    public void localTimeShiftsFourMinutesPerDegreeFrom120East() {
        Date t = at(2026, 12, 16, 10, 30);
        SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss");
        // Beijing 116.4°E: (120 - 116.4) × 4 min = 14.4 min earlier
        assertEquals("10:15:36", f.format(SolarTermCalculator.getSolarTermDate(t, 116.4, 39.9)));
        // Urumqi 87.6°E: 129.6 min earlier
        assertEquals("08:20:24", f.format(SolarTermCalculator.getSolarTermDate(t, 87.6, 43.8)));
    }
}
