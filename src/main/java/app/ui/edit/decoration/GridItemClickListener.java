/*
 * Turns a click on a grid item into an onItemSelected call on the DiaryGridPagerAdapter's
 * listener, passing the clicked grid's day, a tag and the item position. Clicks from adapters
 * other than GridDiaryAdapter are ignored.
 */
package app.ui.edit.decoration;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.DiaryGridPagerAdapter;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.GridDiaryAdapter;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

public final class GridItemClickListener implements BaseAdapter.ItemClickListener {
    public final DiaryGridPagerAdapter adapter;
    public final GridDiaryAdapter gridAdapter;

    public GridItemClickListener(DiaryGridPagerAdapter adapter, GridDiaryAdapter gridAdapter) {
        this.adapter = adapter;
        this.gridAdapter = gridAdapter;
    }

    @Override
    public final void onItemClick(RecyclerView.Adapter adapter0, Object data, int position) {
        NoteChildModel model = (NoteChildModel) data;
        if (adapter0 instanceof GridDiaryAdapter) {
            GridDiaryAdapter gda = (GridDiaryAdapter) adapter0;
            String headerText = gda.headerText;
            String tag = "";
            // 两者类型均为2时，标签取日期数组的第3项
            if (2 == adapter.gridType && 2 == gridAdapter.selectedPosition) {
                // When GridPageBinder sets up the grid, selectedPosition equals gridType, so both
                // are 2 together. In that case tags needs at least three entries; for other types
                // the tag stays empty.
                tag = gridAdapter.tags[2];
            }
            DiaryGridPagerAdapter.OnPagerItemClickListener listener = adapter.listener;
            if (null != listener) {
                listener.onItemSelected(headerText, tag, position);
            }
        }
    }
}
