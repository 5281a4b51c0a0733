/*
 * On a tap of a calendar month cell, this moves the adapter's shared selectedDate to the first day
 * of the model's month. If a click listener is set, it passes that month's key and display title,
 * along with the listener's calendarFragment, to CalendarFragment.runOnWorker.
 */
package app.home.listeners;

import app.diary.core.DateHelper;
import app.diary.home.task.CalendarItemListener;

import android.view.View;

import com.haibin.calendarview.Calendar;
import com.rallarex.peltavik.model.CalendarModel;
import com.rallarex.peltavik.ui.home.fragment.CalendarFragment;
import com.rallarex.peltavik.ui.home.fragment.adapter.CalendarAdapter;

public final class CalendarDayClickListener implements View.OnClickListener {
    public final CalendarAdapter adapter;
    public final CalendarModel model;

    public CalendarDayClickListener(CalendarAdapter adapter, CalendarModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // selectedDate is created on the first tap and reused after that, so each tap overwrites
        // the same object the adapter holds.
        if (adapter.selectedDate == null) {
            adapter.selectedDate = new Calendar();
        }
        adapter.selectedDate.setYear(model.getYear());
        adapter.selectedDate.setMonth(model.getMonth());
        // The day is forced to 1, so a cell for May 2024 yields millis for 2024-05-01, which
        // formats to the key 2024-05.
        adapter.selectedDate.setDay(1);
        if (adapter.clickListener != null) {
            Calendar date = adapter.selectedDate;
            // clickListener must be a CalendarItemListener, because any other type makes this cast
            // throw ClassCastException.
            CalendarItemListener listener = (CalendarItemListener) adapter.clickListener;
            date.toString();
            long timeInMillis = date.getTimeInMillis();
            // The same millis feed both strings: a display title and the "yyyy-MM" month key given
            // to runOnWorker.
            String title = DateHelper.getInstance().formatMillis(timeInMillis, "yyyy\u5e74MM\u6708");
            String month = DateHelper.getInstance().formatMillis(timeInMillis, "yyyy-MM");
            // Opens the month's diaries (type 3 = month)
            CalendarFragment.runOnWorker(listener.calendarFragment, month, title, 3);
        }
    }
}
