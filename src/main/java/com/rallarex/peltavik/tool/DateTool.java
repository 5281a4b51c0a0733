/*
 * Converts and shifts dates and times in the device's default time zone, using java.util.Calendar
 * and SimpleDateFormat alongside Joda-Time and Gson's ISO 8601 helper. getInstance lazily creates
 * one shared instance. Many day-based methods build on getTodayCalendar's local midnight or add
 * whole multiples of the 24-hour ONE_DAY_MILLIS constant. Day differences come in three forms:
 * Joda LocalDate days, Calendar days anchored at noon, and UTC days since the epoch; getLunarDate
 * reuses a StringBuilder field that it clears on each call.
 */
package com.rallarex.peltavik.tool;

import com.google.gson.internal.bind.util.ISO8601Utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * 时间工具类
 *
 */
public class DateTool {

    /**
     * 86,400,000 fits in an int, but multiples of it are cast to long before multiplying, since 25
     * days already exceed Integer.MAX_VALUE.
     */
    private final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    private static DateTool instance;
    private StringBuilder builder;
    private DateTool() {

    }

    public static DateTool getInstance() {
        if (instance == null) {
            instance = new DateTool();
        }
        return instance;
    }

    /**
     * 获取两个时间戳差几天
     *
     * @param startTime long类型 开始时间
     * @param endTime   long类型 结束时间
     * @return 相差天数
     */
    public int differ(long startTime, long endTime) {
        // LocalDate drops the time of day in the default zone, so 23:00 on one day to 01:00 on the
        // next counts as 1, and an end before the start gives a negative count.
        LocalDate startDate = new LocalDate(startTime);
        LocalDate endDate = new LocalDate(endTime);
        return Days.daysBetween(startDate, endDate).getDays();
    }

    /**
     * 获取两个时间戳差几天
     *
     * @param startTime long类型 开始时间
     * @param endTime   long类型 结束时间
     * @return 相差天数
     */
    public int differDay(long startTime, long endTime) {
        // Formatting both instants as yyyy-MM-dd drops the time of day before the String overload
        // counts the days.
        return differDay(DateTool.getInstance().formatDate(startTime, "yyyy-MM-dd"), DateTool.getInstance().formatDate(endTime, "yyyy-MM-dd"));
    }

    public int differDay(String startDate, String endDate) {
        Calendar instance = Calendar.getInstance();
        String[] startArr = startDate.split("-");
        // Both dates are pinned to 12:00 on the same Calendar, so leftover milliseconds cancel and
        // an hour gained or lost to daylight saving disappears in the rounding; dates three days
        // apart give 3. The month is 1-based in the text and 0-based in Calendar, hence the minus
        // one.
        instance.set(Integer.parseInt(startArr[0]), Integer.parseInt(startArr[1]) - 1, Integer.parseInt(startArr[2]), 12, 0, 0);
        long startMillis = instance.getTimeInMillis();
        String[] endArr = endDate.split("-");
        instance.set(Integer.parseInt(endArr[0]), Integer.parseInt(endArr[1]) - 1, Integer.parseInt(endArr[2]), 12, 0, 0);
        long endMillis = instance.getTimeInMillis();
        long difference = endMillis - startMillis;
        // Rounds to the nearest whole day, and an end before the start gives a negative count.
        return (int) Math.round((double) difference / ONE_DAY_MILLIS);
    }

    /**
     * 获取当前时间的偏移天数
     *
     * @param offset 偏移天数
     */
    public long getOffsetDayMillis(int offset) {
        // Today's local midnight plus offset 24-hour days, so -1 gives the instant 24 hours before
        // today's midnight.
        return getTodayMillis() + offset * (long) ONE_DAY_MILLIS;
    }

    public Calendar getOffsetDayCalendar(int offset) {
        long dayMillis = getOffsetDayMillis(offset);
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(dayMillis);
        return instance;
    }

