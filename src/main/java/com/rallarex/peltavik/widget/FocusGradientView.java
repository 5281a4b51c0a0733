/*
 * Fills the view with a rounded rectangle painted by a diagonal gradient, running from startColor
 * at the top-left to endColor at the bottom-right. onSizeChanged sets focusRect to the view's
 * bounds. onDraw rebuilds the shader on every draw from the current size and colours, so focusRect
 * must be set by a size change before drawing.
 */
package com.rallarex.peltavik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class FocusGradientView extends View {
    public RectF focusRect;
    public int startColor = Color.RED;
    public int endColor = Color.GREEN;
    public Paint gradientPaint;

    public FocusGradientView(Context context) {
        this(context, null);
    }

    public FocusGradientView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusGradientView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        gradientPaint.setStrokeWidth(10);
        // The shader set below replaces this solid colour, and the stroke width has no effect with
        // the FILL style.
        gradientPaint.setColor(Color.BLUE);
        gradientPaint.setStyle(Paint.Style.FILL);
        // CLAMP holds the end colours past the gradient line. Because the shader is created anew
        // each draw, changes to startColor or endColor show on the next invalidate.
        LinearGradient linearGradient = new LinearGradient(0, 0, getWidth(), getHeight(),
                startColor, endColor, Shader.TileMode.CLAMP);
        gradientPaint.setShader(linearGradient);
        int radius = Math.min(getWidth(), getHeight()) / 2;
        // Corners are fixed at 8 px, whatever the view's size.
        canvas.drawRoundRect(focusRect, 8, 8, gradientPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Covers the full view and is recreated on each size change.
        focusRect = new RectF(0, 0, w, h);
    }
}
