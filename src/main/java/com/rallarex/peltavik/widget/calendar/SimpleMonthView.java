/*
 * Plain month view: an outlined ring marks event days, a filled disc marks the selected day, and
 * each day number is centred in its cell using the library's item size and baseline.
 * onPreviewHook() sets the shared circle radius before drawing.
 */
package com.rallarex.peltavik.widget.calendar;


import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 简洁的月视图
 */
public class SimpleMonthView extends MonthView {

    public int circleRadius;


    public SimpleMonthView(Context context) {
        super(context);
    }

    @Override
    public void onLoopStart(int w, int h) {
    }

    @Override
    public void onPreviewHook() {
        // The radius is 2/5 of the smaller cell side with integer division first: 50 by 45 gives
        // 45/5*2 = 18.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // The scheme ring in onDrawScheme() is drawn with mSchemePaint, so it comes out as an outline.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }




    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius, mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
        // Returning false makes the library skip onDrawScheme() for the selected day, so no ring
        // is stroked over the disc.
        return false;
    }


    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float cy = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;

        if (isSelected) {
            // Selected days always use mSelectTextPaint, whatever their scheme or today state.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy,
                    mSelectTextPaint);
        } else {
            Paint pt;
            String text=String.valueOf(calendar.getDay());
            boolean isToday=calendar.isCurrentDay();
            // Today wins over scheme and month; other-month days use mOtherMonthTextPaint either way.
            if(hasScheme) {
                if(!isToday) {
                    pt=calendar.isCurrentMonth() ? mSchemeTextPaint:mOtherMonthTextPaint;
                }else {
                    pt=mCurDayTextPaint;
                }
            }else {
                if(!isToday) {
                    pt=calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
                }else {
                    pt=mCurDayTextPaint;
                }
            }
            canvas.drawText(text,cx,cy,pt);
        }
    }
}
