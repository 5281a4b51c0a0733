/*
 * Runs on the main thread with the result of NoteLoadTask's lookup. A found note goes straight to
 * startDiaryDetailActivity with its day, notebook uuid and note uuid. A null note leads to a
 * DiaryGridActivity intent that carries the notebook id, cover and noteType, plus period extras
 * parsed from noteUuid according to that type.
 */
package app.ui.dialog;

import android.content.Intent;

import app.diary.core.DateHelper;

import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;

import java.util.Calendar;
import com.rallarex.peltavik.tool.JumpActivityTool;

/**
 * Runnable posted to the main thread by NoteLoadTask. Opens the note editor
 * when a note was found, otherwise the notebook's grid page for the current period.
 */
public final class NoteNavigateTask implements Runnable {
    public final NotebookDialog owner;
    public final NoteModel note;
    public final NoteBookModel notebook;

    public NoteNavigateTask(NotebookDialog owner, NoteModel note, NoteBookModel notebook) {
        this.owner = owner;
        this.note = note;
        this.notebook = notebook;
    }

    @Override
    public void run() {
        NotebookDialog dialog = owner;

        if (note != null) {
            JumpActivityTool.startDiaryDetailActivity(dialog.activity, 1, dialog.noteType, note.getDay(), note.getNotebook_uuid(), note.getNote_uuid());
            return;
        }

        String notebookId = notebook.getNotebook_uuid();
        String cover = notebook.getCover_url();
        Intent intent = new Intent(dialog.activity, DiaryGridActivity.class);
        intent.putExtra("notebook_id", notebookId);
        intent.putExtra("notebook_cover", cover);
        intent.putExtra("pager_type", dialog.noteType);
        int noteType = dialog.noteType;
        if (noteType == 1) {
            // noteUuid must be a "yyyy-MM-dd" date here; the millis pass through the Calendar
            // unchanged and go out as day_of_week_millis.
            long millis = DateHelper.getInstance().parseMillis(dialog.noteUuid, "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            intent.putExtra("day_of_week_millis", calendar.getTimeInMillis());
        } else if (noteType == 2) {
            // For example, "2024W15" gives week_year "2024" and week "15", both as strings rather
            // than ints.
            String[] parts = dialog.noteUuid.split("W");
            intent.putExtra("week_year", parts[0]);
            intent.putExtra("week", parts[1]);
        } else if (noteType == 3) {
            // For example, "2024-03" gives month_year "2024" and month "03", keeping the leading
            // zero.
            String[] parts = dialog.noteUuid.split("-");
            intent.putExtra("month_year", parts[0]);
            intent.putExtra("month", parts[1]);
        } else if (noteType == 4) {
            intent.putExtra("year", dialog.noteUuid);
        }
        // A noteType outside 1 to 4 still opens the grid, carrying only the three common extras.
        dialog.activity.startActivity(intent);
    }
}
