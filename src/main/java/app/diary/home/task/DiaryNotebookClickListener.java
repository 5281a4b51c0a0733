/*
 * Forwards a tap on a notebook in the diary list to the diary fragment's openNoteBook, passing the
 * tapped notebook's id, name, cover, note count and the item's on-screen view.
 */
package app.diary.home.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

public final class DiaryNotebookClickListener implements BaseAdapter.ItemClickListener {
    public final DiaryFragment fragment;
    public final RecyclerView.LayoutManager layoutManager;

    @Override public final void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        // The item is cast without a check, so an adapter that holds anything other than
        // NoteBookModel throws ClassCastException here.
        NoteBookModel m = (NoteBookModel) item;
        // findViewByPosition returns null when that position is not currently laid out, so
        // openNoteBook can receive a null view.
        View view = layoutManager.findViewByPosition(position);
        fragment.openNoteBook(m.getNotebook_uuid(), m.getNotebook_name(), m.getCover_url(), m.getNoteNum(), "", view);
    }

    public DiaryNotebookClickListener(DiaryFragment fragment, RecyclerView.LayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }
}
