/*
 * Draws a filled rounded rectangle behind ordinary text-view content. The colour, corner radius
 * and optional paddings come from styled attributes. The constructor sets up bgPaint and radius,
 * and onDraw paints the rectangle before the text. setBg and setRadius change those values later
 * and request a redraw.
 */
package com.rallarex.peltavik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.rallarex.peltavik.R;

public class BgTextView extends AppCompatTextView {

    public Paint bgPaint;

    /**
     * Default corner radius in pixels, read from a dimension resource. The styled attribute at
     * index 0 overrides it in the constructor.
     */
    public int radius = getResources().getDimensionPixelSize(2131165353);

    public BgTextView(Context context) {
        this(context, null);
    }

    public BgTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        //清除背景颜色
        setBackgroundColor(Color.TRANSPARENT);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BgTextView);
        // Index 1 holds the fill colour. Without it the paint stays transparent, so nothing
        // visible is drawn behind the text.
        int color = array.getColor(1, Color.TRANSPARENT);
        radius = array.getDimensionPixelSize(0, radius);
        int leftRightPadding = array.getDimensionPixelSize(2, 0);
        int topBottomPadding = array.getDimensionPixelSize(3, 0);
        array.recycle();

        // A positive value replaces both left and right padding and keeps the existing top and
        // bottom. Zero leaves the layout's padding untouched. For example, 12 px gives 12 on each
        // side.
        if (leftRightPadding > 0) {
            setPadding(leftRightPadding, getPaddingTop(), leftRightPadding, getPaddingBottom());
        }

        // Runs after the horizontal step and reads start and end padding back, so both attributes
        // can apply together without undoing each other.
        if (topBottomPadding > 0) {
            setPadding(getPaddingStart(), topBottomPadding, getPaddingEnd(), topBottomPadding);
        }

        bgPaint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // Drawn before super.onDraw so the text lands on top. The rectangle covers the whole view,
        // padding included.
        canvas.drawRoundRect(0, 0, width, height, radius, radius, bgPaint);
        super.onDraw(canvas);
    }

    public void setBg(@ColorInt int bgColor) {
        bgPaint.setColor(bgColor);
        invalidate();
    }

    /**
     * Takes a dimension resource id rather than a pixel value and converts it before redrawing.
     */
    public void setRadius(@DimenRes int radiusRes) {
        radius = getResources().getDimensionPixelSize(radiusRes);
        invalidate();
    }

    public void setlAndRPadding(int lrPadding) {
        // Also forces top and bottom padding to zero, unlike the constructor, which keeps them.
        setPadding(lrPadding, 0, lrPadding, 0);
    }
}
