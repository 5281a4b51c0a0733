/*
 * Reads a note's child entries by uuid from the adapter's database helper, off the UI thread. It
 * then posts a PagerBindTask to the holder's child RecyclerView so that binding happens on the UI
 * thread. The note's mood, label and notebook name are read here and handed over with the list.
 */
package app.detail.actions.pager;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.adapter.DetailGridPagerAdapter;

import java.util.List;

/**
 * 载入 pager 笔记的子条目，再投递到列表视图上绑定 UI。
 */
public final class LoadPagerNoteTask implements Runnable {
    public final DetailGridPagerAdapter adapter;
    public final String uuid;
    public final NoteModel note;
    public final DetailGridPagerAdapter.Holder holder;

    public LoadPagerNoteTask(DetailGridPagerAdapter adapter, String uuid, NoteModel note,
                             DetailGridPagerAdapter.Holder holder) {
        this.adapter = adapter;
        this.uuid = uuid;
        this.note = note;
        this.holder = holder;
    }

    @Override
    public final void run() {
        List<NoteChildModel> list = adapter.dbHelper.getChildNotes(uuid);
        // A null list posts nothing, so the holder keeps whatever it showed before.
        if (list != null) {
            String expression = note.getExpression();
            String labelTitle = note.getLabel_title();
            String notebookName = note.getNotebook_name();
            // The post is made while the adapter's shared lock is held.
            synchronized (adapter.lock) {
                holder.childRecycler.post(new PagerBindTask(adapter, expression, holder, labelTitle, notebookName, list, note));
            }
        }
    }
}
