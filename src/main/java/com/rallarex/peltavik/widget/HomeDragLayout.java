/*
 * Lets the user drag a child view down over a background view and springs it back to the top on
 * release, using ViewDragHelper. onFinishInflate finds the tips text, the draggable view and the
 * background, then pads the background by the status bar height. Touch events pass through
 * onInterceptTouchEvent and onTouchEvent into the helper. Its callback clamps the drag between 0
 * and the background's height, hides the tips, and calls updateRandomQuote on the listener's
 * HomeFragment when dragging starts. computeScroll keeps the return animation moving frame by
 * frame.
 */
package com.rallarex.peltavik.widget;

import app.diary.home.task.HomeDragListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.customview.widget.ViewDragHelper;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.fragment.HomeFragment;
import com.rallarex.peltavik.tool.DensityTool;

public final class HomeDragLayout extends ConstraintLayout {
    public TextView tvTips;
    /**
     * Touch-down position, compared against each move to tell horizontal gestures from vertical
     * ones. Reset to 0 on up or cancel.
     */
    public float downX;
    public float downY;
    public View dragView;
    public View bgView;
    /**
     * Lowest top the dragged child may reach. It stays 0 until drag_layout is first captured, then
     * takes bgView's height at each capture.
     */
    public int dragRange;
    public DragListener dragListener;
    public ViewDragHelper dragHelper =
            ViewDragHelper.create(
                    this,
                    1.0f,
                    new ViewDragHelper.Callback() {
                        @Override
                        public int clampViewPositionVertical(
                                View child,
                                int top,
                                int dy) {
                            // Clamps the top into [0, dragRange]. For example, with a range of
                            // 300, a top of 350 becomes 300, -20 becomes 0, and 120 stays.
                            int top1 = top;
                            if (top > dragRange) {
                                top1 = dragRange;
                            }
                            if (top1 <= 0) {
                                top1 = 0;
                            }
                            return top1;
                        }

                        @Override
                        public void onViewDragStateChanged(int state) {
                            // The tips are hidden on the first drag state change.
                            if (tvTips.getVisibility() == View.VISIBLE) {
                                TextView tips = tvTips;
                                tips.setVisibility(View.GONE);
                            }
                            // Any listener set must be a HomeDragListener, or this cast throws
                            // ClassCastException.
                            if (state == ViewDragHelper.STATE_DRAGGING) {
                                DragListener listener = dragListener;
                                if (listener != null) {
                                    HomeFragment fragment = ((HomeDragListener) listener).homeFragment;
                                    fragment.updateRandomQuote();
                                }
                            }
                        }

                        @Override
                        public void onViewReleased(
                                View releasedChild,
                                float xvel,
                                float yvel) {
                            ViewDragHelper dragHelper = HomeDragLayout.this.dragHelper;
                            if (dragHelper != null) {
                                // Animates the captured view back to left 0, top 0. The animation
                                // only advances through the continueSettling calls in
                                // computeScroll.
                                dragHelper.settleCapturedViewAt(0, 0);
                            }

                            invalidate();
                        }

                        @Override
                        public boolean tryCaptureView(
                                View child,
                                int pointerId) {
                            View dragView = HomeDragLayout.this.dragView;

                            // dragRange is refreshed only for drag_layout. Any other child keeps
                            // whatever range was last set.
                            if (child == dragView) {

                                HomeDragLayout layout = HomeDragLayout.this;
                                View bgView = layout.bgView;

                                layout.dragRange = bgView.getHeight();
                            }

                            // Returning true for every child means any child under the finger can
                            // be captured, not only drag_layout.
                            return true;
                        }

                        @Override
                        public int getViewVerticalDragRange(
                                View child) {
                            // A nonzero range lets the helper treat vertical moves on this child
                            // as drags worth intercepting.
                            return child.getMeasuredHeight();
                        }
                    });

    @Override
    public void computeScroll() {
        ViewDragHelper dragHelper = this.dragHelper;
        Boolean rets = null;
        if (dragHelper != null) {
            // continueSettling(true) moves the view one step and returns true while settling
            // continues. The invalidate then schedules the next computeScroll.
            rets = dragHelper.continueSettling(true);
        }

        Boolean ba = rets;

        // rets stays null only when there is no helper.
        if (ba == null) {
            throw new NullPointerException();
        }

        if (ba.booleanValue()) {
            invalidate();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        View findViewById = this.findViewById(R.id.tv_tips);
        tvTips = (TextView) findViewById;

        View findViewById2 =
                this.findViewById(R.id.drag_layout);
        dragView = findViewById2;

        View findViewById3 =
                this.findViewById(R.id.top_invisible_bg);
        bgView = findViewById3;

        // Top padding equal to the status bar height keeps the background's content below the bar.
        bgView.setPadding(0, DensityTool.getStatusBarHeight(this.getContext()), 0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A null event skips every branch below and reaches the null check near the end, which
        // throws.
        Integer action = ev != null ? ev.getAction() : null;

        if (action != null && action.intValue() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (action != null && action.intValue() == MotionEvent.ACTION_MOVE) {
            float moveX = ev.getX();
            float moveY = ev.getY();
            // mostly horizontal moves are left to the default handling
            if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                return super.onInterceptTouchEvent(ev);
            }
            ViewDragHelper dragHelper = this.dragHelper;
            if (dragHelper == null) {
                throw new NullPointerException();
            }
            // Vertical or diagonal moves let the helper decide whether to take over the gesture.
            return dragHelper.shouldInterceptTouchEvent(ev);
        } else if (action != null && (action.intValue() == MotionEvent.ACTION_UP
                || action.intValue() == MotionEvent.ACTION_CANCEL)) {
            // After resetting, up and cancel also fall through to the helper so it can end its
            // tracking.
            downX = 0;
            downY = 0;
        }

        ViewDragHelper dragHelper = this.dragHelper;
        if (dragHelper == null || ev == null) {
            throw new NullPointerException();
        }
        // ACTION_DOWN reaches here as well, which lets the helper record where the gesture began.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent ev) {

        ViewDragHelper dragHelper = this.dragHelper;
        if (dragHelper != null) {
            if (ev == null) {
                throw new NullPointerException();
            }
            dragHelper.processTouchEvent(ev);
        }

        // Always returns true, so the remaining events of a gesture keep arriving here.
        return true;
    }

    public final void setOnDragListener(DragListener listener) {
        // The callback casts this listener to HomeDragListener, so only that type may be passed.
        this.dragListener = listener;
    }

    public HomeDragLayout(Context context) {

        this(context, null);
    }

    public HomeDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public HomeDragLayout(Context
                                  context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Declares no methods. The drag callback reaches the fragment by casting the listener to
     * HomeDragListener.
     */
    public interface DragListener {

    }
}
