/*
 * Rebuilds the day, hour and minute wheels after a month selection so every choice stays within
 * the picker's min and max date-time. In a single-year range, the real month is offset from
 * minMonth. In a multi-year range, the shared startYear field, written by YearMonthChangeListener,
 * decides whether the lower-bound year, a middle year or the upper-bound year applies. Each branch
 * calls updateDayWheel with a day span and sets hour and minute adapters, the minute one of the
 * kind passed in. It then clamps the saved hour and minute indices and finally notifies
 * intervalAdapter when it is set.
 */
package app.ui.picker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import app.ui.picker.adapter.StepAdapter;

import com.contrarywind.view.WheelView;

import java.util.List;

public final class MonthChangeListener implements OnItemSelectedListener {
    public final DateTimePicker picker;
    /**
     * Both lists are only forwarded, unchanged, to updateDayWheel.
     */
    public final List firstList;
    public final List secondList;
    /**
     * Its type alone picks StepAdapter or DayWheelAdapter for each rebuilt minute wheel.
     */
    public final WheelAdapter minuteAdapter;

    public MonthChangeListener(DateTimePicker dateTimePicker, List firstList, List secondList, WheelAdapter minuteAdapter) {
        this.picker = dateTimePicker;
        this.firstList = firstList;
        this.secondList = secondList;
        this.minuteAdapter = minuteAdapter;
    }

