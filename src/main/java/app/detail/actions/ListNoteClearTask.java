/*
 * Blanks the note uuid of the list pager's current item and then refreshes that item; while the
 * fragment has no adapter, nothing happens.
 */
package app.detail.actions;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

public final class ListNoteClearTask implements Runnable {
    public final DetailListFragment fragment;

    public ListNoteClearTask(DetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BaseAdapter adapter = this.fragment.pagerAdapter;
        if (adapter != null) {
            // The current item is read at run time, so it is whatever page the pager shows when
            // the task executes.
            NoteModel for_ = (NoteModel) adapter.items.get(this.fragment.viewPager.getCurrentItem());
            for_.setNote_uuid("");
            fragment.refreshCurrentItem();
        }
    }
}
