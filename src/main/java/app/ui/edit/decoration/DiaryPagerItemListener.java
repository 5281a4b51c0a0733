/*
 * Grid item click listener that holds a DiaryGridPagerAdapter. GridPageBinder attaches a new one
 * to every grid adapter it creates for that pager.
 */
package app.ui.edit.decoration;

import com.rallarex.peltavik.ui.home.edit.fragment.adapter.DiaryGridPagerAdapter;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.GridDiaryAdapter;

/**
 * Pager item listener bound to a {@link DiaryGridPagerAdapter}.
 */
public class DiaryPagerItemListener implements GridDiaryAdapter.ItemClickListener {

    public final DiaryGridPagerAdapter adapter;

    public DiaryPagerItemListener(DiaryGridPagerAdapter adapter) {
        this.adapter = adapter;
    }
}