    @Override
    public final void onItemSelected(int i) {
        DateTimePicker dateTimePicker = this.picker;
        WheelAdapter wheelAdapter = this.minuteAdapter;
        // The wheel index is zero-based and month is its 1-based value; month is used directly
        // only in the last two branches.
        int month = i + 1;
        // Hour and minute positions are saved before their adapters are replaced, so they can be
        // clamped to the new item counts afterwards.
        int currentItem = dateTimePicker.hourWheel.getCurrentItem();
        int currentItem2 = dateTimePicker.minuteWheel.getCurrentItem();
        // Single-year range: the month wheel starts at minMonth, so the real month is minMonth
        // plus the index.
        if (dateTimePicker.minYear == dateTimePicker.maxYear) {
            // For example, minMonth 3 and index 2 give month 3, so i3 = 3 + 3 - 1 = 5.
            int i3 = (dateTimePicker.minMonth + month) - 1;
            WheelView wheelView;
            WheelAdapter adapter;
            // The range lies within one month, so days run minDay to maxDay, hours minHour to
            // maxHour and minutes minMinute to maxMinute.
            if (dateTimePicker.minMonth == dateTimePicker.maxMonth) {
                dateTimePicker.updateDayWheel(dateTimePicker.startYear, i3, dateTimePicker.minDay, dateTimePicker.maxDay, firstList, secondList);
                dateTimePicker.hourWheel.setAdapter(new DayWheelAdapter(dateTimePicker.minHour, dateTimePicker.maxHour));
                if (wheelAdapter instanceof StepAdapter) {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new StepAdapter(dateTimePicker.minMinute);
                } else {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new DayWheelAdapter(dateTimePicker.minMinute, dateTimePicker.maxMinute);
                }
            } else if (dateTimePicker.minMonth == i3) {
                // Lower-bound month of a longer range: days start at minDay, hours at minHour and
                // minutes at minMinute, running to 31, 23 and 59.
                dateTimePicker.updateDayWheel(dateTimePicker.startYear, i3, dateTimePicker.minDay, 31, firstList, secondList);
                dateTimePicker.hourWheel.setAdapter(new DayWheelAdapter(dateTimePicker.minHour, 23));
                if (wheelAdapter instanceof StepAdapter) {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new StepAdapter(dateTimePicker.minMinute);
                } else {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new DayWheelAdapter(dateTimePicker.minMinute, 59);
                }
            } else if (dateTimePicker.maxMonth == i3) {
                // Upper-bound month: days run from 1 to maxDay, hours from 0 to maxHour and
                // minutes from 0 to maxMinute.
                dateTimePicker.updateDayWheel(dateTimePicker.startYear, i3, 1, dateTimePicker.maxDay, firstList, secondList);
                dateTimePicker.hourWheel.setAdapter(new DayWheelAdapter(0, dateTimePicker.maxHour));
                if (wheelAdapter instanceof StepAdapter) {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new StepAdapter(0);
                } else {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new DayWheelAdapter(0, dateTimePicker.maxMinute);
                }
            } else {
                // A month strictly inside the range gets full spans: days 1 to 31, hours 0 to 23,
                // minutes 0 to 59.
                dateTimePicker.updateDayWheel(dateTimePicker.startYear, i3, 1, 31, firstList, secondList);
                dateTimePicker.hourWheel.setAdapter(new DayWheelAdapter(0, 23));
                if (wheelAdapter instanceof StepAdapter) {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new StepAdapter(0);
                } else {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new DayWheelAdapter(0, 59);
                }
            }
            // The minute adapter chosen in whichever of the four branches ran is installed here.
            wheelView.setAdapter(adapter);
            // A saved hour index past the new adapter's end moves to the last item; for example,
            // 20 with 6 hours reported becomes 5. The minute index is handled the same way below.
            if (currentItem > dateTimePicker.hourWheel.getAdapter().getItemsCount() - 1) {
                int lastHour = dateTimePicker.hourWheel.getAdapter().getItemsCount() - 1;
                dateTimePicker.hourWheel.setCurrentItem(lastHour);
            }
            if (currentItem2 > dateTimePicker.minuteWheel.getAdapter().getItemsCount() - 1) {
                int lastMinute = dateTimePicker.minuteWheel.getAdapter().getItemsCount() - 1;
                dateTimePicker.minuteWheel.setCurrentItem(lastMinute);
            }
        } else if (dateTimePicker.startYear == dateTimePicker.minYear) {
            // Multi-year range with the lower-bound year selected: the month wheel again starts at
            // minMonth, so i3 is computed as in the single-year case.
            int i3 = (dateTimePicker.minMonth + month) - 1;
            WheelView wheelView;
            WheelAdapter adapter;
            // Only the first month carries the lower bounds minDay, minHour and minMinute; later
            // months of this year get days 1 to 31 and hours 0 to 23.
            if (i3 == dateTimePicker.minMonth) {
                dateTimePicker.updateDayWheel(dateTimePicker.startYear, i3, dateTimePicker.minDay, 31, firstList, secondList);
                dateTimePicker.hourWheel.setAdapter(new DayWheelAdapter(dateTimePicker.minHour, 23));
                if (wheelAdapter instanceof StepAdapter) {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new StepAdapter(dateTimePicker.minMinute);
                } else {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new DayWheelAdapter(dateTimePicker.minMinute, 59);
                }
            } else {
                dateTimePicker.updateDayWheel(dateTimePicker.startYear, i3, 1, 31, firstList, secondList);
                dateTimePicker.hourWheel.setAdapter(new DayWheelAdapter(0, 23));
                if (wheelAdapter instanceof StepAdapter) {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new StepAdapter(0);
                } else {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new DayWheelAdapter(0, 59);
                }
            }
            wheelView.setAdapter(adapter);
            if (currentItem > dateTimePicker.hourWheel.getAdapter().getItemsCount() - 1) {
                int lastHour = dateTimePicker.hourWheel.getAdapter().getItemsCount() - 1;
                dateTimePicker.hourWheel.setCurrentItem(lastHour);
            }
            if (currentItem2 > dateTimePicker.minuteWheel.getAdapter().getItemsCount() - 1) {
                int lastMinute = dateTimePicker.minuteWheel.getAdapter().getItemsCount() - 1;
                dateTimePicker.minuteWheel.setCurrentItem(lastMinute);
            }
        } else if (dateTimePicker.startYear != dateTimePicker.maxYear) {
            // A year strictly between minYear and maxYear: month is used as is, every wheel gets
            // its full span, and the hour and minute indices are left alone because their spans
            // are full.
            dateTimePicker.updateDayWheel(dateTimePicker.startYear, month, 1, 31, firstList, secondList);
            dateTimePicker.hourWheel.setAdapter(new DayWheelAdapter(0, 23));
            WheelView wheelView;
            WheelAdapter adapter;
            if (wheelAdapter instanceof StepAdapter) {
                wheelView = dateTimePicker.minuteWheel;
                adapter = new StepAdapter(0);
            } else {
                wheelView = dateTimePicker.minuteWheel;
                adapter = new DayWheelAdapter(0, 59);
            }
            wheelView.setAdapter(adapter);
        } else {
            // Upper-bound year: only maxMonth carries the upper limits on day, hour and minute.
            WheelView wheelView;
            WheelAdapter adapter;
            // This compares month, taken from the index argument, with maxMonth.
            if (month == dateTimePicker.maxMonth) {
                // The month passed on is recomputed from the month wheel's current position plus
                // one, not from the index argument.
                dateTimePicker.updateDayWheel(dateTimePicker.startYear, dateTimePicker.monthWheel.getCurrentItem() + 1, 1, dateTimePicker.maxDay, firstList, secondList);
                dateTimePicker.hourWheel.setAdapter(new DayWheelAdapter(0, dateTimePicker.maxHour));
                if (wheelAdapter instanceof StepAdapter) {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new StepAdapter(0);
                } else {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new DayWheelAdapter(0, dateTimePicker.maxMinute);
                }
            } else {
                dateTimePicker.updateDayWheel(dateTimePicker.startYear, dateTimePicker.monthWheel.getCurrentItem() + 1, 1, 31, firstList, secondList);
                dateTimePicker.hourWheel.setAdapter(new DayWheelAdapter(0, 23));
                if (wheelAdapter instanceof StepAdapter) {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new StepAdapter(0);
                } else {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new DayWheelAdapter(0, 59);
                }
            }
            wheelView.setAdapter(adapter);
            if (currentItem > dateTimePicker.hourWheel.getAdapter().getItemsCount() - 1) {
                int lastHour = dateTimePicker.hourWheel.getAdapter().getItemsCount() - 1;
                dateTimePicker.hourWheel.setCurrentItem(lastHour);
            }
            if (currentItem2 > dateTimePicker.minuteWheel.getAdapter().getItemsCount() - 1) {
                int lastMinute = dateTimePicker.minuteWheel.getAdapter().getItemsCount() - 1;
                dateTimePicker.minuteWheel.setCurrentItem(lastMinute);
            }
        }
        // Once all wheels are rebuilt, intervalAdapter is notified when it is not null.
        WheelChangeCallback wheelChangeCallback = dateTimePicker.intervalAdapter;
        if (wheelChangeCallback != null) {
            wheelChangeCallback.notifyChanged();
        }
    }
}
