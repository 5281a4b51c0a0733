/*
 * Turns the current positions of six wheel views into a date-time string, and keeps the day
 * wheel's range matched to the chosen year and month. The constructor stores only the view, flags
 * and text size, so the wheels are assigned from outside. getSelectedDate reads each wheel's index
 * and adds the matching lower bound. In lunar mode it instead converts the lunar year, month and
 * day to a solar date using LunarCalendar tables. updateDayWheel replaces the day adapter when
 * year or month changes, and attachItemListener installs a selection callback only once
 * intervalAdapter is set.
 */
package app.ui.picker;

import android.view.View;

import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import com.bigkoo.pickerview.utils.ChinaDate;
import com.bigkoo.pickerview.utils.LunarCalendar;
import app.common.text.util.StringUtils;

public class DateTimePicker {
    public View view;
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView hourWheel;
    public WheelView minuteWheel;
    public WheelView secondWheel;
    public boolean[] selectedFlags;
    public int textSize;
    /**
     * Must be non-null before attachItemListener is called, or no listener is installed.
     */
    public WheelChangeCallback intervalAdapter;

    /**
     * Year-month-day hour:minute:second pattern, the same field order that getSelectedDate builds.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Compared with minYear in the solar branch of getSelectedDate: when they are equal, month
     * index 0 maps to minMonth and the day base can be minDay.
     */
    public int startYear;
    /**
     * Year wheel index 0 stands for minYear, so index 5 with the default gives 1905.
     */
    public int minYear = 1900;
    public int maxYear = 2100;
    public int minMonth = 1;
    public int maxMonth = 12;
    public int minDay = 1;
    public int maxDay = 31;
    public int minHour = 0;
    public int maxHour = 23;
    public int minMinute = 0;
    public int maxMinute = 59;
    /**
     * When set, updateDayWheel passes the year and month to each new day adapter.
     */
    public boolean showHint;
    /**
     * Switches getSelectedDate to the lunar-to-solar conversion branch.
     */
    public boolean lunar = false;

