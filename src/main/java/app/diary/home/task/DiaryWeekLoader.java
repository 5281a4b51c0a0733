/*
 * Decides what happens when a week is picked in the diary. It reads the notebooks returned by
 * getNotebooks(1) and the note count for the week's start date. It then hands one of three actions
 * to the activity's runOnUiThread: open the notebook grid directly, show the week setting dialog,
 * or show the empty-notebook hint.
 */
package app.diary.home.task;

import app.diary.core.DateHelper;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.WeekModel;
import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;

import java.util.List;

public final class DiaryWeekLoader implements Runnable {
    public final DiaryFragment fragment;
    public final WeekModel week;

    @Override public final void run() {
        DiaryFragment f = fragment;

        List<NoteBookModel> visibleNotebooks = f.notebookRepository.getNotebooks(1);
        // The week's millis are formatted as yyyy-MM-dd because that string is the key the per-day
        // count query takes.
        String weekStartDate = DateHelper.getInstance().formatMillis(week.getDateMillis(), "yyyy-MM-dd");
        int weekCount = f.notebookRepository.countNotesByDay(weekStartDate).getNum();
        // The count is kept as text because the dialog task receives it as a string. The check
        // below parses it back to an int.
        String countText = weekCount + "";

        if (visibleNotebooks.size() > 0) {
            // A direct jump happens only with exactly one notebook and zero notes for that day.
            // For example, one notebook with a count of 3, or two notebooks with a count of 0,
            // both go to the dialog.
            if (visibleNotebooks.size() == 1 && Integer.parseInt(countText) == 0) {
                NoteBookModel nb = visibleNotebooks.get(0);
                f.activity.runOnUiThread(new OpenNotebookGridRunnable(f, nb, week));
            } else {
                f.activity.runOnUiThread(new WeekSettingDialogTask(f, countText, week, visibleNotebooks));
            }
        } else {
            // With no notebooks at all, only the shared hint runnable is posted.
            f.activity.runOnUiThread(EmptyNotebookHint.INSTANCE);
        }
    }

    public DiaryWeekLoader(DiaryFragment fragment, WeekModel week) {
        this.fragment = fragment;
        this.week = week;
    }
}
