/*
 * Fills the preview activity's noteList from one of three sources chosen by showType. It then
 * posts PreviewSetupTask to the UI thread, which builds the pager from that list.
 */
package app.diary.edit.callbacks;

import com.rallarex.peltavik.ui.home.edit.PreviewDiaryActivity;

import app.diary.core.AppPrefs;
import app.note.repo.NoteQueryRepository;

import java.util.Collections;

public final class PreviewLoadTask implements Runnable {
    public final PreviewDiaryActivity activity;

    public final NoteQueryRepository repository;

    public final String date;

    public final int position;

    @Override
    public final void run() {
        // For any showType other than 1, 2 or 3, noteList keeps its previous value, and setup is
        // still posted.
        if (activity.showType == 1) {
            activity.noteList = repository.getNotesByNotebook(date, position, false);
        } else if (activity.showType == 2) {
            activity.noteList = repository.getNotesByFilter(activity.selectType, activity.selectValue, false);
        } else if (activity.showType == 3) {
            activity.noteList = AppPrefs.getMapNotes();
            // Only the map notes are sorted here, by day_order; the other two lists keep the order
            // the repository returns.
            Collections.sort(activity.noteList, NoteDayOrderComparator.INSTANCE);
        }
        activity.runOnUiThread(new PreviewSetupTask(activity));
    }

    public PreviewLoadTask(PreviewDiaryActivity activity, NoteQueryRepository repository, String date, int position) {
        this.activity = activity;
        this.repository = repository;
        this.date = date;
        this.position = position;
    }
}
