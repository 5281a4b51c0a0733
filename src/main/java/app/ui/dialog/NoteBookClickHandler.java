/*
 * Routes a tap in the notebook picker. The four reserved notebook uuids are matched by exact
 * string, and every other notebook goes to NoteLoadTask on the CPU executor. The reserved ones
 * call startNoteListActivity with arguments built from the dialog's noteType and noteUuid. The
 * dialog is dismissed after either path, even when noteType is outside 1 to 4 and nothing is
 * launched.
 */
package app.ui.dialog;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;
import app.diary.core.ThreadPoolManager;

import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import java.util.Calendar;
import com.rallarex.peltavik.tool.JumpActivityTool;

/**
 * Handles a tap on a notebook list item inside the NotebookDialog picker.
 * Regular notebooks load their note in the background; the built-in check
 * entries open the page for the current period directly.
 */
public final class NoteBookClickHandler implements BaseAdapter.ItemClickListener {
    public final NotebookDialog owner;

    public NoteBookClickHandler(NotebookDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object rawBook, int position) {
        NotebookDialog dialog = owner;
        NoteBookModel noteBook = (NoteBookModel) rawBook;

        // The matches are exact and case-sensitive; any other uuid, including null, counts as a
        // regular notebook.
        boolean isSyntheticEntry = TextUtils.equals(noteBook.getNotebook_uuid(), "inToday")
                || TextUtils.equals(noteBook.getNotebook_uuid(), "checkWeek")
                || TextUtils.equals(noteBook.getNotebook_uuid(), "checkMonth")
                || TextUtils.equals(noteBook.getNotebook_uuid(), "checkYear");

        if (!isSyntheticEntry) {
            // Runs off the main thread; the dismiss below does not wait for it.
            ThreadPoolManager.getInstance().cpuExecutor.execute(new NoteLoadTask(dialog, noteBook));
        } else {
            Calendar calendar = Calendar.getInstance();
            String startDate;
            String endDate;
            int type;

            // Type 1 passes empty strings for both week numbers and both dates.
            if (dialog.noteType == 1) {
                JumpActivityTool.startNoteListActivity(dialog.activity, dialog.dateLabel, dialog.noteType, dialog.noteUuid, "", "", "", "");
            } else if (dialog.noteType == 2) {
                // noteUuid is "<year>W<week>".
                String[] parts = dialog.noteUuid.split("W");
                // The week start is set before WEEK_OF_YEAR is applied because it decides which
                // days belong to each week number.
                calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
                calendar.set(Calendar.YEAR, Integer.parseInt(parts[0]));
                calendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(parts[1]));
                // Moves to the first day of that week. For example, "2024W15" with a Monday start
                // gives the Monday of week 15, and adding 6 days gives its Sunday as endDate.
                calendar.set(Calendar.DAY_OF_WEEK, AppPrefs.getWeekStart());
                startDate = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd");
                calendar = DateHelper.getInstance().addDaysCalendar(calendar.getTimeInMillis(), 6);
                endDate = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd");
                JumpActivityTool.startNoteListActivity(dialog.activity, dialog.dateLabel, dialog.noteType, dialog.noteUuid, "", "", startDate, endDate);
            } else if (dialog.noteType == 3) {
                // For example, "2024-03" is read as 1-based month 3, so startDate is 2024-03-01
                // and endDate is 2024-03-31.
                String[] parts = dialog.noteUuid.split("-");
                String year = parts[0];
                String month = parts[1];
                calendar.set(Calendar.YEAR, Integer.parseInt(year));
                calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
                // startWeek and endWeek are the WEEK_OF_YEAR of the month's first and last day
                // under the configured week start.
                int startWeek = calendar.get(Calendar.WEEK_OF_YEAR);
                startDate = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd");
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                int endWeek = calendar.get(Calendar.WEEK_OF_YEAR);
                endDate = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd");
                JumpActivityTool.startNoteListActivity(dialog.activity, dialog.dateLabel, dialog.noteType, dialog.noteUuid,
                        String.valueOf(startWeek), String.valueOf(endWeek), String.valueOf(startDate), String.valueOf(endDate));
            } else if (dialog.noteType == 4) {
                // As with type 1, the week and date arguments are empty strings.
                type = dialog.noteType;
                JumpActivityTool.startNoteListActivity(dialog.activity, dialog.dateLabel, type, dialog.noteUuid, "", "", "", "");
            }
        }

        dialog.dismiss();
    }
}
