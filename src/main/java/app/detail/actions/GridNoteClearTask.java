/*
 * Blanks the note uuid of the grid pager's current item, then refreshes the page with two empty
 * strings and true; while the fragment has no adapter, it does nothing.
 */
package app.detail.actions;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

public final class GridNoteClearTask implements Runnable {
    public final DetailGridFragment fragment;

    public GridNoteClearTask(DetailGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BaseAdapter adapter = this.fragment.pagerAdapter;
        if (adapter != null) {
            // The item is picked by the pager position at run time, not when the task was created.
            NoteModel item = (NoteModel) adapter.items.get(this.fragment.viewPager.getCurrentItem());
            item.setNote_uuid("");
            fragment.refreshPage("", "", true);
        }
    }
}
