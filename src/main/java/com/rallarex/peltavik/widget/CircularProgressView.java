/*
 * Draws a ring-shaped progress indicator: a full background circle plus an arc that starts at the
 * top and sweeps progress out of maxProgress. The constructor reads stroke widths, colours,
 * direction, blur, maximum, gradient colours and starting progress from styled attributes.
 * onMeasure then builds arcBounds and the gradient shader, so onDraw depends on a measure pass
 * having run first. Setters change the paints or the progress and invalidate. setDownProgress
 * animates from the maximum down to 0.
 */
package com.rallarex.peltavik.widget;

import app.ui.widget.helpers.CircularProgressUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.rallarex.peltavik.R;

public class CircularProgressView extends View {

    //圆环背景画笔
    public Paint backPaint;
    //圆环进度画笔
    public Paint progPaint;
    //圆环的矩形区域
    public RectF arcBounds;
    //常用变量
    public float progress;
    /**
     * Denominator of the sweep angle in onDraw. The float division there yields infinity or NaN
     * rather than an exception when this is 0.
     */
    public int maxProgress;
    //渐变色
    public int[] gradientColors;
    //圆环绘制方向
    public final boolean clockwise;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

        //背景画笔
        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        // Without attribute index 1, the stroke width is 15 px. The background colour falls back
        // to light grey.
        backPaint.setStrokeWidth(array.getDimension(1, 15));
        backPaint.setColor(array.getColor(0, Color.LTGRAY));

        //进度画笔
        progPaint = new Paint();
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setAntiAlias(true);
        progPaint.setDither(true);
        progPaint.setStrokeWidth(array.getDimension(7, 15));
        progPaint.setColor(array.getColor(4, Color.BLUE));

        //进度增加方向
        clockwise = array.getBoolean(3, true);

        //获取进度遮罩
        if (array.getBoolean(9, true)) {
            // A SOLID blur with radius 10 keeps the stroke opaque and adds a soft halo outside it.
            // The blur applies unless attribute 9 is explicitly false.
            progPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));
        }

        //设置最大进度
        maxProgress = array.getInteger(2, 100);

        //获取渐变色
        int color1 = array.getColor(6, -1);
        int color2 = array.getColor(5, -1);
        // -1 serves as the unset marker. The gradient is used only when both colours were
        // supplied; otherwise the solid progress colour applies.
        if (color1 != -1 && color2 != -1) {
            gradientColors = new int[]{color1, color2};
        } else {
            gradientColors = null;
        }

        //进度
        progress = array.getInteger(8, 10);

        array.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawArc(arcBounds, 0, 360, false, backPaint);

        // For example, progress 25 with a maximum of 100 gives 25 * 360 / 100 = 90 degrees.
        float angle = progress * 360 / maxProgress;

        // The arc starts at 270, the top of the circle. When clockwise is true, the sweep is
        // negative, which Canvas draws counter-clockwise on screen. When false, the positive sweep
        // runs clockwise.
        if (clockwise) {
            canvas.drawArc(arcBounds, 270, -angle, false, progPaint);
        } else {
            canvas.drawArc(arcBounds, 270, +angle, false, progPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Content size inside the padding. The ring's diameter becomes the smaller side minus the
        // wider stroke, centred in that area. For example, 200x150 with strokes 15 and 10 gives
        // diameter 135 and bounds from (32,7) to (167,142), offset by the left and top padding.
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // 宽高中取小值作为圆环半径
        int radius = w > h ? h : w;

        // The wider stroke is subtracted because strokes are centred on the arc path. This keeps
        // half of either stroke from spilling outside the view.
        Paint paint = backPaint.getStrokeWidth() > progPaint.getStrokeWidth() ? backPaint : progPaint;

        // 圆环实际半径应该再减去画笔的宽度, 不减去的话圆环就被切掉边边了
        radius -= paint.getStrokeWidth();

        // 计算矩形区域，为绘制圆弧做准备
        arcBounds = new RectF(
                getPaddingLeft() + (w - radius) / 2,
                getPaddingTop() + (h - radius) / 2,
                getPaddingLeft() + (w - radius) / 2 + radius,
                getPaddingTop() + (h - radius) / 2 + radius
        );

        //设置渐变色
        if (gradientColors != null && gradientColors.length > 1) {
            // The gradient runs vertically from y=0 down to the measured width, not the height,
            // and mirrors beyond that. It is rebuilt on every measure, so it follows size changes.
            progPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(),
                    gradientColors, null, Shader.TileMode.MIRROR));
        }
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Expects a colour resource id, which is resolved through ContextCompat, rather than a colour
     * int.
     */
    public void setBackColor(@ColorRes int back) {
        backPaint.setColor(ContextCompat.getColor(getContext(), back));
        invalidate();
    }

    /**
     * arcBounds is recomputed only in onMeasure. The inset for a new stroke width therefore takes
     * effect only on the next measure pass.
     */
    public void setBackWidth(int back) {
        backPaint.setStrokeWidth(back);
        invalidate();
    }

    /**
     * 动画耗时
     */
    public void setDownProgress(long duration) {
        // Animates integer values from maxProgress down to 0 over the given duration. Each frame
        // goes to a CircularProgressUpdateListener, which is handed this view.
        ValueAnimator animator = ValueAnimator.ofInt(maxProgress, 0);
        animator.addUpdateListener(new CircularProgressUpdateListener(this));
        animator.setDuration(duration);
        animator.start();
    }

    public void setMax(int max) {
        // Does not invalidate. The new maximum shows up on the next redraw.
        maxProgress = max;
    }

    public void setProgColor(@ColorRes int progress) {
        progPaint.setColor(ContextCompat.getColor(getContext(), progress));
        // Clears any gradient so the solid colour is not hidden by the shader.
        gradientColors = null;
        progPaint.setShader(null);
        invalidate();
    }

    public void setProgColor(@ColorRes int[] progress) {
        // Fewer than two ids are ignored, because a LinearGradient needs at least two colours.
        // Each id is resolved to a colour int before building the shader.
        if (progress == null || progress.length < 2) {
            return;
        }
        gradientColors = new int[progress.length];
        for (int i = 0; i < progress.length; i++) {
            gradientColors[i] = ContextCompat.getColor(getContext(), progress[i]);
        }

        //设置渐变色
        progPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(),
                gradientColors, null, Shader.TileMode.MIRROR));
        invalidate();
    }

    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;

        invalidate();
    }
}
