package com.rallarex.peltavik.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * The switch whose thumb and track CalendarDayShowHelper reads from the SwitchCompat attributes.
 */
public class CalendarDayShowView extends Switch {

    public CalendarDayShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
