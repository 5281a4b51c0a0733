/*
 * Keeps thumb and track resource ids for a CalendarDayShowView and calls applySkin whenever they
 * change. They come from the SwitchCompat styleable attributes or from the two setters, and
 * applySkin has nothing to do in this class.
 */
package com.rallarex.peltavik.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.calendar.CalendarDayShowView;

import skin.support.widget.SkinCompatHelper;

public class CalendarDayShowHelper extends SkinCompatHelper {

    /**
     * Zero means no resource was given, because getResourceId falls back to 0.
     */
    private int mThumbId = 0;
    private int mTrackId = 0;

    private final CalendarDayShowView mView;

    public CalendarDayShowHelper(CalendarDayShowView view) {
        mView = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = mView.getContext().obtainStyledAttributes(attrs,
                R.styleable.SwitchCompat, defStyleAttr, 0);

        mThumbId = a.getResourceId(
                R.styleable.SwitchCompat_android_thumb, 0);
        mTrackId = a.getResourceId(
                R.styleable.SwitchCompat_track, 0);
        // The TypedArray is recycled once both ids are read, because it must not be touched after
        // recycling.
        a.recycle();

        applySkin();
    }

    /**
     * Each setter stores the id and then calls applySkin, so a later skin pass uses the new value.
     */
    public void setThumbResource(int resId) {
        mThumbId = resId;
        applySkin();
    }

    public void setTrackResource(int resId) {
        mTrackId = resId;
        applySkin();
    }

    @Override
    public void applySkin() {
    }
}
