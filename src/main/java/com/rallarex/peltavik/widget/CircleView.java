/*
 * Draws a filled circle centred in the view. Its colour comes from a styled attribute or a colour
 * resource default, and can be changed later by setCircleBg or setCircleBgCanSkin. Both setters
 * store whether the colour came through the skin lookup in skinEnabled. applySkin is empty, so a
 * skin switch does not recolour the circle by itself.
 */
package com.rallarex.peltavik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.rallarex.peltavik.R;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

public class CircleView extends View implements SkinCompatSupportable {
    public final Paint fillPaint;
    public int bgColor = Color.TRANSPARENT;
    /**
     * Set true only by setCircleBgCanSkin. The constructor and setCircleBg reset it to false, and
     * nothing else in this class reads it.
     */
    public boolean skinEnabled;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        skinEnabled = false;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        fillPaint.setStyle(Paint.Style.FILL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleView);

        // Index 0 holds the fill colour. When the attribute is absent, a colour resource supplies
        // the default.
        fillPaint.setColor(array.getColor(0, ContextCompat.getColor(context, 2131099705)));

        array.recycle();
        skinEnabled = false;
    }

    /**
     * The colour goes through SkinCompatHelper.checkResourceId and the view is marked as not following the skin.
     */
    public void setCircleBg(@ColorInt int bgColor) {
        skinEnabled = false;

        int bgColor1 = SkinCompatHelper.checkResourceId(bgColor);

        fillPaint.setColor(bgColor1);
        invalidate();
    }

    /**
     * The colour resource id is checked first, then resolved through the current skin and marked
     * as skin-following.
     */
    public void setCircleBgCanSkin(@ColorRes int bgColor) {
        this.bgColor = bgColor;

        skinEnabled = true;

        this.bgColor = SkinCompatHelper.checkResourceId(bgColor);

        // When the checked id is 0, the same value as Color.TRANSPARENT, the skin lookup is
        // skipped and the paint gets a fully transparent colour.
        if (this.bgColor != Color.TRANSPARENT) {
            this.bgColor = SkinCompatResources.getColor(this.getContext(), this.bgColor);
        }

        fillPaint.setColor(this.bgColor);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The radius is half the width, whatever the height. For example, a 100x60 view gets a
        // circle of radius 50 centred at (50,30), clipped at top and bottom. super.draw runs
        // first, so the background sits under the circle.
        canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, getWidth() >> 1, fillPaint);
    }


    @Override
    public void applySkin() {
    }
}
