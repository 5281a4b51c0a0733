/*
 * Opens the write-diary screen for a tapped grid cell of the pager's current note. The tap must
 * come from a GridDiaryAdapter and the pager must have a click listener, which is taken as the
 * grid fragment's PagerClickHandler. A click that passes AppTool's validity check then launches
 * the screen with the note's day, time type, notebook uuid, JSON form and the tapped position.
 */
package app.detail.actions.pager;



import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;
import com.rallarex.peltavik.ui.detail.fragment.adapter.DetailGridPagerAdapter;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.GridDiaryAdapter;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import java.util.Objects;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.AppTool;

/**
 * 网格子条目点击监听：打开当前笔记对应位置的编辑页。
 */
public final class GridItemClickListener implements BaseAdapter.ItemClickListener {

    public final DetailGridPagerAdapter adapter;
    public final GridDiaryAdapter gridAdapter;

    public GridItemClickListener(DetailGridPagerAdapter adapter, GridDiaryAdapter gridAdapter) {
        this.adapter = adapter;
        this.gridAdapter = gridAdapter;
    }

    @Override
    public final void onItemClick(RecyclerView.Adapter parent, Object item, int position) {
        NoteChildModel model = (NoteChildModel) item;
        Objects.requireNonNull(adapter);
        if (parent instanceof GridDiaryAdapter) {
            // PagerBindTask puts the time type into selectedPosition and the titles into tags. For
            // a week note (type 2), index 2 is the raw day value; any other type gives an empty
            // string.
            String week = gridAdapter.selectedPosition == 2 ? gridAdapter.tags[2] : "";
            DetailGridPagerAdapter.OnPagerItemClickListener listener = adapter.pagerItemClickListener;
            if (listener != null) {
                // The cast requires the pager listener to be the grid fragment's
                // PagerClickHandler; any other implementation throws ClassCastException.
                DetailGridFragment.PagerClickHandler handler = (DetailGridFragment.PagerClickHandler) listener;
                if (AppTool.isValidClick()) {
                    NoteModel current = handler.fragment.getCurrentNote();
                    int timeType = current.getTime_type();
                    String day = current.getDay();
                    // The week text is sent only when the current note is a week note, which is
                    // checked again on the note itself.
                    String weekText = timeType == 2 ? week : "";
                    JumpActivityTool.startWriteDiaryActivityForResult(handler.fragment.detailActivity, day, weekText, current.getTime_type(),
                            current.getNotebook_uuid(), handler.fragment.gson.toJson(current), position, 1);
                }
            }
        }
    }
}
