/*
 * An image view that clips its drawing to a rounded rectangle with a separate radius for each
 * corner. The constructor reads the radii from the RoundCornerImageView attributes. onLayout
 * stores the current size, and onDraw builds the outline from those fields and clips the canvas
 * before the image is drawn.
 */
package com.rallarex.peltavik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallarex.peltavik.R;

public class RadiuImageView extends AppCompatImageView {
    /**
     * 控件宽度
     */
    public float viewWidth;
    /**
     * 控件高度
     */
    public float viewHeight;
    /**
     * 四个圆角的默认半径
     */
    public int cornerRadius;

    /**
     * 四个圆角的半径
     */
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomRightRadius;
    public int bottomLeftRadius;

    public RadiuImageView(Context context) {
        this(context, null);
    }

    //attrs:引入外部的属性 (引入的那个xml)
    public RadiuImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //defStyleAttr是从该view在theme中获取的属性
    public RadiuImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        // Attributes are read by index within the styleable. Each is a pixel offset and defaults
        // to 0.
        cornerRadius = typedArray.getDimensionPixelOffset(2, 0);
        topLeftRadius = typedArray.getDimensionPixelOffset(1, 0);
        topRightRadius = typedArray.getDimensionPixelOffset(4, 0);
        bottomRightRadius = typedArray.getDimensionPixelOffset(3, 0);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(0, 0);
        // A corner left at 0 takes the shared radius, e.g. cornerRadius 8 with topLeftRadius 16
        // gives 16, 8, 8, 8.
        if (topLeftRadius == 0) topLeftRadius = cornerRadius;
        if (topRightRadius == 0) topRightRadius = cornerRadius;
        if (bottomRightRadius == 0) bottomRightRadius = cornerRadius;
        if (bottomLeftRadius == 0) bottomLeftRadius = cornerRadius;
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // topEdge is the width the left and right corners need, and bottomEdge is the height the
        // top and bottom corners need. For radii 16, 8, 8, 8 both are 8 + 16 = 24, so a view
        // narrower than 24 px is drawn unclipped.
        int topEdge = Math.max(topRightRadius, bottomRightRadius) + Math.max(topLeftRadius, bottomLeftRadius);
        int bottomEdge = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);
        // Both sizes are 0 before the first layout, so no clip is applied then.
        if (viewWidth >= topEdge && viewHeight > bottomEdge) {
            Path path = new Path();
            // The outline runs clockwise from the top-left. Each corner is a quadratic curve with
            // the view's corner as its control point, so it is rounded but not a circular arc.
            path.moveTo(topLeftRadius, 0);
            path.lineTo(viewWidth - topRightRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            path.lineTo(bottomLeftRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Cached for onDraw, which runs after layout.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
