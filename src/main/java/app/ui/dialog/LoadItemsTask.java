/*
 * Loads the notebook list for NotebookSelectDialog's mode on whichever thread runs this task, then
 * hands the list to showNotebooks through the host's runOnUiThread.
 */
package app.ui.dialog;

import java.util.List;

import app.note.repo.NoteQueryRepository;

public final class LoadItemsTask implements Runnable {
    public final NotebookSelectDialog dialog;
    public final NoteQueryRepository repository;

    public LoadItemsTask(NotebookSelectDialog notebookSelectDialog, NoteQueryRepository noteQueryRepository) {
        this.dialog = notebookSelectDialog;
        this.repository = noteQueryRepository;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NotebookSelectDialog notebookSelectDialog = this.dialog;
        // The repository query runs on the calling thread, so submitting this task to a worker
        // keeps the query off the UI thread.
        List list = this.repository.getNoteBookList(notebookSelectDialog.mode);
        // Android views may only be touched on the UI thread, so the result goes through
        // runOnUiThread before showNotebooks uses it.
        notebookSelectDialog.host.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                notebookSelectDialog.showNotebooks(list);
            }
        });
    }
}
