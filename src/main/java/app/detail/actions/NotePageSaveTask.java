/*
 * Background half of saving a page on a page change. It writes the merged note through
 * saveRepository, then empties the editor's data map, and then posts a PageNoteUpdateTask to the
 * UI thread carrying the note and the newly selected position.
 */
package app.detail.actions;

import com.rallarex.peltavik.model.NoteModel;

import java.util.Map;

public final class NotePageSaveTask implements Runnable {
    public final DetailPageChangeListener pageListener;
    public final NoteModel note;
    public final Map dataMap;
    public final int position;

    public NotePageSaveTask(DetailPageChangeListener pageListener, NoteModel note, Map dataMap, int position) {
        this.pageListener = pageListener;
        this.note = note;
        this.dataMap = dataMap;
        this.position = position;
    }

    @Override
    public final void run() {
        pageListener.fragment.saveRepository.updateNote(note);
        dataMap.clear();
        pageListener.fragment.diaryActivity.runOnUiThread(new PageNoteUpdateTask(pageListener, note, position));
    }
}
