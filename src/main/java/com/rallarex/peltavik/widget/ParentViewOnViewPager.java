/*
 * A FrameLayout that never takes a touch stream away from its children. onInterceptTouchEvent
 * returns false for every action, so down, move and up events all go to the child views. Only
 * events the children leave unhandled reach onTouchEvent here.
 */
package com.rallarex.peltavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ParentViewOnViewPager extends FrameLayout {

    public ParentViewOnViewPager(@NonNull Context context) {
        super(context);
    }

    public ParentViewOnViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentViewOnViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 不拦截任何事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every case, and any action not listed, ends in false. The switch separates actions
        // without changing the outcome.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return false;
            case MotionEvent.ACTION_MOVE:
                return false;
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Default FrameLayout handling.
        return super.onTouchEvent(event);
    }
}
