/*
 * Stand-in for Android-PickerView's LunarCalendar tables (the library is served by no registry).
 * LUNAR_INFO packs each lunar year from 1900: bits 20-23 the leap month, bit 0x80000 >> (k - 1)
 * set when the k-th month of the year (the leap month counted in its place) has 30 days, bits 5-6
 * and 0-4 the solar month and day of the new year. SOLAR_MONTH[m] is the days in a common year up
 * to the end of month m.
 */
package com.bigkoo.pickerview.utils;

public class LunarCalendar {
    public static final int[] SOLAR_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365};
    public static final int[] LUNAR_INFO = new int[LunarTables.LAST_YEAR - LunarTables.FIRST_YEAR + 1];

    static {
        for (int i = 0; i < LUNAR_INFO.length; i++) {
            int info = LunarTables.LEAP[i] << 20 | LunarTables.NEW_YEAR_MONTH[i] << 5 | LunarTables.NEW_YEAR_DAY[i];
            for (int k = 0; k < LunarTables.BIG[i].length; k++) {
                if (LunarTables.BIG[i][k]) info |= 0x80000 >> k;
            }
            LUNAR_INFO[i] = info;
        }
    }
}
