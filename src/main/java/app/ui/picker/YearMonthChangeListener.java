/*
 * Rebuilds the month, day, hour and minute wheels after a year selection so every choice stays
 * within the picker's min and max. It turns the index into a year and stores it in startYear for
 * MonthChangeListener to read. It then takes one of four cases: a single-year range, the
 * lower-bound year, a year in between, or the upper-bound year. Each case sets a month adapter and
 * clamps the month index. It derives the month to choose the day span for updateDayWheel, then
 * sets hour and minute adapters and clamps their indices. intervalAdapter is notified last when it
 * is set.
 */
package app.ui.picker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import app.ui.picker.adapter.StepAdapter;

import com.contrarywind.view.WheelView;

import java.util.List;

public final class YearMonthChangeListener implements OnItemSelectedListener {
    public final DateTimePicker picker;
    public final List firstList;
    public final List secondList;
    public final WheelAdapter minuteAdapter;

    public YearMonthChangeListener(DateTimePicker dateTimePicker, List firstList, List secondList, WheelAdapter minuteAdapter) {
        this.picker = dateTimePicker;
        this.firstList = firstList;
        this.secondList = secondList;
        this.minuteAdapter = minuteAdapter;
    }

    @Override
    public final void onItemSelected(int i) {
        DateTimePicker dateTimePicker = this.picker;
        int year = i + dateTimePicker.minYear;
        // MonthChangeListener reads startYear to decide which bounds apply to a later month
        // change.
        dateTimePicker.startYear = year;
        // Month, hour and minute positions are taken before any adapter is replaced, for the
        // clamps below.
        int currentItem = dateTimePicker.monthWheel.getCurrentItem();
        int currentItem1 = dateTimePicker.hourWheel.getCurrentItem();
        int currentItem2 = dateTimePicker.minuteWheel.getCurrentItem();
        // Single-year range: the month wheel covers only minMonth to maxMonth.
        if (dateTimePicker.minYear == dateTimePicker.maxYear) {
            dateTimePicker.monthWheel.setAdapter(new DayWheelAdapter(dateTimePicker.minMonth, dateTimePicker.maxMonth));
            // The clamped index is written back into currentItem so the month computed next
            // matches what the wheel shows.
            if (currentItem > dateTimePicker.monthWheel.getAdapter().getItemsCount() - 1) {
                currentItem = dateTimePicker.monthWheel.getAdapter().getItemsCount() - 1;
                dateTimePicker.monthWheel.setCurrentItem(currentItem);
            }
            // For example, minMonth 4 and index 2 give month 6.
            int month = currentItem + dateTimePicker.minMonth;
            int startDay;
            int endDay;
            // With two or more months in range, only the first month starts at minDay and only the
            // last ends at maxDay; a one-month range uses both bounds.
            if (dateTimePicker.minMonth != dateTimePicker.maxMonth) {
                if (month == dateTimePicker.minMonth) {
                    startDay = dateTimePicker.minDay;
                    endDay = 31;
                } else if (month == dateTimePicker.maxMonth) {
                    startDay = 1;
                    endDay = dateTimePicker.maxDay;
                } else {
                    startDay = 1;
                    endDay = 31;
                }
            } else {
                startDay = dateTimePicker.minDay;
                endDay = dateTimePicker.maxDay;
            }
            dateTimePicker.updateDayWheel(year, month, startDay, endDay, firstList, secondList);
            // In this case hours span minHour to maxHour, whatever month was chosen.
            dateTimePicker.hourWheel.setAdapter(new DayWheelAdapter(dateTimePicker.minHour, dateTimePicker.maxHour));
            if (currentItem1 > dateTimePicker.hourWheel.getAdapter().getItemsCount() - 1) {
                int lastHour = dateTimePicker.hourWheel.getAdapter().getItemsCount() - 1;
                dateTimePicker.hourWheel.setCurrentItem(lastHour);
            }
            WheelView wheelView;
            WheelAdapter adapter;
            if (minuteAdapter instanceof StepAdapter) {
                wheelView = dateTimePicker.minuteWheel;
                adapter = new StepAdapter(dateTimePicker.minMinute);
            } else {
                wheelView = dateTimePicker.minuteWheel;
                adapter = new DayWheelAdapter(dateTimePicker.minMinute, dateTimePicker.maxMinute);
            }
            wheelView.setAdapter(adapter);
            if (currentItem2 > dateTimePicker.minuteWheel.getAdapter().getItemsCount() - 1) {
                int lastMinute = dateTimePicker.minuteWheel.getAdapter().getItemsCount() - 1;
                dateTimePicker.minuteWheel.setCurrentItem(lastMinute);
            }
        } else if (year == dateTimePicker.minYear) {
            // Lower-bound year of a multi-year range: months run minMonth to 12, and minDay
            // applies only when the month is minMonth.
            dateTimePicker.monthWheel.setAdapter(new DayWheelAdapter(dateTimePicker.minMonth, 12));
            if (currentItem > dateTimePicker.monthWheel.getAdapter().getItemsCount() - 1) {
                currentItem = dateTimePicker.monthWheel.getAdapter().getItemsCount() - 1;
                dateTimePicker.monthWheel.setCurrentItem(currentItem);
            }
            int month = currentItem + dateTimePicker.minMonth;
            dateTimePicker.updateDayWheel(year, month, month == dateTimePicker.minMonth ? dateTimePicker.minDay : 1, 31, firstList, secondList);
            // In this branch hours start at minHour and minutes at minMinute, regardless of the
            // chosen month.
            dateTimePicker.hourWheel.setAdapter(new DayWheelAdapter(dateTimePicker.minHour, 23));
            if (currentItem1 > dateTimePicker.hourWheel.getAdapter().getItemsCount() - 1) {
                int lastHour = dateTimePicker.hourWheel.getAdapter().getItemsCount() - 1;
                dateTimePicker.hourWheel.setCurrentItem(lastHour);
            }
            WheelView wheelView;
            WheelAdapter adapter;
            if (minuteAdapter instanceof StepAdapter) {
                wheelView = dateTimePicker.minuteWheel;
                adapter = new StepAdapter(dateTimePicker.minMinute);
            } else {
                wheelView = dateTimePicker.minuteWheel;
                adapter = new DayWheelAdapter(dateTimePicker.minMinute, 59);
            }
            wheelView.setAdapter(adapter);
            if (currentItem2 > dateTimePicker.minuteWheel.getAdapter().getItemsCount() - 1) {
                int lastMinute = dateTimePicker.minuteWheel.getAdapter().getItemsCount() - 1;
                dateTimePicker.minuteWheel.setCurrentItem(lastMinute);
            }
        } else if (year != dateTimePicker.maxYear) {
            // A year strictly between the bounds gets full spans on every wheel. The hour and
            // minute indices are left alone since those spans are full.
            dateTimePicker.monthWheel.setAdapter(new DayWheelAdapter(1, 12));
            // The month passed on is the month wheel's position plus one, read after its adapter
            // was replaced.
            dateTimePicker.updateDayWheel(year, dateTimePicker.monthWheel.getCurrentItem() + 1, 1, 31, firstList, secondList);
            dateTimePicker.hourWheel.setAdapter(new DayWheelAdapter(0, 23));
            WheelView wheelView;
            WheelAdapter adapter;
            if (minuteAdapter instanceof StepAdapter) {
                wheelView = dateTimePicker.minuteWheel;
                adapter = new StepAdapter(0);
            } else {
                wheelView = dateTimePicker.minuteWheel;
                adapter = new DayWheelAdapter(0, 59);
            }
            wheelView.setAdapter(adapter);
        } else {
            // Upper-bound year: months run 1 to maxMonth. For example, with maxMonth 5 and 5 items
            // reported, index 8 clamps to 4, so month becomes 5 and the day span ends at maxDay.
            dateTimePicker.monthWheel.setAdapter(new DayWheelAdapter(1, dateTimePicker.maxMonth));
            if (currentItem > dateTimePicker.monthWheel.getAdapter().getItemsCount() - 1) {
                currentItem = dateTimePicker.monthWheel.getAdapter().getItemsCount() - 1;
                dateTimePicker.monthWheel.setCurrentItem(currentItem);
            }
            int month = currentItem + 1;
            dateTimePicker.updateDayWheel(year, month, 1, month == dateTimePicker.maxMonth ? dateTimePicker.maxDay : 31, firstList, secondList);
            // Hours end at maxHour and minutes at maxMinute for any month of this year.
            dateTimePicker.hourWheel.setAdapter(new DayWheelAdapter(0, dateTimePicker.maxHour));
            if (currentItem1 > dateTimePicker.hourWheel.getAdapter().getItemsCount() - 1) {
                int lastHour = dateTimePicker.hourWheel.getAdapter().getItemsCount() - 1;
                dateTimePicker.hourWheel.setCurrentItem(lastHour);
            }
            WheelView wheelView;
            WheelAdapter adapter;
            if (minuteAdapter instanceof StepAdapter) {
                wheelView = dateTimePicker.minuteWheel;
                adapter = new StepAdapter(0);
            } else {
                wheelView = dateTimePicker.minuteWheel;
                adapter = new DayWheelAdapter(0, dateTimePicker.maxMinute);
            }
            wheelView.setAdapter(adapter);
            if (currentItem2 > dateTimePicker.minuteWheel.getAdapter().getItemsCount() - 1) {
                int lastMinute = dateTimePicker.minuteWheel.getAdapter().getItemsCount() - 1;
                dateTimePicker.minuteWheel.setCurrentItem(lastMinute);
            }
        }
        // intervalAdapter hears of the change only after all four wheels are set, and not at all
        // when it is null.
        WheelChangeCallback wheelChangeCallback = dateTimePicker.intervalAdapter;
        if (wheelChangeCallback != null) {
            wheelChangeCallback.notifyChanged();
        }
    }
}
