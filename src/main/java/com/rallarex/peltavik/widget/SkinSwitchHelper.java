/*
 * Applies skinnable thumb and track drawables to a Switch. It reads their resource ids from the
 * SwitchCompat styleable attributes or from the setters, and reapplies them after each change.
 * applySkin resolves each id through SkinCompatResources, so the drawables follow the active skin.
 */
package com.rallarex.peltavik.widget;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Switch;

import com.rallarex.peltavik.R;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;

public class SkinSwitchHelper extends SkinCompatHelper {

    private int mThumbId = 0;
    private int mTrackId = 0;

    private final Switch mView;

    public SkinSwitchHelper(Switch view) {
        mView = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = mView.getContext().obtainStyledAttributes(attrs,
                R.styleable.SwitchCompat, defStyleAttr, 0);

        mThumbId = a.getResourceId(
                R.styleable.SwitchCompat_android_thumb, 0);
        mTrackId = a.getResourceId(
                R.styleable.SwitchCompat_track, 0);
        // The TypedArray is recycled once both ids are read, because it must not be touched after
        // recycling.
        a.recycle();

        applySkin();
    }

    public void setThumbResource(int resId) {
        mThumbId = resId;
        applySkin();
    }

    public void setTrackResource(int resId) {
        mTrackId = resId;
        applySkin();
    }

    @Override
    public void applySkin() {
        // The stored id is replaced by the result of checkResourceId. When that result is 0, no
        // thumb is set on this pass.
        mThumbId = checkResourceId(mThumbId);
        if (mThumbId != 0) {
            Drawable drawable = SkinCompatResources.getDrawable(mView.getContext(), mThumbId);
            // If no drawable is returned, the Switch keeps its current thumb.
            if (drawable != null) {
                mView.setThumbDrawable(drawable);
            }
        }

        // The track goes through the same check-and-load steps as the thumb, separately, so one of
        // them can apply even when the other is skipped.
        mTrackId = checkResourceId(mTrackId);
        if (mTrackId != 0) {
            Drawable drawable = SkinCompatResources.getDrawable(mView.getContext(), mTrackId);
            if (drawable != null) {
                mView.setTrackDrawable(drawable);
            }
        }
    }
}
