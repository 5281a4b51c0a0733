/*
 * Opens DiaryGridActivity for one notebook and the picked week. It passes the notebook's name,
 * note count, id and cover, plus the week's date millis, as extras. It starts the activity for a
 * result with request code 1, so the result returns to this fragment. DiaryWeekLoader posts it
 * when there is exactly one notebook and no notes for the week.
 */
package app.diary.home.task;

import android.content.Intent;

import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.WeekModel;
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;
import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;

public final class OpenNotebookGridRunnable implements Runnable {
    public final DiaryFragment fragment;
    public final NoteBookModel notebook;
    public final WeekModel week;

    @Override public final void run() {
        Intent intent = new Intent(fragment.activity, DiaryGridActivity.class);
        intent.putExtra("notebook_name", notebook.getNotebook_name());
        intent.putExtra("notebook_count", notebook.getNoteNum());
        intent.putExtra("notebook_id", notebook.getNotebook_uuid());
        intent.putExtra("notebook_cover", notebook.getCover_url());
        intent.putExtra("day_of_week_millis", week.getDateMillis());
        fragment.startActivityForResult(intent, 1);
    }

    public OpenNotebookGridRunnable(DiaryFragment fragment, NoteBookModel notebook, WeekModel week) {
        this.fragment = fragment;
        this.notebook = notebook;
        this.week = week;
    }
}