    /**
     * Returns the selection as year-month-day hour:minute:second without zero padding, for example
     * "2024-3-5 9:30:0".
     */
    public String getSelectedDate() {//yyyy-MM-dd HH:mm:ss
        if (lunar) {
            StringBuilder dateString = new StringBuilder();
            // Lunar mode also bases the year on minYear, so index 124 gives 2024 with the default.
            int year = yearWheel.getCurrentItem() + minYear;
            boolean isLeapMonth = false;
            final int month;

            //判断闰月,leapMonth月闰月下标
            int leapMonth = ChinaDate.leapMonth(year);
            //如果当月有闰月
            if (leapMonth != 0 && monthWheel.getCurrentItem() + 1 - leapMonth > 0) {
                //闰月位于当前月份
                if (monthWheel.getCurrentItem() + 1 - leapMonth == 1) {
                    // Example: leapMonth 4 and index 4 give 4+1-4 = 1, so the selection is the
                    // leap fourth month and month stays 4.
                    isLeapMonth = true;
                    month = monthWheel.getCurrentItem();
                }
                //当前月份在闰月之后
                else {
                    isLeapMonth = false;
                    // Example: leapMonth 4 and index 6 give 3, so month becomes 6, one less than
                    // index+1.
                    month = monthWheel.getCurrentItem();
                }
            } else {
                // With no leap month at or before this position, index 0 is month 1.
                month = monthWheel.getCurrentItem() + 1;
            }


            // Lunar day wheel index 0 is day 1.
            final int day = dayWheel.getCurrentItem() + 1;
            //检查异常情况
            if (year < 1900 || year > 2099 || month < 1 || month > 12 || day < 1 || day > 30) {
                // Rejects values outside these ranges before the table lookup, which indexes
                // LUNAR_INFO by year - 1900.
                throw new IllegalArgumentException("Illegal lunar date, must be like that:\n\tyear : 1900~2099"
                        + "\n\tmonth : 1~12\n\tday : 1~30");
            }

            //当前日期在一年内的相对位置
            int offset = 0;
            final int[] LUNAR_INFO = LunarCalendar.LUNAR_INFO;
            // Row of LUNAR_INFO for this year; 2024 reads entry 124.
            int yearOffset = year - 1900;

            //根据当前天数计算偏移量
            offset += (LUNAR_INFO[yearOffset] & 0x001F) - 1;
            // The low five bits minus one start offset, and 31 more is added when bits 5-6 hold 2;
            // offset is later read as a day of the solar year.
            if (((LUNAR_INFO[yearOffset] & 0x0060) >> 5) == 2)
                offset += 31;

            /*累和获得offset*/
            for (int i = 1; i < month; i++) {
                // Each full month before the chosen one adds 29 or 30 days, picked by one bit per
                // month counting down from bit 19.
                if ((LUNAR_INFO[yearOffset] & (0x80000 >> (i - 1))) == 0) {
                    offset += 29;
                } else {
                    offset += 30;
                }
            }

            //计算闰月影响
            offset += day;
            // Bits 20-23 give the leap month number, or zero when there is none; months after it,
            // or the leap month itself when isLeapMonth, count one extra month.
            if (((LUNAR_INFO[yearOffset] & 0xF00000) >> 20) != 0) {
                if (month > ((LUNAR_INFO[yearOffset] & 0xF00000) >> 20) || month == ((LUNAR_INFO[yearOffset] & 0xF00000) >> 20) && isLeapMonth) {
                    // The extra month's length comes from the bit of the chosen month itself.
                    if ((LUNAR_INFO[yearOffset] & (0x80000 >> (month - 1))) == 0) {
                        offset += 29;
                    } else {
                        offset += 30;
                    }
                }
            }

            // An offset past the year's length rolls into the next solar year; only year % 4 is
            // used as the leap test here.
            if (offset > 366 || ((year % 4 != 0) && offset > 365)) {
                year += 1;
                // After the increment, year % 4 == 1 means the year just left was divisible by 4,
                // so 366 days are removed.
                if (year % 4 == 1) {
                    offset -= 366;
                } else {
                    offset -= 365;
                }
            }

            // Holds the solar year, month and day, in that order.
            final int[] ymd = new int[3];

            //农历换算
            for (int i = 1; i < 13; i++) {
                // SOLAR_MONTH[i] is used as the running day count through month i, plus one for
                // months after February in a year divisible by 4.
                int dim = LunarCalendar.SOLAR_MONTH[i];

                if (year % 4 == 0 && i > 2) {
                    dim++;
                }

                // For February in such a year, when offset is one past the running count, the day
                // becomes offset - 31, taking 31 days for January.
                if (year % 4 == 0 && i == 2 && dim + 1 == offset) {
                    ymd[1] = i;
                    offset -= 31;
                    ymd[2] = offset;
                    break;
                }

                // The first month whose running count reaches offset is the result; the day is
                // offset minus the running count through the previous month.
                if (dim >= offset) {
                    ymd[1] = i;
                    int iPos = i - 1;
                    int mPos = LunarCalendar.SOLAR_MONTH[iPos];

                    if (year % 4 == 0 && i > 2) {
                        mPos++;
                    }

                    if (offset > mPos)
                        ymd[2] = offset - mPos;
                    else {
                        // When offset equals the previous month's count, the day is the difference
                        // of the two running counts, plus one for February in a year divisible by
                        // 4.
                        if (offset == mPos) {
                            if (year % 4 == 0 && i == 2) {
                                ymd[2] = LunarCalendar.SOLAR_MONTH[i] - LunarCalendar.SOLAR_MONTH[iPos] + 1;
                            } else {
                                ymd[2] = LunarCalendar.SOLAR_MONTH[i] - LunarCalendar.SOLAR_MONTH[iPos];
                            }
                        } else {
                            // Otherwise offset itself is the day.
                            ymd[2] = offset;
                        }
                    }
                    break;
                }
            }
            ymd[0] = year;
            // The time part uses raw wheel indexes here, unlike the solar branch, which reads hour
            // and minute from the adapters.
            dateString.append(ymd[0]).append("-").append(ymd[1]).append("-").append(ymd[2])
                    .append(" ").append(hourWheel.getCurrentItem()).append(":").append(minuteWheel.getCurrentItem())
                    .append(":").append(secondWheel.getCurrentItem());
            return dateString.toString();
        } else {
            StringBuilder dateString = new StringBuilder();
            //月少不足minMonth是否进行转换
            if (startYear == minYear) {
                // In the first month of the start year, day index 0 maps to minDay, so minMonth 3
                // and minDay 10 with both indexes at 0 give "...-3-10".
                if (monthWheel.getCurrentItem() + minMonth == minMonth) {
                    dateString.append(this.yearWheel.getCurrentItem() + minYear);
                    dateString.append("-");
                    dateString.append(monthWheel.getCurrentItem() + minMonth);
                    dateString.append("-");
                    dateString.append(dayWheel.getCurrentItem() + minDay);
                } else {
                    // Later months start at day 1 again; for example, index 2 with minMonth 3
                    // gives month 5.
                    dateString.append(this.yearWheel.getCurrentItem() + minYear);
                    dateString.append("-");
                    dateString.append(monthWheel.getCurrentItem() + minMonth);
                    dateString.append("-");
                    dateString.append(dayWheel.getCurrentItem() + 1);
                }
            } else {
                // Any other start year shows full months and days counted from 1.
                dateString.append(this.yearWheel.getCurrentItem() + minYear);
                dateString.append("-");
                dateString.append(monthWheel.getCurrentItem() + 1);
                dateString.append("-");
                dateString.append(dayWheel.getCurrentItem() + 1);
            }
            dateString.append(" ");
            // Hour and minute are read from the adapter items, so a stepped adapter such as
            // StepAdapter yields its listed values rather than the index, while seconds stay the
            // index.
            dateString.append(hourWheel.getAdapter().getItem(hourWheel.getCurrentItem()));
            dateString.append(":");
            dateString.append(minuteWheel.getAdapter().getItem(minuteWheel.getCurrentItem()));
            dateString.append(":");
            dateString.append(secondWheel.getCurrentItem());
            return dateString.toString();
        }
    }

