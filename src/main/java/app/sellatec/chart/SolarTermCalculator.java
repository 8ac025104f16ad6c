package app.sellatec.chart;

import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Low-precision sun and moon positions, altitude and rise/set search. Angles in degrees go through
 * deg2rad, and times are Julian days or Julian centuries.
 */
public class SolarTermCalculator {

    public Double standardMeridian; // 标准时区中央经线
    /**
     * The chained assignment starts both fields at 120.0. They are separate fields, so changing
     * one later leaves the other unchanged.
     */
    public Double defaultLongitude = standardMeridian = 120.0d; // 未给出纬度时使用的默认值
    /**
     * Equals π/180.
     */
    private static double deg2rad = 0.0174532925199433d;

    public final Double sinDeg(Double x) {
        return Math.sin(x * deg2rad);
    }

    public final Double cosDeg(Double x) {
        return Math.cos(x * deg2rad);
    }

    /**
     * Returns x - floor(x), which always lies in [0, 1), so fraction(2.75) = 0.75 and
     * fraction(-0.25) = 0.75.
     */
    public final Double fraction(Double x) {
        Double y = x - Math.floor(x);
        return y < 0 ? y + 1d : y;
    }

    /**
     * Rounds toward zero and keeps the sign, so truncate(-2.7) = -2.0. Zero is returned directly
     * because 0/|0| would give NaN.
     */
    public final Double truncate(Double input) {
        return input == 0 ? 0D : input / Math.abs(input) * Math.floor(Math.abs(input));
    }

    /**
     * 计算月亮位置 ( This function returns (in an array) the right ascension (RA) in hours and
     * declination (DEC) in decimal degrees for the moon at julian-century (t) )
     */
    public final Double[] moonPosition(Double t) {
        Double jutian = 2 * Math.PI;
        Double sec = 206264.8062;
        Double coseps = 0.91748;
        Double sineps = 0.39778;

        // Each series gives revolutions per Julian century. fraction keeps whole turns out, and
        // multiplying by 2π gives radians. lp stays in revolutions.
        Double lp = fraction(0.606433 + 1336.855225 * t);
        Double mm = jutian * fraction(0.374897 + 1325.55241 * t);
        Double msun = jutian * fraction(0.993133 + 99.997361 * t);
        Double dd = jutian * fraction(0.827361 + 1236.853086 * t);
        Double ff = jutian * fraction(0.259086 + 1342.227825 * t);
        // The terms are in arcseconds. sec is arcseconds per radian, and 1296e3 = 360 × 3600
        // arcseconds per full circle.
        Double dlp = 22640 * Math.sin(mm) - 4586 * Math.sin(mm - 2 * dd)
                + 2370 * Math.sin(2 * dd) + 769 * Math.sin(2 * mm)
                - 668 * Math.sin(msun) - 412 * Math.sin(2 * ff)
                - 212 * Math.sin(2 * mm - 2 * dd) - 206 * Math.sin(mm + msun - 2 * dd)
                + 192 * Math.sin(mm + 2 * dd) - 165 * Math.sin(msun - 2 * dd)
                - 125 * Math.sin(dd) - 110 * Math.sin(mm + msun)
                + 148 * Math.sin(mm - msun) - 55 * Math.sin(2 * ff - 2 * dd);
        Double sl = ff + (dlp + 412 * Math.sin(2 * ff) + 541 * Math.sin(msun)) / sec;
        Double fd = ff - 2 * dd;
        Double slt = -526d * Math.sin(fd) + 44d * Math.sin(mm + fd) - 31d * Math.sin(fd - mm) -
                23d * Math.sin(msun + fd) + 11d * Math.sin(fd - msun) - 25 * Math.sin(ff - 2 * mm) +
                21 * Math.sin(ff - mm);

        Double lmoon = jutian * fraction(lp + dlp / 1296e3);
        Double b = (18520 * Math.sin(sl) + slt) / sec;
        Double co = Math.cos(b);

        // Ecliptic unit vector rotated to equatorial axes, using the cosine and sine of the
        // obliquity (about 23.44°).
        Double x = co * Math.cos(lmoon);
        Double y = co * Math.sin(lmoon);
        Double z = Math.sin(b);
        Double ll = coseps * y - sineps * z;
        Double mm2 = sineps * y + coseps * z;
        Double nn = Math.sqrt(1 - mm2 * mm2);

        Double dec = (360 / jutian) * Math.atan(mm2 / nn);
        // 2·atan(ll/(x+nn)) covers the whole circle. 48/2π = 24/π turns that doubled angle into
        // hours, and negatives are shifted into [0, 24).
        Double ra = (48 / jutian) * Math.atan(ll / (x + nn));
        ra = ra < 0 ? ra + 24 : ra;

        Double[] result = {ra, dec};
        return result;
    }

