/*
 * Sets its own height from the height it is offered, split across the rows needed to hold
 * itemCount items at itemSpanCount per row. The span count comes from AppPrefs in the two-argument
 * constructor. itemCount, dividerHeight and span can be changed later and take effect on the next
 * measure. Beyond five rows, a fixed maxHeight is used instead.
 */
package com.rallarex.peltavik.widget;

import app.diary.core.AppPrefs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.DensityTool;

public class DiaryGridLayout extends RelativeLayout {
    public int itemCount;
    public int dividerHeight;
    public int itemSpanCount;
    public int maxHeight;
    /**
     * Last row-based height computed for five rows or fewer. The local variable of the same name
     * in onMeasure shadows it.
     */
    public int measuredHeight = 0;

    public DiaryGridLayout(@NonNull Context context) {
        super(context);
    }

    public DiaryGridLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Only this constructor sets span and maxHeight. With the other constructors,
        // setItemSpanCount must be called before measuring, because onMeasure divides by it.
        itemSpanCount = AppPrefs.getSpanCount();
        // Defaults to 120 dp, converted to pixels.
        maxHeight = DensityTool.dip2px(context, 120.0F);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiaryGridLayout);
        typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
    }

    public DiaryGridLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        getChildCount();
        // Taken from the spec whatever its mode. A zero size leaves super's measurement in place.
        int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        if (measuredHeight <= 0) {
            return;
        }

        // Ceiling division. For example, 7 items at 3 per row gives (7 + 2) / 3 = 3 rows, and 0
        // items gives 0 rows, which returns early.
        int rowCount = (itemCount + itemSpanCount - 1) / itemSpanCount;

        if (rowCount <= 0) {
            return;
        }

        // more than 5 rows fall back to the fixed max height
        int newHeight;
        if (rowCount > 5) {
            newHeight = maxHeight;
        } else {
            // For example, an offered height of 600 px with 3 rows and a 10 px divider gives 600 /
            // 3 - 10 = 190 px.
            newHeight = measuredHeight / rowCount - dividerHeight;
            this.measuredHeight = newHeight;
        }

        setMeasuredDimension(getMeasuredWidth(), newHeight);
    }

    public void setDimensionPixelSize(int maxHeight) {
        // Takes a value in dp and stores it in pixels.
        this.maxHeight = DensityTool.dip2px(getContext(), maxHeight);
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemSpanCount(int itemSpanCount) {
        this.itemSpanCount = itemSpanCount;
    }

}
