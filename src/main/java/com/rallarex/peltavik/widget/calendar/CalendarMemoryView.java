/*
 * Draws a month grid for the haibin CalendarView library with a left strip that shows week-of-year
 * numbers, and maps touches back onto that narrower grid. onPreviewHook() sets cellWidth and
 * cellHeight, which every draw method and getIndex() use as the real grid pitch in place of
 * mItemWidth/mItemHeight. initPaint() prepares the paints and text offsets those methods draw
 * with. onDrawText() writes each day number and, on a week's first day or a month's first day, the
 * week number in the strip. A tap in the strip goes to onClick(), which notifies the week-select
 * listener and flags a day cell, so the redraw it schedules paints that week as selected.
 */
package com.rallarex.peltavik.widget.calendar;

import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.MonthView;
import com.rallarex.peltavik.R;

import java.util.Calendar;
import com.rallarex.peltavik.tool.DensityTool;
import app.common.text.util.StringUtils;

/**
 * Month grid with a weekColumnWidth strip on the left for week numbers. The seven day columns are
 * squeezed into the remaining width, so every x is mapped back through x / mItemWidth.
 */
public class CalendarMemoryView extends MonthView {

    /**
     * Pixel sizes converted from dp once in the constructor; topOffset (17dp) is taken out of the
     * day grid's width in onPreviewHook() and also widens the dead zone right of the strip in
     * getIndex().
     */
    public final int onePx;
    public final int dotRadius;
    public final int topOffset;
    public final int weekColumnWidth; // 周标识卡片宽度

    /**
     * Real column and row pitch, set in onPreviewHook(); every draw method and getIndex() multiply
     * or divide by these rather than by mItemWidth/mItemHeight.
     */
    public int cellWidth;
    public int cellHeight;
    public int textHeight;
    public int circleRadius;

    public Paint weekNumberPaint;//周数数字画笔
    public Paint weekLabelPaint;//"week" 文字画笔
    public Paint weekCirclePaint;//选中周的文字画笔
    public Paint weekBackgroundPaint;//周标识背景画笔
    /**
     * Week strip text offsets, all computed once at the end of initPaint() from font metrics.
     */
    public float weekLabelX;
    public float weekLabelY;
    public float weekLabelHeight;
    public int weekNumberHeight;
    public int weekCircleTextY;
    public Paint selectPaint;
    public Paint schemeDotPaint;

    @Override
    public void onLoopStart(int w, int h) {
    }

    @Override
    public void onPreviewHook() {
        mSchemePaint.setStyle(Paint.Style.STROKE);
        // The seven columns share what is left of seven mItemWidth-wide slots after the week column
        // and topOffset. At density 1 with mItemWidth=60: (420-56-17)/7 = 49, and integer division
        // drops the remainder.
        cellWidth = (7 * mItemWidth - weekColumnWidth - topOffset) / 7;
        // The mLineCount rows share mLineCount*mItemHeight minus mMonthViewPaddingTop. For example,
        // with mLineCount=6, mItemHeight=50 and mMonthViewPaddingTop=30: (300-30)/6 = 45.
        cellHeight = (mLineCount * mItemHeight - mDelegate.mMonthViewPaddingTop) / mLineCount;
        // textHeight is the full font box of the scheme text and is used to drop dots just below
        // the day number; for top=-20 and bottom=5 it is 25.
        Paint.FontMetricsInt schemeFt = mSchemeTextPaint.getFontMetricsInt();
        textHeight = schemeFt.bottom - schemeFt.top;
        // Shared radius of the selected-day disc and the selected-week disc.
        circleRadius = DensityTool.dip2px(getContext(), 16);
    }


    public CalendarMemoryView(Context context) {
        super(context);
        onePx = DensityTool.dip2px(context, 1);
        dotRadius = DensityTool.dip2px(context, 2);
        topOffset = DensityTool.dip2px(context, 17);
        DensityTool.dip2px(context, 19);
        weekColumnWidth = DensityTool.dip2px(getContext(), 56.0f); // 56

    }

