/*
 * Writes a note through the save repository on a worker thread, then empties the passed cache,
 * then posts a RefreshPagerTask so the grid pager redraws its current page.
 */
package app.detail.actions;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;

import java.util.Map;

/**
 * 保存笔记任务：保存后清空缓存，并在 UI 线程刷新网格 pager。
 */
public final class SaveNoteTask implements Runnable {
    public final DetailListFragment fragment;
    public final NoteModel note;
    public final Map cache;

    public SaveNoteTask(DetailListFragment fragment, NoteModel note, Map cache) {
        this.fragment = fragment;
        this.note = note;
        this.cache = cache;
    }

    @Override
    public final void run() {
        fragment.saveRepository.updateNote(note);
        // The cache is emptied only after updateNote returns, and the refresh is posted last so it
        // follows both steps.
        cache.clear();
        fragment.diaryActivity.runOnUiThread(new RefreshPagerTask(fragment));
    }
}
