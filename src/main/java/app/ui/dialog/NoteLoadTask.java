package app.ui.dialog;

import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.NoteModel;

/**
 * Runnable posted to the CPU executor when the user taps a notebook item
 * in NotebookDialog. Loads the NoteModel for the selected notebook/date,
 * then posts NoteNavigateTask to the main thread to open the detail page.
 */
public final class NoteLoadTask implements Runnable {
    public final NotebookDialog owner;
    public final NoteBookModel notebook;

    public NoteLoadTask(NotebookDialog owner, NoteBookModel notebook) {
        this.owner = owner;
        this.notebook = notebook;
    }

    @Override
    public void run() {
        // Runs on the worker thread. The result may be null, and NoteNavigateTask then opens the
        // grid page instead.
        NoteModel note = owner.repository.findNote(owner.noteUuid, notebook.getNotebook_uuid());
        // Navigation touches views and starts activities, so it goes back to the UI thread.
        owner.activity.runOnUiThread(new NoteNavigateTask(owner, note, notebook));
    }
}
