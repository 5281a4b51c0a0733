/*
 * Deletes a note through noteUpdateRepository, empties the caller's cache map in place, then posts
 * ItemChangedRunnable for the position so the UI thread rebinds that item.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

import java.util.Map;

public final class NoteRemoveTask implements Runnable {
    public final BaseSwitchFragment1 fragment;
    public final NoteModel note;
    public final Map cache;
    public final int position;

    public NoteRemoveTask(BaseSwitchFragment1 fragment, NoteModel noteModel, Map cache, int position) {
        this.fragment = fragment;
        this.note = noteModel;
        this.cache = cache;
        this.position = position;
    }

    @Override
    public final void run() {
        BaseSwitchFragment1 fragment = this.fragment;
        NoteModel noteModel = this.note;
        Map cache = this.cache;
        int position = this.position;
        fragment.noteUpdateRepository.delete(noteModel);
        // Clearing comes after the delete, so the map stays filled if delete throws; the map
        // cleared is the caller's own instance.
        cache.clear();
        fragment.activity.runOnUiThread(new ItemChangedRunnable(fragment, position));
    }
}
