/*
 * FrameLayout subclass with only the constructors for code and for XML inflation; it adds no
 * behaviour of its own.
 */
package com.rallarex.peltavik.map.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The background frame of a cluster marker.
 */
public class RotationLayout extends FrameLayout {

    public RotationLayout(Context context) {
        super(context);
    }

    public RotationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
