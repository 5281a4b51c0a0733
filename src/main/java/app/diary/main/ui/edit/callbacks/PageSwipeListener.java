/*
 * Follows a touch gesture on the page and, on release, turns a mostly horizontal drag into a page
 * change on the activity. It records the down point, updates the offset on each move and decides
 * on lift. All gesture state lives in the activity's downX, downY, deltaX and deltaY fields.
 */
package app.diary.main.ui.edit.callbacks;

import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

/**
 * 页面触摸左右滑动监听：手动处理水平滑动。
 */
public final class PageSwipeListener implements android.view.View.OnTouchListener {
    public final WriteDiaryActivity activity;

    public PageSwipeListener(WriteDiaryActivity activity) { this.activity = activity; }

    public final boolean onTouch(android.view.View it, android.view.MotionEvent event) {
        switch (event.getAction()) {
            case android.view.MotionEvent.ACTION_DOWN:
                activity.downX = (int) event.getX();
                activity.downY = (int) event.getY();
                // The offsets are reset here so that a tap without any move cannot reuse the
                // previous gesture's drag.
                activity.deltaX = 0;
                activity.deltaY = 0;
                break;
            case android.view.MotionEvent.ACTION_MOVE:
                activity.deltaX = (int) (event.getX() - activity.downX);
                activity.deltaY = (int) (event.getY() - activity.downY);
                break;
            case android.view.MotionEvent.ACTION_UP:
                // The drag must exceed 150 horizontally and stay under 150 vertically; for
                // example, 200 right and 40 down counts, while 200 right and 160 down does not.
                if (Math.abs(activity.deltaX) > 150 && Math.abs(activity.deltaY) < 150) {
                    if (activity.deltaX > 0) {
                        // The current page is saved before moving back, and the index is clamped
                        // so that page 0 stays at 0.
                        activity.saveCurrentPage();
                        activity.pageIndex = Math.max(0, activity.pageIndex - 1);
                        activity.showPage(activity.pageIndex);
                    } else if (activity.deltaX < 0) {
                        activity.nextPage();
                    }
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
