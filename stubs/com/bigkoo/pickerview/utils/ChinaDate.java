/*
 * Stand-in for Android-PickerView's ChinaDate lunar helper (the library is served by no
 * registry): names of lunar months, days and years, and month lengths. lunarInfo packs each year
 * from 1900: bit 0x8000 >> (m - 1) is set when month m has 30 days, the low four bits are the leap
 * month and 0x10000 is set when the leap month has 30 days.
 */
package com.bigkoo.pickerview.utils;

import java.util.ArrayList;

public class ChinaDate {
    public static final String[] nStr1 = {"", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    public static final String[] Gan = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] Zhi = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    public static final String[] Animals = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    public static final long[] lunarInfo = new long[LunarTables.LAST_YEAR - LunarTables.FIRST_YEAR + 1];

    static {
        for (int i = 0; i < lunarInfo.length; i++) {
            long info = LunarTables.LEAP[i];
            int[] months = LunarTables.MONTHS[i];
            for (int k = 0; k < months.length; k++) {
                boolean leap = k > 0 && months[k] == months[k - 1];
                if (!LunarTables.BIG[i][k]) continue;
                info |= leap ? 0x10000 : 0x8000 >> (months[k] - 1);
            }
            lunarInfo[i] = info;
        }
    }

    public static int leapMonth(int year) {
        return (int) (lunarInfo[year - 1900] & 0xf);
    }

    /** Days in the year's leap month, 0 when it has none. */
    public static int leapDays(int year) {
        if (leapMonth(year) == 0) return 0;
        return (lunarInfo[year - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    public static int monthDays(int year, int month) {
        return (lunarInfo[year - 1900] & (0x8000 >> (month - 1))) != 0 ? 30 : 29;
    }

    /** "初一" to "三十". */
    public static String getChinaDate(int day) {
        String[] tens = {"初", "十", "廿", "三"};
        String[] units = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return tens[day / 10] + units[day % 10];
    }

    /** The year's month names in order, the leap month as "闰" plus its name. */
    public static ArrayList<String> getMonths(int year) {
        ArrayList<String> names = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            names.add(nStr1[m] + "月");
            if (m == leapMonth(year)) names.add("闰" + nStr1[m] + "月");
        }
        return names;
    }

    public static ArrayList<String> getLunarDays(int maxDay) {
        ArrayList<String> days = new ArrayList<>();
        for (int d = 1; d <= maxDay; d++) days.add(getChinaDate(d));
        return days;
    }
}
