/*
 * Posted by FilteredNoteListLoader through runOnUiThread; its run replaces the loader activity's
 * timeline adapter contents with the grouped list it was given.
 */
package app.ui.find.callbacks;

import java.util.List;

public final class FilteredNotesUpdater implements Runnable {
    public final FilteredNoteListLoader loader;
    public final List notes;

    public FilteredNotesUpdater(FilteredNoteListLoader loader, List notes) {
        this.loader = loader;
        this.notes = notes;
    }

    @Override
    public final void run() {
        loader.activity.timeLineAdapter.setList(notes);
    }
}
