/*
 * Opens the notebook grid screen for one notebook. It passes the notebook's uuid, its cover and
 * the pager type, plus the period that date refers to. The keys of the period extras change with
 * the type, so the grid screen has to read the keys that match pager_type.
 */
package app.diary.home.task;

import android.content.Intent;

import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;
import com.rallarex.peltavik.ui.home.fragment.CalendarFragment;

import app.diary.core.DateHelper;

import java.util.Calendar;

/**
 * 按类型打开日记本的网格页面
 */
public final class OpenNoteBookRunnable implements Runnable {
    public final CalendarFragment fragment;
    public final int type;
    public final String date;
    public final NoteBookModel notebook;

    public OpenNoteBookRunnable(CalendarFragment fragment, int type, String date, NoteBookModel notebook) {
        this.fragment = fragment;
        this.type = type;
        this.date = date;
        this.notebook = notebook;
    }

    @Override public final void run() {
        String noteId = notebook.getNotebook_uuid();
        String cover = notebook.getCover_url();
        Intent it = new Intent(fragment.getContext(), DiaryGridActivity.class);
        it.putExtra("notebook_id", noteId);
        it.putExtra("notebook_cover", cover);
        it.putExtra("pager_type", type);
        if (type == 1) {
            // For type 1, date is in yyyy-MM-dd form and is passed as the millisecond value the
            // parser returns for that day.
            long time = DateHelper.getInstance().parseMillis(date, "yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(time);
            it.putExtra("day_of_week_millis", cal.getTimeInMillis());
        } else if (type == 2) {
            // "2024W10" is passed as week_year "2024" and week "10", both as strings.
            String[] weeks = date.split("W");
            it.putExtra("week_year", weeks[0]);
            it.putExtra("week", weeks[1]);
        } else if (type == 3) {
            // "2024-03" is passed as month_year "2024" and month "03", both as strings.
            String[] months = date.split("-");
            it.putExtra("month_year", months[0]);
            it.putExtra("month", months[1]);
        } else if (type == 4) {
            it.putExtra("year", date);
        }
        // For other types the screen opens with only the three common extras.
        fragment.getContext().startActivity(it);
    }
}
