/*
 * Saves a note through the fragment's noteUpdateRepository, empties a shared map, then posts a
 * refresh of the current page to the UI thread.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

import java.util.Map;

public final class ClearCacheRunnable implements Runnable{
    public final BaseSwitchFragment1 fragment;
    public final NoteModel note;
    public final Map map;

    public ClearCacheRunnable(BaseSwitchFragment1 fragment, NoteModel note, Map map){
        this.fragment = fragment;
        this.note = note;
        this.map = map;
    }

    @Override public void run(){
        BaseSwitchFragment1 fragment = this.fragment;
        fragment.noteUpdateRepository.saveNote(note);
        // The refresh is posted last, so the redrawn page comes after both the save and the
        // cleared map.
        map.clear();
        fragment.activity.runOnUiThread(() -> fragment.refreshCurrentPage());
    }
}
