/*
 * Feeds a wheel the days minValue to maxValue inclusive. Items stay plain Integers until
 * setYearMonth supplies both a year and a month, and then each becomes a String with the weekday
 * name appended.
 */
package app.ui.picker;

import com.contrarywind.adapter.WheelAdapter;

import java.util.Calendar;

/**
 * The wheels' number range adapter. Once a year and month are set, a day reads with its weekday,
 * e.g. "5 周三".
 */
public class DayWheelAdapter implements WheelAdapter<Object> {
    public static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    public final int minValue;
    public final int maxValue;
    public String year;
    public String month;

    public DayWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void setYearMonth(String year, String month) {
        this.year = year;
        this.month = month;
    }

    @Override
    public int getItemsCount() {
        // Inclusive range: 1 to 31 gives 31 items.
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int index) {
        int value = minValue + index;
        if (year == null || month == null) {
            // The bare Integer is returned while either string is unset.
            return value;
        }
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so only the set date counts. Both strings must
        // parse as ints, and month is 1-based, hence the minus 1.
        calendar.clear();
        calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, value);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes WEEK_NAMES 0 to 6.
        return value + " " + WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
