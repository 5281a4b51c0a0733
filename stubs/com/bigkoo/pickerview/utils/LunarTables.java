/*
 * Lunar month tables for the Android-PickerView stand-ins (the library is served by no registry),
 * worked out once from android.icu.util.ChineseCalendar for the lunar years 1900 to 2100.
 */
package com.bigkoo.pickerview.utils;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;

final class LunarTables {
    static final int FIRST_YEAR = 1900;
    static final int LAST_YEAR = 2100;
    /** Per year: the month numbers in order, with the leap month repeated. */
    static final int[][] MONTHS = new int[LAST_YEAR - FIRST_YEAR + 1][];
    /** Per year: whether each of those months has 30 days. */
    static final boolean[][] BIG = new boolean[LAST_YEAR - FIRST_YEAR + 1][];
    /** Per year: the leap month, 0 for none. */
    static final int[] LEAP = new int[LAST_YEAR - FIRST_YEAR + 1];
    /** Per year: solar month and day of the lunar new year. */
    static final int[] NEW_YEAR_MONTH = new int[LAST_YEAR - FIRST_YEAR + 1];
    static final int[] NEW_YEAR_DAY = new int[LAST_YEAR - FIRST_YEAR + 1];

    static {
        ChineseCalendar cc = new ChineseCalendar();
        GregorianCalendar gc = new GregorianCalendar(cc.getTimeZone());
        for (int year = FIRST_YEAR; year <= LAST_YEAR; year++) {
            int i = year - FIRST_YEAR;
            cc.clear();
            cc.set(ChineseCalendar.EXTENDED_YEAR, year + 2637);
            cc.set(ChineseCalendar.MONTH, 0);
            cc.set(ChineseCalendar.IS_LEAP_MONTH, 0);
            cc.set(ChineseCalendar.DAY_OF_MONTH, 1);
            gc.setTimeInMillis(cc.getTimeInMillis());
            NEW_YEAR_MONTH[i] = gc.get(GregorianCalendar.MONTH) + 1;
            NEW_YEAR_DAY[i] = gc.get(GregorianCalendar.DAY_OF_MONTH);
            int[] months = new int[13];
            boolean[] big = new boolean[13];
            int n = 0;
            while (cc.get(ChineseCalendar.EXTENDED_YEAR) == year + 2637) {
                months[n] = cc.get(ChineseCalendar.MONTH) + 1;
                if (cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1) LEAP[i] = months[n];
                cc.add(ChineseCalendar.DAY_OF_MONTH, 29);
                big[n] = cc.get(ChineseCalendar.DAY_OF_MONTH) == 30;
                if (big[n]) cc.add(ChineseCalendar.DAY_OF_MONTH, 1);
                n++;
            }
            MONTHS[i] = java.util.Arrays.copyOf(months, n);
            BIG[i] = java.util.Arrays.copyOf(big, n);
        }
    }

    private LunarTables() {
    }
}