    /**
     * Solves a quadratic equation ( This function takes ym,y0, and yp and fits a quadratic
     * y=ax^2+bx+c to the three points, assuming x=-1,0,1, returns the value and x of the max/min,
     * and the number of roots and the values of the roots )
     */
    public final Double[] solveQuadratic(Double ym, Double y0, Double yp) {
        // ym, y0 and yp are the three values of a function at -1,0,1;
        Double a = 0.5 * (ym + yp) - y0;         // this is a
        // Parabola fitted through the samples at x = -1, 0, 1. If the three points are collinear,
        // a is 0 and xe becomes infinite or NaN without an exception.
        Double b = 0.5 * (yp - ym);              // this is b
        Double c = y0;                         // this is c

        Double xe = -b / (2 * a);               // this is the value of x of the extreme point
        Double ye = (a * xe + b) * xe + y0;     // this is the value of ax^2+bx+c at the extreme point value
        Double nx = 0.0; // number of roots within the interval
        Double x1 = 0D;      //如果有根，x1为左边的根，x2为右边的根
        Double x2 = 0D;

        // Real roots are counted only for a positive discriminant. A tangent root (dis == 0)
        // leaves nx at 0, and nx counts only roots within [-1, 1].
        Double dis = b * b - 4 * a * c;
        if (dis > 0) {
            Double dx = 0.5 * Math.sqrt(dis) / Math.abs(a);
            x1 = xe - dx;
            x2 = xe + dx;
            if (Math.abs(x1) <= 1) {
                nx += 1;
            }
            if (Math.abs(x2) <= 1) {
                nx += 1;
            }
            // When the left root lies before the window, x1 takes the right root. For roots -1.5
            // and 0.4, x1 becomes 0.4.
            if (x1 < -1) {
                x1 = x2;
            }
        }

        // The order is xe, ye, x1, x2, nx, with the root count carried as a Double.
        return new Double[]{xe, ye, x1, x2, nx};
    }

    /**
     * This function calculates the times for sunrise and sunset ( It returns the hours in a
     * two element list, the sunrise being the first element of the list. )
     *
     * @param code 1 selects the moon, otherwise the sun; also selects the horizon altitude
     */
    public final List<Double> riseSetTimes(Double jd, Double longitude, Double latitude, Integer code) {
        // Indexed by code, so code must be 1, 2 or 3. Slots hold the sine of the horizon altitude:
        // 0 for 1 and 2, and sin(-12°) ≈ -0.208 for 3.
        Double[] hours = new Double[4];
        Double jo = (double) Math.round(jd);
        Double lngHour = 1.0;
        longitude = lngHour * longitude;
        latitude = lngHour * latitude;
        // Shifts the start by longitude/360 of a day. For example, 120° east moves it 1/3 day
        // earlier.
        Double lo = jo - longitude / 360.0;
        hours[1] = sinDeg(0.0);
        hours[2] = sinDeg(0.0);
        hours[3] = sinDeg(-12.0);
        Double ym = altitude(lo + 0, longitude, latitude, code) - hours[code];
        int hc = 0;
        int rc = 0;
        int ss = 0;
        int sc = 0;
        int hh = 1;
        // Each pass fits a parabola over three hourly samples centred on hh, then steps two hours.
        // The loop stops when hh reaches 25 or both events are found.
        while (true) {
            Double y0 = altitude(lo + (hh + 0) / 24, longitude, latitude, code) - hours[code];
            Double yp = altitude(lo + (hh + 1) / 24, longitude, latitude, code) - hours[code];
            Double[] quadratic = solveQuadratic(ym, y0, yp);

            int nz = quadratic[4].intValue();
            switch (nz) {
                case 1:
                    // A single crossing that starts below the threshold is a rise, and one that
                    // starts above is a set.
                    if (ym < 0) {
                        hc = 1;
                        rc = 1;           // Set the rise flag
                    } else {
                        ss = 1;
                        sc = 1;           // Set the sett flag
                    }
                    break;
                case 2:
                    hc = 1;
                    rc = 1;
                    ss = 1;
                    sc = 1;
                    break;
            }

            hh += 2;
            if (hh == 25 || hc * ss == 1) {
                List<Double> result = new ArrayList<>();
                result.add(rc != 0 ? hh : 0.0);
                result.add(sc != 0 ? hh : 0.0);
                return result;
            }
            // Consecutive windows share an endpoint, so the last sample is reused instead of
            // recomputed.
            ym = yp;
        }
    }

