package com.rallarex.peltavik.widget.calendar;

import a.i.a.b_2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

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
    public void j(int w, int h) {
    }

    @Override
    public void k() {
        // 2/5 of the smaller side with /5 applied first, so 48 gives 9*2 = 18.
        circleRadius = Math.min(q, p) / 5 * 2;
        // The scheme ring in l() is drawn with h, so it comes out as an outline.
        h.setStyle(Paint.Style.STROKE);
    }




    @Override
    public void l(Canvas canvas, b_2 calendar, int x, int y) {

        canvas.drawCircle(x + q / 2, y + p / 2, circleRadius, h);
    }

    @Override
    public boolean m(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme) {
        int cx = x + q / 2;
        int cy = y + p / 2;

        canvas.drawCircle(cx, cy, circleRadius, i);
        return false;
    }


    @Override
    public void n(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float cy = y + r;
        int cx = x + q / 2;

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cy,
                    k);
        } else {
            Paint pt;
            String text=String.valueOf(calendar.getDay());
            boolean isToday=calendar.isCurrentDay();
            // Today wins over scheme and month; other-month days use c either way.
            if(hasScheme) {
                if(!isToday) {
                    pt=calendar.isCurrentMonth() ? j:c;
                }else {
                    pt=l;
                }
            }else {
                if(!isToday) {
                    pt=calendar.isCurrentMonth() ? b : c;
                }else {
                    pt=l;
                }
            }
            canvas.drawText(text,cx,cy,pt);
        }
    }
}
