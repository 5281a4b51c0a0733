/*
 * Draws page dots for Banner. initIndicatorCount sets how many dots there are and resets the
 * selection, onPageSelected moves the selection, and each change triggers a redraw.
 */
package com.rallarex.peltavik.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/** A row of dots, one per page, the selected one drawn in selectedColor. */
public class IndicatorView extends View implements Indicator {
    /**
     * ARGB values: the same white, at partial alpha for unselected dots and fully opaque for the
     * selected one.
     */
    public int normalColor = 0x88FFFFFF;
    public int selectedColor = 0xFFFFFFFF;
    public int count;
    public int selected;
    public final float radius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three density-independent pixels; at density 2 the radius is 6 px.
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        return params;
    }

    @Override
    public void initIndicatorCount(int mCount) {
        count = mCount;
        // A new count changes the width, so layout is requested as well as a redraw.
        selected = 0;
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is not bounds-checked: a position at or beyond count highlights no dot.
        selected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes a slot 4 radii wide, and the view is 2 radii high, ignoring the parent's
        // constraints. Five pages at radius 6 give 120 by 12 px.
        setMeasuredDimension((int) (count * radius * 4), (int) (radius * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectedColor : normalColor);
            // Dot i is centred in its slot at x = radius·(4i+2). With radius 6 the centres are 12,
            // 36 and 60, leaving a gap of 2 radii between dots.
            canvas.drawCircle(radius * (4 * i + 2), radius, radius, paint);
        }
    }
}