    /**
     * 获取当前时间的偏移周数
     *
     * @param offset 偏移周数
     */
    public long getOffsetWeekMillis(int offset) {
        // Offset counts weeks of seven 24-hour days from today's midnight; the long cast keeps
        // offset * 7 days from overflowing int.
        return getTodayMillis() + offset * 7 * (long) ONE_DAY_MILLIS;
    }

    public Calendar getOffsetWeekCalendar(int offset) {
        long weekMillis = getOffsetWeekMillis(offset);
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(weekMillis);
        return instance;
    }

    public long getTodayWithWeekStartDay(long timeMillis){
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeMillis);
        // Moves back to the most recent week-start day (or stays on it), keeping the time of day.
        // E.g. with start 2 (Monday), a Sunday (1) goes back six days.
        int i = -((instance.get(Calendar.DAY_OF_WEEK) - MkvTool.getWeekStart() + 7) % 7);
        instance.add(Calendar.DAY_OF_MONTH,i);
        return instance.getTimeInMillis();
    }
    public Calendar getOffsetMonthCalendar(int offset) {
        Calendar instance = Calendar.getInstance();
        // Calendar.add keeps the time of day and clamps the day to the target month's length, so
        // going back one month from the 31st into a 30-day month lands on the 30th.
        instance.add(Calendar.MONTH, offset);
        return instance;
    }

    public String getOffsetYearCalendar(int offset) {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.YEAR, offset);
        // Returns only the year number as text, so -1 gives the previous year.
        return String.valueOf(instance.get(Calendar.YEAR));
    }

    /**
     * millis to str
     * */
    public String formatDate(long timeInMillis ,String formatStr ){
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr,Locale.getDefault());
        return sdf.format(timeInMillis);
    }

    /**
     * str to millis
     * */
    public long formatDate(String timeSrt,String formatStr){
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr,Locale.getDefault());
        Date parse = null;
        try {
            // A text that doesn't match the pattern returns 0, the same value as the epoch itself.
            parse = sdf.parse(timeSrt);
            if (null != parse) {
                return parse.getTime();
            } else {
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取今天的日期 yyyy-MM-dd
     *
     * @return yyyy-MM-dd
     */
    public String getTodayDateStr() {
        long todayMillis = getTodayMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        return simpleDateFormat.format(todayMillis);
    }

    /**
     * 获取当前Calendar yyyy,MM,dd
     * @return Calendar
     */
    public Calendar getTodayDate() {
        long todayMillis = getTodayMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(todayMillis);
        return calendar;
    }

    /**
     * 获取今天的日期，去掉时分秒
     *
     * @return 返回今天的毫秒数
     */
    public long getTodayMillis() {
        return getTodayCalendar().getTimeInMillis();
    }

    public long getTodayEndMillis() {
        Calendar calendar = Calendar.getInstance();
        // Last millisecond of today in local time, the end bound that pairs with getTodayMillis.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取今天的日期，去掉时分秒的Calendar
     *
     * @return 返回今天零点的Calendar
     */
    public Calendar getTodayCalendar() {
        // Clearing hour, minute, second and millisecond on a fresh Calendar gives today's local
        // midnight; getTodayMillis, getTodayDate, getTodayDateStr and the offset methods derive
        // from it.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public long getDayFirstMillis(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 根据天数获取到今天的startCalendar
     */
    public Calendar getStartCalendar(int interval){
        long currentTimeMillis = System.currentTimeMillis();
        // Subtracts whole 24-hour days from the current moment and keeps its time of day.
        currentTimeMillis -= interval*1000L*60*60*24;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        return calendar;
    }

    public Calendar getNextDayDate(long timeMillis ,int intervalDay) {
        Calendar calendar = Calendar.getInstance();
        // Adds intervalDay blocks of 24 hours to the given instant; negative values move backward.
        calendar.setTimeInMillis(timeMillis + intervalDay * (long) ONE_DAY_MILLIS);
        return calendar;
    }
    public long getNextDayMillis(long timeMillis,int intervalDay){
        return getNextDayDate(timeMillis,intervalDay).getTimeInMillis();
    }
    public Calendar getAfterDayDate(){
        long afterDayMillis = System.currentTimeMillis() + ONE_DAY_MILLIS;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(afterDayMillis);
        return calendar;
    }
    public String getCurrentTime(){
        DateTime dateTime = DateTime.now();
        return dateTime.toString("yyyy-MM-dd HH:mm:ss");
    }
    public String getCurrentTime(String format){
        DateTime dateTime = DateTime.now();
        return dateTime.toString(format);
    }

    public String getISOTimeString(String isoTime) {
        Date date;
        try {
            // ISO8601Utils reads the text's own offset, and the instant is then shown in the
            // device's zone, so 08:30Z with a UTC+8 default gives 16:30; any parse failure falls
            // through to return "0".
            date = ISO8601Utils.parse(isoTime,new ParsePosition(0));
            // timezone to user DateTimeZone
            DateTimeZone dateTimeZone= DateTimeZone.getDefault();
            DateTime dateTime = new DateTime(date, dateTimeZone);
            String strs = dateTime.toString("HH:mm");
            return strs;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "0";
    }

    public int getDatediffDays(String dateStr){
        // Counts whole UTC days from the epoch day to dateStr, parsed by Joda's ISO parser, so a
        // date ten days after the epoch gives 10.
        DateTime dateTime1 = new DateTime("1970",DateTimeZone.UTC);
        DateTime dateTime2 = new DateTime(dateStr, DateTimeZone.UTC);
        return Days.daysBetween(dateTime1,dateTime2).getDays();
    }
    public int getcCurrentDatediffDays(){
        DateTime dateTime1 = new DateTime("1970",DateTimeZone.UTC);
        // Same count for the current moment, which is today's UTC day number since the epoch.
        DateTime dateTime2 = new DateTime(DateTimeZone.UTC);
        return Days.daysBetween(dateTime1,dateTime2).getDays();
    }

    private final String[] bigArr = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    public String getLunarDate(int date,String chinaDate) {
        if (null == builder) {
            builder = new StringBuilder();
        }
        if (builder.length() > 0) {
            builder.setLength(0);
        }

        // Each decimal digit of date maps to its character in bigArr, then chinaDate is appended,
        // so 12 becomes 一二 followed by chinaDate; digits only reach index 9.
        String str = String.valueOf(date);
        for (int i = 0; i < str.length(); i++) {
            int charAt = Integer.parseInt(String.valueOf(str.charAt(i)));
            builder.append(bigArr[charAt]);
        }
        return builder.append(chinaDate).toString();
    }

    public long getNoHourMillis(String date) {
        return formatDate(date,"yyyy-MM-dd");
    }

    public String getTodayStartISOTimeDate() {
        return getISOTimeDate(getTodayMillis());
    }

    public String getTodayEndISOTimeDate() {
        return getISOTimeDate(getTodayEndMillis());
    }
    public String getISOTimeDate(long todayMillis) {
        Date date = new Date();
        date.setTime(todayMillis);
        return ISO8601Utils.format(date);
    }

    /**
     * 获取本月最后一天的天数
     */
    public int getCurrentMonthLastDay()
    {
        Calendar a = Calendar.getInstance();
        // Setting day 1 and rolling the date back by one wraps inside the same month to its last
        // day without changing the month, so a leap-year February gives 29.
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    //将字符串转为时间戳
    public static long Date2ms(String user_time) {
        long l = 0;
        // Any failure, including null input, is caught and leaves 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date d;
        try {
            d = sdf.parse(user_time);
            if (d != null) {
                l = d.getTime();
            }
        } catch (Exception e) {

        }
        return l;
    }

    public DateTime getDateTimeByTime(String callTime) {
        // Text Date2ms can't parse yields 0, so this returns the epoch instant.
        long time = DateTool.Date2ms(callTime);
        return new DateTime(time);
    }
}
