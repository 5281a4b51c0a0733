/*
 * Posted by NoteListLoader through runOnUiThread; its run sets the grouped time-range list on the
 * loader activity's timeline adapter.
 */
package app.ui.find.callbacks;

import java.util.List;

public final class LoadedNotesUpdater implements Runnable {
    public final NoteListLoader loader;
    public final List notes;

    public LoadedNotesUpdater(NoteListLoader loader, List notes) {
        this.loader = loader;
        this.notes = notes;
    }

    @Override
    public final void run() {
        loader.activity.timeLineAdapter.setList(notes);
    }
}
