/*
 * Centres a left compound drawable together with the text. It shifts the canvas right before the
 * normal text-view drawing, recomputing the shift on every draw from the text width, drawable
 * width and drawable padding.
 */
package com.rallarex.peltavik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatTextView;

public class DrawableCenterTextView extends SkinCompatTextView {
    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] drawableLeft = getCompoundDrawables();
        // Index 0 of getCompoundDrawables is the left drawable. Without one, nothing is shifted.
        if (drawableLeft != null) {
            Drawable drawable = drawableLeft[0];
            if (drawable != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                float bodyWidth = textWidth + drawable.getIntrinsicWidth() + drawablePadding;
                // For example, a 300 px view with 100 px of text, a 24 px icon and 8 px padding
                // gives a 132 px body and an 84 px shift. The text is measured as a single line.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }

        super.onDraw(canvas);
    }
}
