/*
 * Runs on a wheel selection and keeps the minute wheel inside the picker's allowed range. It joins
 * the year, month, day and hour wheel labels with "-" into one key and compares it as a string
 * with keys built the same way from the min and max fields. The result decides whether the key
 * matches the lower bound, the upper bound or neither. The chosen case sets a new minute adapter
 * of the same kind as the one given at construction and clamps the old minute index.
 */
package app.ui.picker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import app.ui.picker.adapter.StepAdapter;

import com.contrarywind.view.WheelView;
import app.common.text.util.StringUtils;

public final class DateSelectionListener implements OnItemSelectedListener {
    public final DateTimePicker picker;
    /**
     * Only the runtime type matters: a StepAdapter makes each rebuild use StepAdapter with just a
     * start minute, and anything else gets a DayWheelAdapter with a start and an end.
     */
    public final WheelAdapter minuteAdapter;

    public DateSelectionListener(DateTimePicker dateTimePicker, WheelAdapter minuteAdapter) {
        this.picker = dateTimePicker;
        this.minuteAdapter = minuteAdapter;
    }

    @Override
    public final void onItemSelected(int i) {
        DateTimePicker dateTimePicker = this.picker;
        String yearText = (String) dateTimePicker.yearWheel.getAdapter().getItem(dateTimePicker.yearWheel.getCurrentItem());
        String monthText = (String) dateTimePicker.monthWheel.getAdapter().getItem(dateTimePicker.monthWheel.getCurrentItem());
        String dayText = (String) dateTimePicker.dayWheel.getAdapter().getItem(dateTimePicker.dayWheel.getCurrentItem());
        // Labels containing "日周" are cut to the text before the first "日", so "12日周一" becomes "12"
        // and can match minDay or maxDay in the keys below.
        if (dayText.contains("日周")) {
            dayText = dayText.substring(0, dayText.indexOf("日"));
        }
        // Read before any adapter swap, so the clamp below compares the user's old position with
        // the size of the new minute adapter.
        int currentItem = dateTimePicker.minuteWheel.getCurrentItem();
        String hourText = (String) dateTimePicker.hourWheel.getAdapter().getItem(dateTimePicker.hourWheel.getCurrentItem());
        // Bounds are formatted as year-month-day-hour from plain ints, for example 2024-3-7-9. The
        // tests below use exact string equality, so a match needs the wheel labels to have the
        // same form.
        String minText = dateTimePicker.minYear + "-" + dateTimePicker.minMonth + "-" + dateTimePicker.minDay + "-" + dateTimePicker.minHour;
        String maxText = dateTimePicker.maxYear + "-" + dateTimePicker.maxMonth + "-" + dateTimePicker.maxDay + "-" + dateTimePicker.maxHour;
        String selectedText = StringUtils.concat(new StringBuilder().append(yearText).append("-").append(monthText).append("-").append(dayText),"-",hourText);
        WheelView wheelView;
        WheelAdapter adapter;
        // Min and max fall in the same hour, so minutes are limited on both ends, minMinute to
        // maxMinute.
        if (minText.compareTo(maxText) == 0) {
            if (minuteAdapter instanceof StepAdapter) {
                wheelView = dateTimePicker.minuteWheel;
                adapter = new StepAdapter(dateTimePicker.minMinute);
            } else {
                wheelView = dateTimePicker.minuteWheel;
                adapter = new DayWheelAdapter(dateTimePicker.minMinute, dateTimePicker.maxMinute);
            }
            wheelView.setAdapter(adapter);
            // A minute index beyond the new adapter's last item moves to that item; for example,
            // 40 with 20 items reported becomes 19.
            if (currentItem > dateTimePicker.minuteWheel.getAdapter().getItemsCount() - 1) {
                currentItem = dateTimePicker.minuteWheel.getAdapter().getItemsCount() - 1;
                dateTimePicker.minuteWheel.setCurrentItem(currentItem);
            }
        } else if (selectedText.compareTo(minText) == 0) {
            // The selection is the lower-bound hour, so minutes start at minMinute and run to 59.
            if (minuteAdapter instanceof StepAdapter) {
                wheelView = dateTimePicker.minuteWheel;
                adapter = new StepAdapter(dateTimePicker.minMinute);
            } else {
                wheelView = dateTimePicker.minuteWheel;
                adapter = new DayWheelAdapter(dateTimePicker.minMinute, 59);
            }
            wheelView.setAdapter(adapter);
            if (currentItem > dateTimePicker.minuteWheel.getAdapter().getItemsCount() - 1) {
                currentItem = dateTimePicker.minuteWheel.getAdapter().getItemsCount() - 1;
                dateTimePicker.minuteWheel.setCurrentItem(currentItem);
            }
        } else {
            int compareTo = selectedText.compareTo(maxText);
            boolean isStepAdapter = minuteAdapter instanceof StepAdapter;
            // Neither bound hour is selected, so the full span applies (0 to 59, or a StepAdapter
            // from 0) and no clamp is done.
            if (compareTo != 0) {
                if (isStepAdapter) {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new StepAdapter(0);
                } else {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new DayWheelAdapter(0, 59);
                }
                wheelView.setAdapter(adapter);
            } else {
                // The selection is the upper-bound hour, so minutes run from 0 to maxMinute and
                // the old index is clamped as above.
                if (isStepAdapter) {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new StepAdapter(0);
                } else {
                    wheelView = dateTimePicker.minuteWheel;
                    adapter = new DayWheelAdapter(0, dateTimePicker.maxMinute);
                }
                wheelView.setAdapter(adapter);
                if (currentItem > dateTimePicker.minuteWheel.getAdapter().getItemsCount() - 1) {
                    currentItem = dateTimePicker.minuteWheel.getAdapter().getItemsCount() - 1;
                    dateTimePicker.minuteWheel.setCurrentItem(currentItem);
                }
            }
        }
        // Once the minute wheel is settled, intervalAdapter is notified; this is skipped when it
        // is null.
        WheelChangeCallback wheelChangeCallback = dateTimePicker.intervalAdapter;
        if (wheelChangeCallback != null) {
            wheelChangeCallback.notifyChanged();
        }
    }
}
