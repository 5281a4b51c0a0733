/*
 * Holds the grid pager adapter for the grid adapter's detail-click callback and declares no
 * methods besides its constructor.
 */
package app.detail.actions.pager;

import com.rallarex.peltavik.ui.detail.fragment.adapter.DetailGridPagerAdapter;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.GridDiaryAdapter;

/**
 * 网格预览项详情点击监听。
 */
public class PagerDetailClickListener implements GridDiaryAdapter.DetailClickListener {

    public final DetailGridPagerAdapter adapter;

    public PagerDetailClickListener(DetailGridPagerAdapter adapter) {
        this.adapter = adapter;
    }
}
