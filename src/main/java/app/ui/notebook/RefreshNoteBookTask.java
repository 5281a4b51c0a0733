/*
 * Runnable that calls CreateNoteBookActivity1.refreshViews on the activity it was built with, for
 * use wherever a Runnable is accepted.
 */
package app.ui.notebook;

import com.rallarex.peltavik.ui.notebook.CreateNoteBookActivity1;

public class RefreshNoteBookTask implements Runnable {
    public final CreateNoteBookActivity1 activity;

    public RefreshNoteBookTask(CreateNoteBookActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreateNoteBookActivity1.refreshViews(activity);
    }
}
