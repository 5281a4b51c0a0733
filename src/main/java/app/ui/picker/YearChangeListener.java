/*
 * Lunar-calendar year listener. After a year is chosen, it reloads the month wheel with
 * ChinaDate.getMonths for that year and shifts the month position around a leap month. It then
 * reloads the day wheel with the lunar day count for that position and clamps the day index.
 * intervalAdapter is notified last when it is set.
 */
package app.ui.picker;

import com.bigkoo.pickerview.utils.ChinaDate;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

public final class YearChangeListener implements OnItemSelectedListener {
    public final DateTimePicker picker;

    public YearChangeListener(DateTimePicker dateTimePicker) {
        this.picker = dateTimePicker;
    }

    @Override
    public final void onItemSelected(int i) {
        DateTimePicker dateTimePicker = this.picker;
        // The index is offset by minYear, so index 0 is the earliest year.
        i += dateTimePicker.minYear;
        dateTimePicker.monthWheel.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getMonths(i)));
        WheelView wheelView;
        int item;
        // When the year has a leap month (leapMonth is non-zero) and the current index is past
        // leapMonth - 1, the index moves up by one. With leapMonth 4, index 5 becomes 6 and index
        // 3 stays.
        if (ChinaDate.leapMonth(i) == 0 || dateTimePicker.monthWheel.getCurrentItem() <= ChinaDate.leapMonth(i) - 1) {
            wheelView = dateTimePicker.monthWheel;
            item = wheelView.getCurrentItem();
        } else {
            wheelView = dateTimePicker.monthWheel;
            item = wheelView.getCurrentItem() + 1;
        }
        wheelView.setCurrentItem(item);
        int currentItem = dateTimePicker.dayWheel.getCurrentItem();
        int dayCount;
        // Indexes up to leapMonth - 1 use monthDays(year, index + 1), index leapMonth + 1 uses
        // leapDays, and all others use monthDays(year, index). With leapMonth 4, index 6 reads
        // monthDays(year, 6).
        if (ChinaDate.leapMonth(i) == 0 || dateTimePicker.monthWheel.getCurrentItem() <= ChinaDate.leapMonth(i) - 1) {
            dateTimePicker.dayWheel.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.monthDays(i, dateTimePicker.monthWheel.getCurrentItem() + 1))));
            dayCount = ChinaDate.monthDays(i, dateTimePicker.monthWheel.getCurrentItem() + 1);
        } else if (dateTimePicker.monthWheel.getCurrentItem() == ChinaDate.leapMonth(i) + 1) {
            dateTimePicker.dayWheel.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.leapDays(i))));
            dayCount = ChinaDate.leapDays(i);
        } else {
            dateTimePicker.dayWheel.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.monthDays(i, dateTimePicker.monthWheel.getCurrentItem()))));
            dayCount = ChinaDate.monthDays(i, dateTimePicker.monthWheel.getCurrentItem());
        }
        // The day index saved before the swap moves to the last day when it exceeds dayCount - 1.
        if (currentItem > dayCount - 1) {
            dateTimePicker.dayWheel.setCurrentItem(dayCount - 1);
        }
        WheelChangeCallback wheelChangeCallback = dateTimePicker.intervalAdapter;
        if (wheelChangeCallback != null) {
            wheelChangeCallback.notifyChanged();
        }
    }
}
