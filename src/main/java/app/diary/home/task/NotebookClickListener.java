/*
 * Handles taps on notebook items tied to the home pager. A tap on an item that is not the current
 * page moves the pager there. A second tap on the current page opens the new-notebook screen for
 * page 0, or opens that notebook for any other page.
 */
package app.diary.home.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.ui.home.fragment.HomeFragment;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;
import com.rallarex.peltavik.tool.JumpActivityTool;

public final class NotebookClickListener implements BaseAdapter.ItemCallback {
    public final HomeFragment homeFragment;

    public NotebookClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public final void onItemClick(RecyclerView.Adapter adapter, Object cb, int pos, View view) {
        // The item is cast without a check, even for page 0, so the adapter must pass a
        // NoteBookModel or null.
        NoteBookModel noteBook = (NoteBookModel)cb;

        HomeFragment fragment = this.homeFragment;
        // Example: while on page 2, tapping item 5 only moves the pager; tapping item 2 opens
        // notebook 2.
        if (pos != fragment.viewPager.getCurrentItem()) {
            fragment.viewPager.setCurrentItem(pos);
        } else {
            if (pos == 0) {
                // Page 0 opens the new-notebook screen rather than a notebook.
                JumpActivityTool.startCreateNoteBookActivity(fragment.mainActivity, null);
            } else {
                fragment.openNoteBook(
                        noteBook.getNotebook_uuid(),
                        noteBook.getNotebook_name(),
                        noteBook.getCover_url(),
                        noteBook.getNote_layout(),
                        noteBook.getNoteNum(),
                        "",
                        view
                );
            }

        }
    }
}