    /**
     * 在初始化方法中初始化你项目中需要使用到的绘画工具
     */
    @Override
    public void initPaint() {
        // The same asset font goes on the library's five day-text paints and on the three
        // week-strip text paints below.
        Typeface typei = Typeface.createFromAsset(getContext().getAssets(), "fonts/font_calendar.ttf");

        mCurDayTextPaint.setTypeface(typei);
        mSelectTextPaint.setTypeface(typei);
        mSchemeTextPaint.setTypeface(typei);
        mOtherMonthTextPaint.setTypeface(typei);
        mCurMonthTextPaint.setTypeface(typei);

        //周数数字画笔
        weekNumberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        weekNumberPaint.setFakeBoldText(true);
        weekNumberPaint.setTextAlign(Paint.Align.CENTER);
        weekNumberPaint.setTextSize(DensityTool.dip2px(getContext(), 13));
        weekNumberPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_3a3a46));
        //周数数字画笔字体重写
        weekNumberPaint.setTypeface(typei);

        //选中周的文字画笔
        weekCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        weekCirclePaint.setFakeBoldText(true);
        weekCirclePaint.setTextAlign(Paint.Align.CENTER);
        weekCirclePaint.setTextSize(DensityTool.dip2px(getContext(), 12));
        weekCirclePaint.setColor(Color.WHITE);
        //选中周的文字画笔字体重写
        weekCirclePaint.setTypeface(typei);

        //周单词画笔
        weekLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        weekLabelPaint.setTextSize(DensityTool.dip2px(getContext(), 7));
        weekLabelPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_3a3a46));
        //周单词画笔字体重写
        weekLabelPaint.setTypeface(typei);

        weekBackgroundPaint=new Paint();
        weekBackgroundPaint.setStyle(Paint.Style.FILL);
        weekBackgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_divider_1));

        mCurDayTextPaint.setColor(mDelegate.mSelectedThemeColor);

        // selectPaint fills the selected-day disc, the selected-week disc and the dots on
        // unselected event days, all in the theme colour; schemeDotPaint is white so its dots stay
        // visible on top of those filled discs.
        selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setColor(mDelegate.mSelectedThemeColor);

        schemeDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        schemeDotPaint.setStyle(Paint.Style.FILL);
        schemeDotPaint.setColor(Color.WHITE);

        // week 中 week 高度
        Paint.FontMetricsInt fontMetricsInt1=weekLabelPaint.getFontMetricsInt();
        int bottom1=fontMetricsInt1.bottom;
        int top1=fontMetricsInt1.top;
        weekLabelHeight=(bottom1-top1);
        // This works out to -top, the distance from the top of the font box to the baseline, and
        // onDrawText() adds it below the week number's baseline so the label sits under the
        // number; for top=-9 and bottom=2: 5.5+5.5-2 = 9.
        weekLabelY=weekLabelHeight/2+weekLabelHeight/2-bottom1;

        //计算week字符的宽度,用于居中
        float weekLableWidth=weekLabelPaint.measureText("week");
        // Left offset that centres the measured label in the strip; onDrawText() adds a further 3
        // px when drawing it.
        weekLabelX=(weekColumnWidth-weekLableWidth)/2;

        // 数字周标识画笔 高度
        Paint.FontMetricsInt fontMetricsInt2=weekCirclePaint.getFontMetricsInt();
        int bottom2=fontMetricsInt2.bottom;
        int top2=fontMetricsInt2.top;
        weekNumberHeight=(bottom2-top2);
        // Added to a vertical centre, this gives a baseline that centres the week text there; for
        // top=-14 and bottom=4 the height is 18 and the offset is 9-4 = 5.
        weekCircleTextY=weekNumberHeight/2-bottom2;
    }

    /**
     * 绘制标记日期
     *
     * @param canvas   canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     */
    @Override
    public void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        // x / mItemWidth recovers the column index; the cell is then placed in the narrower
        // cellWidth grid, shifted right by the week column.
        int cx = (x / mItemWidth)*cellWidth + weekColumnWidth + cellWidth / 2;
        // Row index from y, re-laid on cellHeight below the top padding; with row 2, cellHeight 45
        // and padding 30, cy = 90+30+22 = 142.
        int cy = (y / mItemHeight)*cellHeight + mDelegate.mMonthViewPaddingTop + cellHeight / 2;
        int circleY = cy + textHeight/2+dotRadius;
        calendar.toString();
        // The dot centre is half the text height plus dotRadius below the cell centre, and it is
        // drawn in the theme colour.
        canvas.drawCircle(cx,circleY, dotRadius, selectPaint);
    }

    /**
     * 绘制选中的日期 可以自定义背景色等
     *
     * @param canvas    canvas
     * @param calendar  日历日历calendar
     * @param x         日历Card x起点坐标
     * @param y         日历Card y起点坐标
     * @param hasScheme 是否是标记的日期
     * @return false
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = (x / mItemWidth)*cellWidth + weekColumnWidth + cellWidth / 2;
        int rowTop = (y / mItemHeight)*cellHeight + mDelegate.mMonthViewPaddingTop;
        // The disc is centred mItemHeight/2 below the row top, the same vertical offset the
        // selected-week disc uses in onDrawText().
        int cy = rowTop + mItemHeight / 2;
        canvas.drawCircle(cx, cy, circleRadius, selectPaint);
        // 绘制小圆点
        if(calendar.hasScheme()){
            // Same dot position as in onDrawScheme(), but white so that it shows on the filled
            // disc.
            int circleY = rowTop + cellHeight/2 + textHeight/2+dotRadius;
            canvas.drawCircle(cx,circleY, dotRadius, schemeDotPaint);
        }
        // Returning false stops the library from also calling onDrawScheme() for this cell, so the
        // white dot above is the only event mark on a selected day.
        return false;
    }

    /**
     * 绘制文本
     *
     * @param canvas      canvas
     * @param calendar    日历日历calendar
     * @param x           日历Card x起点坐标
     * @param y           日历Card y起点坐标
     * @param hasScheme   是否是标记的日期
     * @param isSelected  是否选中
     */
    @Override
    public void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int row = y / mItemHeight;
        int rowTop = mDelegate.mMonthViewPaddingTop + row*cellHeight;
        // The baseline is the library's mTextBaseLine added to the remapped row top, so the day
        // number and the week strip text in a row share it.
        float cy = mTextBaseLine + rowTop;
        int cx = (x / mItemWidth)*cellWidth + weekColumnWidth + cellWidth / 2;
        mSchemePaint.setColor(Color.BLACK);
        // -1 means this cell shows no week number.
        int weekOfYear=-1;
        // getWeek() counts Sunday as 0, so getWeek()+1 matches the java.util.Calendar numbering of
        // the stored week start; Monday gives 1+1 = 2 = Calendar.MONDAY.
        int weekStart = AppPrefs.getWeekStart();
        long aTime=calendar.getTimeInMillis();
        // 一周的第一天或每月第一天显示周数
        if(calendar.getWeek() + 1 == weekStart || calendar.getDay()==1) {
            Calendar aCalendar=Calendar.getInstance();
            // WEEK_OF_YEAR depends on the first day of the week, so setting it before reading
            // keeps the number in step with how the rows start.
            aCalendar.setFirstDayOfWeek(weekStart);
            aCalendar.setTimeInMillis(aTime);
            weekOfYear=aCalendar.get(Calendar.WEEK_OF_YEAR);
        }
        if(weekOfYear!=-1) {
            // 先绘制最左侧的周标识
            int rectCenterX = weekColumnWidth/2;
            String weekDate=calendar.getDate();
            // The click flag is honoured only while the last touch x is still inside the strip,
            // and it is cleared as it is used, so only the redraw right after onClick() paints the
            // highlighted week.
            if(calendar.isClickWeek()&&mX<weekColumnWidth) {
                calendar.setClickWeek(false);// 选中周
                int circleCenterY=mItemHeight/2+rowTop;
                canvas.drawCircle(rectCenterX,circleCenterY,circleRadius,selectPaint);
                // The label is the week number followed by 周, so week 12 gives 12周, drawn in white
                // over the disc.
                String weekNumberText=StringUtils.concat(weekOfYear,"周");
                int textOffset=mItemHeight>>1;
                int textY=rowTop+weekCircleTextY + textOffset;
                canvas.drawText(weekNumberText,rectCenterX, textY,weekCirclePaint);
                // A date string containing W marks a week-level event, and its white dot goes
                // below the centred number.
                if(weekDate.contains("W")) {
                    // 绘制周自定义事件标记（小圆点）
                    int weekEventY=circleCenterY+weekNumberHeight/2+dotRadius;
                    canvas.drawCircle((weekColumnWidth>>1),weekEventY,dotRadius,schemeDotPaint);
                }
            }else {// 没选中
                // When the week is unselected, the number sits 3 dp above the day baseline and the
                // week label sits weekLabelY under it.
                canvas.drawText(String.valueOf(weekOfYear),rectCenterX,cy-3*onePx,weekNumberPaint);
                canvas.drawText("week",weekLabelX+3.0f,cy-3*onePx+weekLabelY,weekLabelPaint);
                if(!TextUtils.isEmpty(weekDate)&&weekDate.contains("W")) {
                    // The date text is split as <year>W<week>, and each part goes through
                    // Integer.parseInt, which throws NumberFormatException if the part is not a
                    // plain number.
                    String[] weeks=weekDate.split("W");
                    Calendar startCalendar= Calendar.getInstance();
                    startCalendar.set(Calendar.YEAR, Integer.parseInt(weeks[0]));
                    startCalendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(weeks[1]));
                    // Moves to the configured first day of that week; the range then runs six days
                    // on, which gives yyyyMMdd bounds for a text compare.
                    startCalendar.set(Calendar.DAY_OF_WEEK, AppPrefs.getWeekStart());

                    String startDate= DateHelper.getInstance().formatMillis(startCalendar.getTimeInMillis(),"yyyyMMdd");
                    Calendar endCalendar=DateHelper.getInstance().addDaysCalendar(startCalendar.getTimeInMillis(),6);
                    String endDate= DateHelper.getInstance().formatMillis(endCalendar.getTimeInMillis(),"yyyyMMdd");

                    // Compares calendar.toString() with both bounds as text; for equal-length
                    // yyyyMMdd strings this order is date order, so the test checks whether the
                    // cell lies in that week.
                    if(calendar.toString().compareTo(startDate)>=0&&calendar.toString().compareTo(endDate)<=0) {
                        // The theme-coloured dot is placed below both the number and the week
                        // label.
                        float weekEventY=mDelegate.mMonthViewPaddingTop +row*cellHeight+(cellHeight+textHeight+weekLabelHeight)/2;
                        canvas.drawCircle((weekColumnWidth>>1),(int)(weekEventY+dotRadius),dotRadius,selectPaint);
                    }
                }
            }
        }
        String text = String.valueOf(calendar.getDay());
        Paint pt;
        // Paint priority: selected first, then today, then scheme or plain paint for the current
        // month, and mOtherMonthTextPaint for other months.
        if (isSelected) {
            pt = mSelectTextPaint;
        } else {
            boolean isToday = calendar.isCurrentDay();
            if(hasScheme) {
                if(!isToday) {
                    pt=calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint;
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
        }
        canvas.drawText(text, cx, cy, pt);
    }

    @Override
    public com.haibin.calendarview.Calendar getIndex() {
        // Returns null until the view has been sized.
        if (mItemWidth == 0 || mItemHeight == 0) return null;
        // Touches inside the strip, or within topOffset right of it (73 px at density 1), select
        // no day; strip taps are handled in onClick().
        if (mX <= (weekColumnWidth+ topOffset)) return null;
        int topPadding = mDelegate.mMonthViewPaddingTop;

        // dx is measured from the first day column after removing the calendar's side padding.
        int dx = (int) (mX-mDelegate.mCalendarPadding-(weekColumnWidth));
        int dy = (int) (mY-topPadding);
        int column=dx/cellWidth;
        // Touches past the seventh column, for example in the right padding, clamp to column 6.
        if (column >= 7) column = 6;
        // Example: dy=120 and cellHeight=45 give row 2; with column 3 that is position 2*7+3 = 17.
        int position = dy / cellHeight * 7 + column;
        // Positions beyond the month's items, such as taps below the last row, yield null.
        if (position >= 0 && position < mItems.size()) {
            return mItems.get(position);
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // 点击周标识
        if (mX < weekColumnWidth) {
            // Shifts mY in place so that super.getIndex() counts rows from below
            // mMonthViewPaddingTop.
            mY -= mDelegate.mMonthViewPaddingTop;
            // The library's own getIndex() finds the tapped row; its time is used only to derive
            // the week number.
            com.haibin.calendarview.Calendar calendar = super.getIndex();
            Calendar aCalendar=Calendar.getInstance();
            aCalendar.setTimeInMillis(calendar.getTimeInMillis());
            int weekOfYear=aCalendar.get(Calendar.WEEK_OF_YEAR);
            //修改一开始进入日历时选中某一天的状态改为没有选中某一天
            mCurrentItem=-1;
            // The listener receives the tapped day and its week number before the flag is placed.
            mDelegate.mCalendarSelectListener.onWeekSelect(calendar,weekOfYear);
            // change state
            if(!calendar.isCurrentMonth()) {
                int index= mItems.indexOf(mDelegate.mIndexCalendar);
                calendar=mItems.get(index);
            }
            // Consumed by onDrawText() during the redraw that invalidate() schedules.
            calendar.setClickWeek(true);
            invalidate();
        } else {
            // Taps right of the strip take the library's normal day-click path.
            super.onClick(v);
        }
    }
}
