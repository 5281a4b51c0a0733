/*
 * A Switch whose thumb and track drawables follow the app skin through the skin support library.
 * The constructor and both resource setters store the thumb and track resource ids in a
 * SwitchDrawableHelper and ask it to apply them. applySkin is the library's SkinCompatSupportable
 * callback.
 */
package com.rallarex.peltavik.widget;

import app.ui.widget.helpers.SwitchDrawableHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Switch;

import com.rallarex.peltavik.R;

import skin.support.widget.SkinCompatSupportable;

public class SkinSwitch extends Switch implements SkinCompatSupportable {

    public SwitchDrawableHelper skinHelper;

    public SkinSwitch(Context context) {
        this(context, null);
    }

    public SkinSwitch(Context context, AttributeSet attrs) {
        // Uses the platform switch style attribute as the default style.
        this(context, attrs, android.R.attr.switchStyle);
    }

    public SkinSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        skinHelper = new SwitchDrawableHelper(this);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SwitchCompat, defStyleAttr, 0);
        // Ids are read by index from the SwitchCompat styleable and are 0 when absent.
        skinHelper.thumbResId = a.getResourceId(2, 0);
        skinHelper.trackResId = a.getResourceId(11, 0);
        a.recycle();
        skinHelper.applySkin();
    }

    @Override
    public void setThumbResource(int resId) {
        super.setThumbResource(resId);
        // skinHelper is still null if this runs during the Switch super constructor, before the
        // field is assigned, so the helper is skipped then.
        if (skinHelper != null) {
            skinHelper.thumbResId = resId;
            skinHelper.applySkin();
        }
    }

    @Override
    public void setTrackResource(int resId) {
        super.setTrackResource(resId);
        if (skinHelper != null) {
            skinHelper.trackResId = resId;
            skinHelper.applySkin();
        }
    }

    @Override
    public void applySkin() {
        // Re-applies the stored ids. The helper is null only during super construction.
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }
}
