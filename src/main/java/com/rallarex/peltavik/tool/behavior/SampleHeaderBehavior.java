/*
 * Collapses a TextView header by translating it upward as a RecyclerView below it scrolls,
 * consuming the vertical scroll while the list's first item is fully visible. Only vertical nested
 * scrolls are accepted. onNestedPreScroll moves the header by -dy within [-height, 0] and reports
 * dy as consumed. Three fields carry state across scroll events: headerCollapsed marks that the
 * header reached its full negative offset. topReached marks that the list came back to showing
 * item 0 fully. lastFirstVisiblePosition holds the previous event's first fully visible position.
 * A touch-down clears the two flags.
 */
package com.rallarex.peltavik.tool.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SampleHeaderBehavior extends CoordinatorLayout.Behavior {


    public SampleHeaderBehavior() {
    }

    public SampleHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean headerCollapsed;
    public boolean topReached;

    /**
     * Starts at -1, so the first scroll event can never set topReached, since 0 < -1 is false.
     */
    public int lastFirstVisiblePosition = -1;

    /**
     * 询问是否开始一个嵌套滚动。
     * @param coordinatorLayout CoordinatorLayout父视图
     * @param child 当前useBehavior的子View
     * @param directTargetChild 当前将嵌套滚动事件分派给的子视图，即 当前View本身或者包含有当前view的父级类
     * @param target 触发嵌套过程的View(当前滚动视图)
     * @param axes 滚动方向
     * @param type  NestedScrollType类型
     * @return 是否包含垂直方向的滚动
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes,
            int type) {
        final TextView header = (TextView) child;
        return hasVerticalAxis(axes);
    }

    public boolean hasVerticalAxis(int axes) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    /**
     * 当子view滚动之前，给我们机会去适当滚动自己。
     * @param coordinatorLayout CoordinatorLayout父视图
     * @param child 当前useBehavior的子View
     * @param target 触发嵌套过程的View(当前滚动视图)
     * @param dx  RecyclerView当前处理的x方向滑动距离
     * @param dy  RecyclerView当前处理的y方向滑动距离
     * @param consumed 输出，表示此父view为了响应用户正常滚动而消耗的像素数。
     * @param type NestedScrollType类型
     */
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
            @NonNull View target,
            int dx, int dy, @NonNull int[] consumed, int type) {
        final TextView header = (TextView) child;
        super.onNestedPreScroll(coordinatorLayout, header, target, dx, dy, consumed, type);
        if (target instanceof RecyclerView) {
            //得到RecyclerView的LayoutManager
            final RecyclerView.LayoutManager layoutManager = ((RecyclerView) target).getLayoutManager();
            //强转否则没办法判断是第一个item正在显示
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            //获的第一个完全显示的item position
            final int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            //监听如果是第一个则封装到topReached中
            if (firstCompletelyVisibleItemPosition == 0
                    && firstCompletelyVisibleItemPosition < lastFirstVisiblePosition) {
                topReached = true;
            }
            //是否移动Header
            boolean hideHeader =
                    !(dy > 0 && header.getTranslationY() == -header.getHeight() && !headerCollapsed) && !topReached;

            if (hideHeader && firstCompletelyVisibleItemPosition == 0) {
                float translationY = header.getTranslationY();
                // Example with height 100 and translation -30: dy 50 gives -80; dy 90 gives -120,
                // clamped to -100 and marking headerCollapsed; dy -50 gives 20, clamped to 0.
                translationY = translationY - dy;
                //超出Header高度时完全隐藏Header
                if (translationY < -header.getHeight()) {
                    translationY = -header.getHeight();
                    headerCollapsed = true;
                } else if (translationY > 0) {
                    translationY = 0;
                }
                header.setTranslationY(translationY);
                //rv消耗了响应用户的滚动
                consumed[1] = dy;
            }
            //记录上一次第一个完全显示的position
            lastFirstVisiblePosition = firstCompletelyVisibleItemPosition;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child,
            MotionEvent ev) {
        final TextView header = (TextView) child;
        // Each new gesture clears both flags so the next scroll can move the header again; the
        // base result is returned unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            topReached = false;
            headerCollapsed = false;
        }
        return super.onInterceptTouchEvent(parent, header, ev);
    }
}
