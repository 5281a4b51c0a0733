/*
 * ImageView subclass with the three standard view constructors and no added behaviour. The
 * two-argument form delegates with a default style attribute of 0.
 */
package com.rallarex.peltavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class NoSkinImageView extends ImageView {
    public NoSkinImageView(Context context) {
        super(context);
    }

    public NoSkinImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoSkinImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
