/*
 * Date, calendar and digit-text helpers reached through one lazily created shared instance.
 * Parsing and formatting use SimpleDateFormat in the default locale, day counts use Joda-Time, and
 * offsets use Calendar anchored at today's local midnight or at a given instant. Parse failures
 * are absorbed and become 0 millis, the epoch. The only mutable state is the digit builder that
 * toChineseNumber reuses.
 */
package app.diary.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * 日期与文本处理工具。
 */
public class DateHelper {

    public static DateHelper instance;

    public final String[] chineseDigits = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * Scratch buffer created on the first toChineseNumber call and emptied at the start of each
     * later one.
     */
    public StringBuilder chineseBuilder;

    public static DateHelper getInstance() {
        if (instance == null) {
            instance = new DateHelper();
        }
        return instance;
    }

    /**
     * A new formatter is built on each call; unparseable text prints the trace and returns 0, the
     * epoch instant.
     */
    public long parseMillis(String dateString, String format) {
        try {
            Date date = new SimpleDateFormat(format, Locale.getDefault()).parse(dateString);
            return date != null ? date.getTime() : 0L;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public String formatMillis(long millis, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(millis);
    }

    public String nowString() {
        return DateTime.now().toString("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Any parse exception is swallowed, so the result is the epoch DateTime instead of a failure.
     */
    public DateTime parseDateTime(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(dateString);
        } catch (Exception ignored) {
        }
        return new DateTime(date != null ? date.getTime() : 0L);
    }

    public long parseDayMillis(String dateString) {
        return parseMillis(dateString, "yyyy-MM-dd");
    }

    /**
     * Compares local dates in the default zone, so times of day are ignored; the result is
     * negative when end precedes start.
     */
    public int daysBetween(long startMillis, long endMillis) {
        LocalDate start = new LocalDate(startMillis);
        LocalDate end = new LocalDate(endMillis);
        return Days.daysBetween(start, end).getDays();
    }

    // 两个日期都取当天正午，再计算相差的自然日数
    public int calendarDaysBetween(long startMillis, long endMillis) {
        String startDay = getInstance().formatMillis(startMillis, "yyyy-MM-dd");
        String endDay = getInstance().formatMillis(endMillis, "yyyy-MM-dd");
        // One Calendar is set twice; set keeps the current milliseconds, which are equal in both
        // readings and cancel out.
        Calendar calendar = Calendar.getInstance();
        String[] startParts = startDay.split("-");
        calendar.set(Integer.parseInt(startParts[0]), Integer.parseInt(startParts[1]) - 1, Integer.parseInt(startParts[2]), 12, 0, 0);
        long startNoonMillis = calendar.getTimeInMillis();
        String[] endParts = endDay.split("-");
        calendar.set(Integer.parseInt(endParts[0]), Integer.parseInt(endParts[1]) - 1, Integer.parseInt(endParts[2]), 12, 0, 0);
        // Rounding the day fraction absorbs a daylight-saving hour: noon to noon across a spring
        // change is 23 hours, about 0.958 days, which rounds to 1.
        return (int) Math.round((calendar.getTimeInMillis() - startNoonMillis) / 86400000.0);
    }

    /**
     * Maps each decimal digit on its own rather than wording the number: 2024 with suffix "年"
     * gives "二零二四年". A minus sign would not parse as a digit.
     */
    public String toChineseNumber(int number, String suffix) {
        if (chineseBuilder == null) {
            chineseBuilder = new StringBuilder();
        }
        if (chineseBuilder.length() > 0) {
            chineseBuilder.setLength(0);
        }
        String source = String.valueOf(number);
        for (int index = 0; index < source.length(); index++) {
            int digit = Integer.parseInt(String.valueOf(source.charAt(index)));
            chineseBuilder.append(chineseDigits[digit]);
        }
        return chineseBuilder.append(suffix).toString();
    }

    public Calendar addDaysCalendar(long timeMillis, int days) {
        Calendar calendar = Calendar.getInstance();
        // Adds days as fixed 24-hour blocks of milliseconds; the long factors keep large day
        // counts from overflowing int.
        calendar.setTimeInMillis(timeMillis + days * 24L * 60L * 60L * 1000L);
        return calendar;
    }

    public long addDaysMillis(long timeMillis, int days) {
        return addDaysCalendar(timeMillis, days).getTimeInMillis();
    }

    public long daysFromTodayMillis(int days) {
        Calendar calendar = startOfToday();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    public String yearOffsetString(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    public Calendar startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public long startOfTodayMillis() {
        return startOfToday().getTimeInMillis();
    }

    /**
     * Both ends are read as ISO-8601 in UTC, so "1970-01-11" gives 10; text that Joda-Time cannot
     * parse throws.
     */
    public int daysSinceEpoch(String dateString) {
        DateTime start = new DateTime("1970", DateTimeZone.UTC);
        DateTime end = new DateTime(dateString, DateTimeZone.UTC);
        return Days.daysBetween(start, end).getDays();
    }

    public Calendar addMonths(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        return calendar;
    }

    /**
     * Today's midnight moved by whole weeks of fixed milliseconds; week 0 is today's midnight, and
     * -1 is the same weekday a week earlier.
     */
    public Calendar weekCalendar(int week) {
        long todayMillis = startOfTodayMillis();
        long targetMillis = todayMillis + week * 7 * 24L * 60L * 60L * 1000L;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(targetMillis);
        return calendar;
    }

    public long startOfWeek(long dateMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateMillis);
        // Moves back to the most recent configured start day (or stays on it) and keeps the time of
        // day. E.g. with start 2 (Monday), a Wednesday (4) goes back two days.
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) - AppPrefs.getWeekStart() + 7) % 7));
        return calendar.getTimeInMillis();
    }
}
