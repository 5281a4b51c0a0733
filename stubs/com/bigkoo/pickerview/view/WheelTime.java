/*
 * Stand-in for Android-PickerView's six date/time wheels (the library is served by no registry).
 * The wheels are the WheelViews with ids year, month, day, hour, min and second in the picker's
 * layout; those whose type flag is off are hidden. Year and month changes refit the day wheel.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

class WheelTime {
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private final PickerOptions options;
    private final WheelView[] wheels = new WheelView[6];
    private final int startYear;
    private final int endYear;
    private WheelAdapter minuteAdapter;

    WheelTime(View root, PickerOptions options, WheelAdapter minuteAdapter) {
        this.options = options;
        this.minuteAdapter = minuteAdapter;
        startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        String[] ids = {"year", "month", "day", "hour", "min", "second"};
        String[] labels = {options.labelYear, options.labelMonth, options.labelDay, options.labelHours,
                options.labelMinutes, options.labelSeconds};
        for (int i = 0; i < 6; i++) {
            int id = root.getResources().getIdentifier(ids[i], "id", root.getContext().getPackageName());
            WheelView wheel = id == 0 ? null : (WheelView) root.findViewById(id);
            if (wheel == null) wheel = new WheelView(root.getContext());
            wheels[i] = wheel;
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setTextSize(options.textSizeContent);
            wheel.setTextSizeOut(options.textSizeCenter);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setDividerType(options.dividerType);
            wheel.setAlphaGradient(options.isAlphaGradient);
            wheel.setCyclic(options.cyclics != null ? options.cyclics[i] : options.cyclic);
            boolean showLabel = options.labelVisibility == null || options.labelVisibility[i];
            if (showLabel && labels[i] != null && labels[i].length() > 0) wheel.setLabel(labels[i]);
        }
        wheels[0].setAdapter(new NumericWheelAdapter(startYear, endYear));
        // The month wheel always runs from 1 to 12, and the day wheel always shows the whole
        // month. The library narrows both in the range's first and last years. Here a date is only
        // clamped to the range when setPicker is called.
        wheels[1].setAdapter(new NumericWheelAdapter(1, 12));
        wheels[3].setAdapter(new NumericWheelAdapter(0, 23));
        // The library's minute wheel always counts 0 to 59, but this stub shows whatever adapter
        // the caller gives.
        wheels[4].setAdapter(minuteAdapter);
        wheels[5].setAdapter(new NumericWheelAdapter(0, 59));
        OnItemSelectedListener refit = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fitDays();
                changed();
            }
        };
        wheels[0].setOnItemSelectedListener(refit);
        wheels[1].setOnItemSelectedListener(refit);
        OnItemSelectedListener other = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                changed();
            }
        };
        for (int i = 2; i < 6; i++) wheels[i].setOnItemSelectedListener(other);
        setPicker(options.date != null ? options.date : Calendar.getInstance());
    }

    void setMinuteAdapter(WheelAdapter adapter) {
        minuteAdapter = adapter;
        wheels[4].setAdapter(adapter);
    }

    /** Turns the wheels to the date, kept inside the picker's range. */
    void setPicker(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (options.startDate != null && c.before(options.startDate)) c = (Calendar) options.startDate.clone();
        if (options.endDate != null && c.after(options.endDate)) c = (Calendar) options.endDate.clone();
        wheels[0].setCurrentItem(c.get(Calendar.YEAR) - startYear);
        wheels[1].setCurrentItem(c.get(Calendar.MONTH));
        fitDays();
        wheels[2].setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(minuteIndex(c.get(Calendar.MINUTE)));
        wheels[5].setCurrentItem(c.get(Calendar.SECOND));
    }

    /** The first minute item not below the minute, or the last item. */
    private int minuteIndex(int minute) {
        int count = minuteAdapter.getItemsCount();
        for (int i = 0; i < count; i++) {
            if (Integer.parseInt(String.valueOf(minuteAdapter.getItem(i))) >= minute) return i;
        }
        return Math.max(0, count - 1);
    }

    private void fitDays() {
        final int year = startYear + wheels[0].getCurrentItem();
        final int month = wheels[1].getCurrentItem() + 1;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        final int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = wheels[2].getCurrentItem();
        if (options.isShowWeek) {
            wheels[2].setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return days;
                }

                @Override
                public String getItem(int index) {
                    Calendar d = Calendar.getInstance();
                    d.clear();
                    d.set(year, month - 1, index + 1);
                    return (index + 1) + " " + WEEK_NAMES[d.get(Calendar.DAY_OF_WEEK) - 1];
                }
            });
        } else {
            wheels[2].setAdapter(new NumericWheelAdapter(1, days));
        }
        wheels[2].setCurrentItem(Math.min(day, days - 1));
    }

    private void changed() {
        if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(getTime());
    }

    /**
     * Returns a Date, where the library's getTime returns a formatted string that the picker then
     * parses.
     */
    Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        int minute = minuteAdapter.getItemsCount() == 0 ? 0
                : Integer.parseInt(String.valueOf(minuteAdapter.getItem(wheels[4].getCurrentItem())));
        c.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem() + 1,
                wheels[3].getCurrentItem(), minute, wheels[5].getCurrentItem());
        return c.getTime();
    }
}
