/*
 * Turns a near-stationary tap on the calendar list into a background load for the tapped year.
 * ACTION_DOWN records the press point. ACTION_UP compares the release point with it and with the
 * maxX/maxY bounds. It then finds the child view under the release point, reads its CalendarModel
 * tag and hands a LoadNoteBookRunnable to the shared thread pool.
 */
package app.diary.home.task;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.core.ThreadPoolManager;

import com.rallarex.peltavik.model.CalendarModel;
import com.rallarex.peltavik.ui.home.fragment.CalendarFragment;

public class CalendarTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    /**
     * Press point from the last ACTION_DOWN. It is kept between calls and read back on ACTION_UP.
     */
    public float downX, downY;
    public final CalendarFragment calendarFragment;
    public final int maxX;
    public final int maxY;

    public CalendarTouchListener(CalendarFragment calendarFragment, int maxX, int maxY) {
        this.calendarFragment = calendarFragment;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = e.getX();
                downY = e.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Example: down at (100, 50) and up at (102, 51) moves 2 and 1, both under 3, so
                // this counts as a tap when 102 < maxX and 51 < maxY; a move of exactly 3 does
                // not.
                float x = e.getX();
                float y = e.getY();

                // A tap that barely moved inside the given bounds opens the tapped year
                if (Math.abs(x - downX) < 3 && Math.abs(y - downY) < 3 && x < maxX && y < maxY) {
                    View vc = calendarFragment.rvCalendar.findChildViewUnder(x, y);
                    if (vc == null) break;
                    Object tag = vc.getTag();
                    // No child under the point, or a tag that is not a CalendarModel, falls
                    // through to the default handling.
                    if (!(tag instanceof CalendarModel)) break;
                    CalendarModel cm = (CalendarModel) tag;
                    cm.getType();
                    final int selectedYear = cm.getYear();

                    String finalFormatDate = selectedYear + "年";

                    ThreadPoolManager.getInstance().executor.execute(new LoadNoteBookRunnable(calendarFragment, 4, String.valueOf(selectedYear), finalFormatDate));
                    // Returning true claims the event here instead of letting the list's children
                    // handle this tap.
                    return true;
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(rv, e);
    }
}
