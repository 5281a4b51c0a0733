/*
 * Text view whose text paint gets strike-through and anti-aliasing when inflated from XML.
 * setFlags replaces every other paint flag with these two. A view built in code with only a
 * context draws plain text.
 */
package com.rallarex.peltavik.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class DrawLineTextView extends TextView {
    public DrawLineTextView(Context context) {
        super(context);
    }

    public DrawLineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
