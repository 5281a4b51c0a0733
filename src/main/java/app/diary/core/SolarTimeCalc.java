/*
 * Estimates sunrise and sunset clock times for a date and position using low-precision solar
 * formulas. The date becomes a day count since 2000, then Julian centuries at a time of day given
 * in degrees. Mean longitude, mean anomaly, ecliptic longitude, obliquity and declination follow
 * from that. Each format method starts from 180 degrees, refines the estimate recursively, then
 * converts degrees to hours and adds a fixed 8-hour offset.
 */
package app.diary.core;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SolarTimeCalc {
    public static int[] DAYS_IN_MONTH = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    public static int[] DAYS_IN_MONTH_LEAP = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    /**
     * Returns l - 180 minus the 1.915 and 0.02 terms, plus the 2c and 4c terms. Because it starts
     * with l - 180, a refinement step that subtracts it from l is left with 180 minus the
     * corrections.
     */
    public static double sunTrueLongitude(double l, double g, double c) {
        return (((l - 180.0d) - (Math.sin((3.141592653589793d * g) / 180.0d) * 1.915d)) - (Math.sin(((2.0d * g) * 3.141592653589793d) / 180.0d) * 0.02d)) + (Math.sin(((2.0d * c) * 3.141592653589793d) / 180.0d) * 2.466d) + (Math.sin(((4.0d * c) * 3.141592653589793d) / 180.0d) * (-0.053d));
    }

    /**
     * Grows linearly in Julian centuries with no reduction to 0-360. At tb = 0 it gives 357.528,
     * and meanLongitude gives 280.46.
     */
    public static double meanAnomaly(double tb) {
        return (35999.05d * tb) + 357.528d;
    }

    public static double meanLongitude(double tb) {
        return (36000.77d * tb) + 280.46d;
    }

    /**
     * Counts days from the start of 2000: the full years 2000 to n-1, then the months before k,
     * then day. For 2001-03-01 that is 366 + 31 + 28 + 1 = 426. Years before 2000 add nothing, and
     * k above 13 runs past the month table.
     */
    public static int dayOfYear(int n, int k, int day) {
        int dayOfYear = 0;
        for (int i = 2000; i < n; i++) {
            if (isLeapYear(i)) {
                dayOfYear += 366;
            } else {
                dayOfYear += 365;
            }
        }
        if (isLeapYear(n)) {
            for (int i2 = 0; i2 < k - 1; i2++) {
                dayOfYear += DAYS_IN_MONTH_LEAP[i2];
            }
        } else {
            for (int i3 = 0; i3 < k - 1; i3++) {
                dayOfYear += DAYS_IN_MONTH[i3];
            }
        }
        return dayOfYear + day;
    }

    /**
     * Gives, in degrees, the hour angle at which the sun reaches altitude w0 for fa and l.
     * Math.acos returns NaN when the ratio falls outside -1 to 1, that is, when the sun never
     * reaches that altitude.
     */
    public static double hourAngle(double w0, double fa, double l) {
        double top = Math.sin((3.141592653589793d * w0) / 180.0d) - (Math.sin((3.141592653589793d * fa) / 180.0d) * Math.sin((3.141592653589793d * l) / 180.0d));
        return Math.acos(top / (Math.cos((3.141592653589793d * fa) / 180.0d) * Math.cos((3.141592653589793d * l) / 180.0d))) * 57.29577951308232d;
    }

    public static double obliquity(double tb) {
        return 23.4393d - (0.013d * tb);
    }

    public static double equationOfCenter(double l, double g) {
        return ((Math.sin((3.141592653589793d * g) / 180.0d) * 1.915d) + l) + (Math.sin(((2.0d * g) * 3.141592653589793d) / 180.0d) * 0.02d);
    }

    /**
     * Returns null for a null date; B and L must not be null. month always ends up equal to the
     * two-digit text, which parseInt reads as 1 to 12.
     */
    public static String formatSunrise(BigDecimal B, BigDecimal L, Date date) {
        if (date != null) {
            String dateText = new SimpleDateFormat("yyyy-MM-dd").format(date);
            String[] parts = dateText.split("-");
            String year = parts[0];
            String monthText = parts[1];
            String month = monthText != null && monthText != "" && monthText.indexOf("0") == -1 ? monthText.replaceAll("0", "") : monthText;
            // First estimate, using 180 as the time-of-day angle. Sunrise adds the hour angle here
            // and in correctSunrise; sunset subtracts it.
            double d = 180.0d - ((B.doubleValue() + sunTrueLongitude(180.0d, meanAnomaly(julianCenturies(dayOfYear(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(parts[2])), 180.0d)), equationOfCenter(meanLongitude(julianCenturies(dayOfYear(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(parts[2])), 180.0d)), meanAnomaly(julianCenturies(dayOfYear(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(parts[2])), 180.0d))))) + hourAngle(-0.833d, L.doubleValue(), sunDeclination(obliquity(julianCenturies(dayOfYear(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(parts[2])), 180.0d)), equationOfCenter(meanLongitude(julianCenturies(dayOfYear(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(parts[2])), 180.0d)), meanAnomaly(julianCenturies(dayOfYear(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(parts[2])), 180.0d))))));
            // Degrees become hours at 15 per hour: 22.5 gives 1.5, plus 8 is 9.5, printed as 9:30.
            // Minutes are truncated and padded to two digits, and a NaN estimate prints as 0:00.
            double m = correctSunrise(d, 180.0d, B.doubleValue(), L.doubleValue(), Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(parts[2])) / 15.0d;
            double hours = m + 8.0d;
            int hour = (int) hours;
            int minute = (int) (60.0d * (hours - hour));
            String minuteText = String.valueOf(minute);
            StringBuilder sb = new StringBuilder();
            sb.append(hour);
            sb.append(":");
            sb.append(minute < 10 ? "0" + minute : minuteText);
            return sb.toString();
        }
        return null;
    }

    public static String formatSunset(BigDecimal B, BigDecimal L, Date date) {
        if (date != null) {
            String dateText = new SimpleDateFormat("yyyy-MM-dd").format(date);
            String[] parts = dateText.split("-");
            String year = parts[0];
            String monthText = parts[1];
            String month = monthText != null && monthText != "" && monthText.indexOf("0") == -1 ? monthText.replaceAll("0", "") : monthText;
            double d = 180.0d - ((B.doubleValue() + sunTrueLongitude(180.0d, meanAnomaly(julianCenturies(dayOfYear(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(parts[2])), 180.0d)), equationOfCenter(meanLongitude(julianCenturies(dayOfYear(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(parts[2])), 180.0d)), meanAnomaly(julianCenturies(dayOfYear(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(parts[2])), 180.0d))))) - hourAngle(-0.833d, L.doubleValue(), sunDeclination(obliquity(julianCenturies(dayOfYear(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(parts[2])), 180.0d)), equationOfCenter(meanLongitude(julianCenturies(dayOfYear(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(parts[2])), 180.0d)), meanAnomaly(julianCenturies(dayOfYear(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(parts[2])), 180.0d))))));
            double m = correctSunset(d, 180.0d, B.doubleValue(), L.doubleValue(), Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(parts[2])) / 15.0d;
            double hours = m + 8.0d;
            int hour = (int) hours;
            int minute = (int) (60.0d * (hours - hour));
            String minuteText = String.valueOf(minute);
            StringBuilder sb = new StringBuilder();
            sb.append(hour);
            sb.append(":");
            sb.append(minute < 10 ? "0" + minute : minuteText);
            return sb.toString();
        }
        return null;
    }

    /**
     * Gregorian rule: 2000 and 2024 are leap years, 1900 is not.
     */
    public static boolean isLeapYear(int n) {
        return (n % 400 == 0) || (n % 100 != 0 && n % 4 == 0);
    }

    /**
     * m0 is the current estimate and m the previous one. The recursion has no depth limit and
     * stops once the two differ by less than 0.1 degree, about 24 seconds of time. A NaN estimate
     * fails the comparison and is returned unchanged.
     */
    public static double correctSunrise(double m0, double m, double B, double L, int n, int k, int day) {
        double result;
        double m0x;

        if ((m0 >= m ? m0 - m : m - m0) >= 0.1d) {
            m0x = m0 - (((sunTrueLongitude(m0, meanAnomaly(julianCenturies(dayOfYear(n, k, day), m0)), equationOfCenter(meanLongitude(julianCenturies(dayOfYear(n, k, day), m0)), meanAnomaly(julianCenturies(dayOfYear(n, k, day), m0)))) + B) + hourAngle(-0.833d, L, sunDeclination(obliquity(julianCenturies(dayOfYear(n, k, day), m0)), equationOfCenter(meanLongitude(julianCenturies(dayOfYear(n, k, day), m0)), meanAnomaly(julianCenturies(dayOfYear(n, k, day), m0)))))));
            // The recursive result is returned, so refinement continues until it settles
            result = correctSunrise(m0x, m0, B, L, n, k, day);
        }
        else {
            result = m0;
        }
        return result;
    }

    public static double correctSunset(double m0, double m, double B, double L, int n, int k, int day) {
        double result;
        double m0x;

        if ((m0 >= m ? m0 - m : m - m0) >= 0.1d) {
            m0x = m0 - (((sunTrueLongitude(m0, meanAnomaly(julianCenturies(dayOfYear(n, k, day), m0)), equationOfCenter(meanLongitude(julianCenturies(dayOfYear(n, k, day), m0)), meanAnomaly(julianCenturies(dayOfYear(n, k, day), m0)))) + B) - hourAngle(-0.833d, L, sunDeclination(obliquity(julianCenturies(dayOfYear(n, k, day), m0)), equationOfCenter(meanLongitude(julianCenturies(dayOfYear(n, k, day), m0)), meanAnomaly(julianCenturies(dayOfYear(n, k, day), m0)))))));
            // The recursive result is returned, so refinement continues until it settles
            result = correctSunset(m0x, m0, B, L, n, k, day);
        }
        else {
            result = m0;
        }
        return result;
    }

    /**
     * The constants convert degrees to radians and back; the result is asin(sin l * sin e) in
     * degrees.
     */
    public static double sunDeclination(double e, double l) {
        return Math.asin(Math.sin(l * 0.017453292519943295d) * Math.sin(e * 0.017453292519943295d)) * 57.29577951308232d;
    }

    /**
     * l / 360 is the fraction of a day, so l = 180 adds half a day. For n = 426 this gives 426.5 /
     * 36525 ≈ 0.011677.
     */
    public static double julianCenturies(int n, double l) {
        return (n + (l / 360.0d)) / 36525.0d;
    }
}
