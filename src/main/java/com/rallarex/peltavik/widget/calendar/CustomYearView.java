/*
 * Draws the small month cards of the year overview: the month name from a string array, a 闰年 tag
 * after February in leap years, weekday headers from a second array, a filled disc on the selected
 * day and the day numbers. Scheme marks draw nothing here.
 */
package com.rallarex.peltavik.widget.calendar;


import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.YearView;
import com.rallarex.peltavik.R;

public class CustomYearView extends YearView {

    public CustomYearView(Context context) {
        super(context);
        // yearTextOffset shifts the month name, and the leap tag with it, 3 dp left of the card
        // centre.
        yearTextOffset=dpToPx(context,3f);
        // leapYearPaint is created by its field initializer, which runs before this body, so it is
        // non-null here.
        leapYearPaint.setTextSize(dpToPx(context,12f));
        leapYearPaint.setColor(0xFFD1D1D1);
        leapYearPaint.setAntiAlias(true);
        leapYearPaint.setFakeBoldText(true); //闰年标识加粗

    }
    @Override
    public void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int w, int h) {
        // month is 1-based, so January reads index 0.
        String monthSting = getContext().getResources().getStringArray(R.array.calendar_str_time_month_array)[month - 1];
        canvas.drawText(monthSting
                ,x+mItemWidth/2-yearTextOffset ,y+mMonthTextBaseLine ,mMonthTextPaint);
        // 绘制闰年标识
        if (month == 2) {
            // Gregorian rule: a year divisible by 4 is a leap year, except for centuries not
            // divisible by 400.
            boolean leap = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
            if (leap) {
                float monthStringWidth = mMonthTextPaint.measureText(monthSting);
                float lengthPadding=dpToPx(getContext(), 6f);
                x += mItemWidth / 2;
                x -= yearTextOffset;
                // The tag starts 6 dp past the end of the month text, measured from the same
                // shifted x.
                canvas.drawText("闰年", x + monthStringWidth + lengthPadding, y + mMonthTextBaseLine, leapYearPaint);
            }
        }
    }
    public int yearTextOffset;
    public Paint leapYearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, which rounds; 3 dp at density 2.75 gives 8.25+0.5, which
        // truncates to 8.
        return (int) (dp * scale + 0.5f);
    }
    @Override
    public void onDrawWeek(Canvas canvas, int week, int x, int y, int w, int h) {
        String[] weekString = getContext().getResources().getStringArray(R.array.calendar_str_time_week2_array);
        canvas.drawText(weekString[week], x+w / 2, y+mWeekTextBaseLine, mWeekTextPaint);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The radius is 5/8 of the smaller cell side, computed with integer steps: 40 gives 40/8*5
        // = 25.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2,
                Math.min(mItemWidth, mItemHeight) / 8 * 5, mSelectedPaint);
        // Returning true lets the library also call onDrawScheme(), which draws nothing here.
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        float cy = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;

        // Selected event days use the scheme paint; on unselected days, today's paint wins over
        // the scheme paint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy,
                    hasScheme ? mSchemeTextPaint : mSelectTextPaint);
        } else {
            String text = String.valueOf(calendar.getDay());
            boolean isToday = calendar.isCurrentDay();
            canvas.drawText(text,
                    cx,
                    cy,
                    hasScheme ? (isToday ? mCurDayTextPaint : mSchemeTextPaint) : (isToday ? mCurDayTextPaint : mCurMonthTextPaint));
        }
    }

}
