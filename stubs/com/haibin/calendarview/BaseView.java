/*
 * Stand-in for haibin CalendarView's drawing base (the library is served by no registry): the
 * paints, the day items, the cell size and the last touch point that its subclasses use.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View implements View.OnClickListener {
    public CalendarViewDelegate mDelegate;
    public Paint mCurMonthTextPaint = textPaint();
    public Paint mOtherMonthTextPaint = textPaint();
    public Paint mSchemeTextPaint = textPaint();
    public Paint mSelectTextPaint = textPaint();
    public Paint mCurDayTextPaint = textPaint();
    public Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public List<Calendar> mItems = new ArrayList<>();
    public int mItemHeight;
    public int mItemWidth;
    public float mTextBaseLine;
    public float mX;
    public float mY;
    public int mCurrentItem = -1;

    public BaseView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    private static Paint textPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /** Takes the shared settings; the paints get their colours and sizes, then initPaint runs. */
    void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        mCurMonthTextPaint.setColor(delegate.mCurMonthTextColor);
        mOtherMonthTextPaint.setColor(delegate.mOtherMonthTextColor);
        mSchemeTextPaint.setColor(delegate.mCurMonthTextColor);
        mSelectTextPaint.setColor(delegate.mSelectedTextColor);
        mCurDayTextPaint.setColor(delegate.mCurDayTextColor);
        mSchemePaint.setColor(delegate.mSchemeThemeColor);
        mSelectedPaint.setColor(delegate.mSelectedThemeColor);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(delegate.mDayTextSize);
        }
        mItemHeight = delegate.mCalendarItemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        initPaint();
    }

    /** Hook for subclasses to set up their own paints once the settings are known. */
    protected void initPaint() {
    }

    /** Called before each drawing pass, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Called before each cell is drawn, with the cell's top-left corner. */
    protected void onLoopStart(int x, int y) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() == 1) {
            mX = event.getX();
            mY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** The day under the last touch point, or null. */
    public Calendar getIndex() {
        if (mItemWidth == 0 || mItemHeight == 0) return null;
        int column = (int) ((mX - mDelegate.mCalendarPadding) / mItemWidth);
        int row = (int) (mY / mItemHeight);
        if (mX < mDelegate.mCalendarPadding || column >= 7) return null;
        int position = row * 7 + column;
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }
}