    /**
     * Returns the sine of the altitude of the sun, or of the moon when code is 1, for the
     * Julian date jd at the given longitude and latitude in degrees.
     */
    public final Double altitude(Double jd, Double longitude, Double latitude, Integer code) {
        Double alt = 0D;
        Double lmst = 0D;
        Double[] sp = {0D, 0D};
        Double tu = jd - 2400001.0;
        // Julian centuries of 36525 days counted from tu = 51544.5.
        Double cent = (tu - 51544.5) / 36525;
        if (code == 1) {
            sp = moonPosition(cent);
        } else {
            sp = sunPosition(cent);
        }
        // For tu = 51550.25, nd = 51550 and st = 6 hours into the day.
        Double nd = truncate(tu);
        Double st = 24 * (tu - nd);
        tu = (nd - 51544.5) / 36525;
        // Sidereal time at the day boundary plus 1.0027379093 sidereal hours per solar hour.
        // Longitude/15 converts degrees to hours, and fraction wraps the result into [0, 24).
        lmst = 6.697374558 + (1.0027379093 * st) + (((8640184.812866 + (0.093104 - 6.2e-6 * tu) * tu) * tu) / 3600);
        lmst = 24 * fraction((lmst + longitude / 15) / 24D);
        // Hour angle is local sidereal time minus right ascension, scaled by 15 to degrees.
        lmst = lmst - sp[0];
        lmst = 15 * lmst;
        // sin(alt) = sinφ·sinδ + cosφ·cosδ·cosH. The sine is returned, not the angle.
        alt = (sinDeg(latitude) * sinDeg(sp[1])) + (cosDeg(latitude) * cosDeg(sp[1]) * cosDeg(lmst));
        return alt;
    }

    /**
     * calculate sun's position
     */
    public final Double[] sunPosition(Double t) {
        Double jutian = 2 * Math.PI;
        Double coseps = 0.91748;
        Double sineps = 0.39778;
        Double msun = jutian * fraction(0.993133 + 99.997361 * t);
        Double dlsun = 6893 * Math.sin(msun) + 72 * Math.sin(2 * msun);
        // Ecliptic longitude in revolutions. The linear term and dlsun are arcseconds, so they are
        // divided by 1296e3.
        Double sl1 = 0.7859453 + msun / jutian + (6191.2 * t + dlsun) / 1296e3;
        sl1 = jutian * fraction(sl1);
        Double sl = sl1;

        Double sm = Math.sin(sl);
        Double cml = Math.cos(sl);
        // The sun's ecliptic latitude is taken as zero, so only sin(sl) feeds y and z.
        Double y = coseps * sm;
        Double z = sineps * sm;
        Double rho = Math.sqrt(1 - z * z);
        Double tlon = 360 / jutian * Math.atan(z / rho);
        Double alon = 48 / jutian * Math.atan(y / (cml + rho));
        alon = alon < 0 ? alon + 24 : alon;
        Double[] result = {alon, tlon};
        return result;
    }

    /**
     * Returns null after printing the stack trace if anything throws, so callers must handle null.
     */
    public static Date getSolarTermDate(Date date, Double longtitude, Double latitude) {
        try {
            SolarTermCalculator sunCalculator = new SolarTermCalculator();
            Solar solar = new Solar(date);
            Double jd = solar.getJulianDay();
            Double jdStarTime = sunCalculator.localSolarTime(jd, longtitude, latitude);
            return Solar.fromJulianDay(jdStarTime).getCalendar().getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Code 2 selects the sun with a 0 threshold, and a null latitude is replaced by
     * defaultLongitude. The standard-meridian shift is 4 minutes per degree: at longitude 116,
     * (120 - 116) × 4 = 16 min ≈ 0.0111 day is subtracted.
     */
    public Double localSolarTime(Double jd, Double longitude, Double latitude) {
        List<Double> result = riseSetTimes(jd, longitude, null == latitude ? defaultLongitude : latitude, 2);

        // 按标准经线换算时间并加上日落时刻
        return (jd - (standardMeridian - longitude) * 4 / 60 / 24) + result.get(1);
    }
}
