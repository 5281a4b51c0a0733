/*
 * Draws a horizontal loading bar whose filled length is progress percent of the view width, moved
 * by animators rather than by the raw values reported. setWebProgress is the entry point: while
 * not started, a value from 0 to 94 starts a slow linear run toward 95, and a value of 95 or more
 * plays a finish that catches up to 95, then grows to 100 while fading out. The state field and
 * started flag, shared by these methods and the listeners, decide which path runs and whether
 * endListener hides the bar. Durations shrink with the view's width relative to the screen.
 */
package com.rallarex.peltavik.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class WebProgress extends FrameLayout {
    public Paint paint;
    public int color;
    public int viewWidth = 0;
    public int barHeight;
    public int state = 0;// 0-初始状态  1-动画中   2-结束
    public boolean started = false;
    /**
     * Percent filled, 0 to 100, as a float so animators can move it smoothly; dispatchDraw reads
     * it on every frame.
     */
    public float progress = 0;
    public Animator currentAnimator;
    /**
     * Static fields, so every instance shares them. Each instance scales them by its own width.
     */
    public static int slowDuration = 1000 * 8;//慢加载到95%的时长
    public static int fastDuration = 450;//加载完成时快速加载到95%的时长
    /**
     * Width relative to screen width, set in onSizeChanged; multiplies both durations so narrower
     * bars finish sooner.
     */
    private float durationScale = 1f;
    public final void init(Context context) {
        paint = new Paint();
        color = Color.parseColor("#2483D9");
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        // Screen width until onSizeChanged replaces it with the measured width.
        viewWidth = context.getResources().getDisplayMetrics().widthPixels;
        // 3 dp in pixels, rounded: a density of 2.75 gives 8.25 + 0.5, truncated to 8.
        barHeight = (int) (3 * getContext().getResources().getDisplayMetrics().density + 0.5f);// 3dp
    }
    /**
     * Once started, values below 95 go to setProgress, which only makes the bar visible, so the
     * slow animation alone moves the bar.
     */
    public void setWebProgress(int newProgress) {
        if (newProgress >= 0 && newProgress < 95) {
            if (!started) {
                start();
            } else {
                setProgress(newProgress);
            }
        } else {
            // setProgress must run before state becomes 2: it starts the finish only while state
            // is not 2, and that finish sets state to 1, which the next lines override so
            // endListener will hide the bar.
            setProgress(newProgress);
            started = false;
            state = 2;
        }
    }

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void start() {
        started = true;
        setVisibility(VISIBLE);
        progress = 0;
        animateProgress(false);
    }

    public AnimatorListenerAdapter endListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // Also fires for cancelled sets; only a finish that reached 100 after setWebProgress
            // marked state 2 hides and resets the bar.
            if (state == 2 && progress == 100) {
                setVisibility(GONE);
                progress = 0;
                setAlpha(1f);
            }
            state = 0;
        }
    };

    public ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            float animatorValue = (float) valueAnimator.getAnimatedValue();
            progress = animatorValue;
            invalidate();
        }
    };

    public final void animateProgress(boolean isEnd) {
        float finalProgress = isEnd ? 100 : 95;
        if (currentAnimator != null && currentAnimator.isStarted()) {
            currentAnimator.cancel();
        }
        progress = progress == 0 ? 0.00000001f : progress;
        setAlpha(1f);
        ValueAnimator va = null;
        if (!isEnd) {
            va = ValueAnimator.ofFloat(progress, finalProgress);
            // Duration scales with the distance left to 95: from 0 at full width, 8000 × 0.95 =
            // 7600 ms; from 50, 8000 × 0.45 = 3600 ms.
            float proportion = 1.0f - progress / 100 - 0.05f;
            va.setInterpolator(new LinearInterpolator());
            va.setDuration((long) (slowDuration * durationScale * proportion));
            va.addUpdateListener(updateListener);
            va.start();
            currentAnimator = va;
        } else {
            ValueAnimator accelerateVa = null;
            if (progress < 95) {
                accelerateVa = ValueAnimator.ofFloat(progress, 95);
                float proportion = 1.0f - progress / 100 - 0.05f;
                accelerateVa.setInterpolator(new LinearInterpolator());
                accelerateVa.setDuration((long) (fastDuration * durationScale * proportion));
                // This decelerate interpolator replaces the linear one set above; from 40 at full
                // width the catch-up lasts 450 × 0.55 ≈ 247 ms.
                accelerateVa.setInterpolator(new DecelerateInterpolator());
                accelerateVa.addUpdateListener(updateListener);
            }
            ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
            alpha.setDuration(630L);
            ValueAnimator va95to100 = ValueAnimator.ofFloat(95, 100);
            va95to100.setDuration(500L);
            va95to100.addUpdateListener(updateListener);
            AnimatorSet all = new AnimatorSet();
            // The 630 ms fade and the 500 ms growth from 95 to 100 play together, after the
            // catch-up when progress was below 95.
            all.playTogether(alpha, va95to100);
            if (accelerateVa != null) {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(all).after(accelerateVa);
                all = animatorSet;
            }
            all.addListener(endListener);
            all.start();

            currentAnimator = all;
        }
        // Marks an animation in progress; setWebProgress may overwrite this with 2 right after a
        // finish starts.
        state = 1;
    }

    @Override
    public void onDraw(Canvas canvas) {
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Fill width is progress percent of the current width: at 40 on a 1000 px view the
        // rectangle spans 400 px, full height.
        canvas.drawRect(0, 0, progress / 100 * getWidth(), getHeight(), paint);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running animator so it no longer updates progress once detached.
        if (currentAnimator != null && currentAnimator.isStarted()) {
            currentAnimator.cancel();
            currentAnimator = null;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specModeW = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeW = MeasureSpec.getSize(widthMeasureSpec);
        int specModeH = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeH = MeasureSpec.getSize(heightMeasureSpec);
        // AT_MOST widths are capped at the screen width and AT_MOST heights fall back to
        // barHeight; other modes use the spec size unchanged.
        if (specModeW == MeasureSpec.AT_MOST) {
            int screenSize = getContext().getResources().getDisplayMetrics().widthPixels;
            specSizeW = Math.min(specSizeW, screenSize);
        }
        if (specModeH == MeasureSpec.AT_MOST) {
            specSizeH = barHeight;
        }
        setMeasuredDimension(specSizeW, specSizeH);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        int screenSize = getContext().getResources().getDisplayMetrics().widthPixels;
        // A 540 px bar on a 1080 px screen gets 0.5, halving durations; a zero width keeps the
        // previous scale.
        if (viewWidth >= screenSize) {
            durationScale = 1f;
        } else if (viewWidth > 0) {
            float proportion = viewWidth / (float) screenSize;
            durationScale = proportion;
        }
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    public void setColor(String color) {
        setColor(Color.parseColor(color));
    }

    public void setProgress(int n) {
        setProgress(((Integer) n).floatValue());
    }

    public void setProgress(float n) {
        // With no animation running, reaching 100 hides the bar at once instead of animating the
        // finish.
        if (state == 0 && n == 100) {
            setVisibility(GONE);
            return;
        }
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
        // Values below 95 only ensure visibility; the running animation stays in charge of the
        // fill.
        if (n < 95) {
            return;
        }
        if (state != 2) {
            animateProgress(true);
        }
    }
}
