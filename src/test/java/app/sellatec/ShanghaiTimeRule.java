package app.sellatec;

import org.junit.rules.ExternalResource;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Test helper: runs a test with China time (Asia/Shanghai) as the default time zone and puts the
 * previous one back afterwards. Use as {@code @Rule public ShanghaiTimeRule zone = new ShanghaiTimeRule();}.
 */
public class ShanghaiTimeRule extends ExternalResource {
    private TimeZone saved;

    @Override
    protected void before() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @Override
    protected void after() {
        TimeZone.setDefault(saved);
    }

    /** y-m-d h:min (month 1-12, seconds 0) in the default time zone. */
    public static Date at(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, min);
        return c.getTime();
    }
}