    /**
     * Stores only the view, flags and text size; the six wheels are public fields that must be
     * assigned before any other method runs.
     */
    public DateTimePicker(View view, boolean[] selectedFlags, int itemsVisible, int textSize) {
        super();
        this.view = view;
        this.selectedFlags = selectedFlags;
        this.textSize = textSize;
    }

    /**
     * Installs a CallbackInvoker holding this picker as the wheel's selection listener, but only
     * when intervalAdapter is already non-null.
     */
    public final void attachItemListener(WheelView wheelView) {
        if (this.intervalAdapter != null) {
            wheelView.setOnItemSelectedListener(new CallbackInvoker(this));
        }

    }

    /**
     * Applies textSize to all six wheels; any wheel still null throws NullPointerException.
     */
    public final void applyTextSize() {
        this.dayWheel.setTextSize(this.textSize);
        this.monthWheel.setTextSize(this.textSize);
        this.yearWheel.setTextSize(this.textSize);
        this.hourWheel.setTextSize(this.textSize);
        this.minuteWheel.setTextSize(this.textSize);
        this.secondWheel.setTextSize(this.textSize);
    }

    /**
     * list31 and list30 hold month numbers as strings, and any other month is treated as February
     * under the Gregorian leap rule, so 2000 gets 29 days and 1900 gets 28. maxRange is clamped to
     * the month length, and minRange passes through unchanged.
     */
    public final void updateDayWheel(int year, int month, int minRange, int maxRange, List<String> list31, List<String> list30) {
        // The index is saved before the adapter is replaced so it can be clamped afterwards.
        int currentDay = dayWheel.getCurrentItem();
        // The lookup uses String.valueOf(month), so list entries must be unpadded, such as "4" and
        // not "04".
        if (list31.contains(String.valueOf(month))) {
            maxRange = maxRange > 31 ? 31 : maxRange;
            DayWheelAdapter monthAdapter = new DayWheelAdapter(minRange, maxRange);
            if (showHint) monthAdapter.setYearMonth(StringUtils.concat(year,""), month + "");
            dayWheel.setAdapter(monthAdapter);
        } else if (list30.contains(String.valueOf(month))) {
            maxRange = maxRange > 30 ? 30 : maxRange;
            DayWheelAdapter monthAdapter = new DayWheelAdapter(minRange, maxRange);
            if (showHint) monthAdapter.setYearMonth(StringUtils.concat(year,""), month + "");
            dayWheel.setAdapter(monthAdapter);
        } else {
            if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                maxRange = maxRange > 29 ? 29 : maxRange;
                DayWheelAdapter monthAdapter = new DayWheelAdapter(minRange, maxRange);
                if (showHint) monthAdapter.setYearMonth(StringUtils.concat(year,""), month + "");
                dayWheel.setAdapter(monthAdapter);
            } else {
                maxRange = maxRange > 28 ? 28 : maxRange;
                DayWheelAdapter monthAdapter = new DayWheelAdapter(minRange, maxRange);
                if (showHint) monthAdapter.setYearMonth(StringUtils.concat(year,""), month + "");
                dayWheel.setAdapter(monthAdapter);
            }
        }
        // A selection past the new last item moves to that item: index 30 (day 31 with minRange 1)
        // becomes 29 when switching to a 30-day month.
        if (currentDay > dayWheel.getAdapter().getItemsCount() - 1) {
            dayWheel.setCurrentItem(dayWheel.getAdapter().getItemsCount() - 1);
        }
    }
}
