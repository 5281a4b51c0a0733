/*
 * Grid item click listener that holds an EditListPagerAdapter. EditPageRenderer attaches one to
 * each grid adapter it creates when a page's RecyclerView has none.
 */
package app.ui.edit.decoration;

import com.rallarex.peltavik.ui.home.edit.fragment.adapter.EditListPagerAdapter;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.GridDiaryAdapter;

/**
 * Pager item listener bound to an {@link EditListPagerAdapter}.
 */
public class EditPagerItemListener implements GridDiaryAdapter.ItemClickListener {

    public final EditListPagerAdapter adapter;

    public EditPagerItemListener(EditListPagerAdapter adapter) {
        this.adapter = adapter;
    }
}
