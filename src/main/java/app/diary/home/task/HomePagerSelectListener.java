/*
 * Handles taps in the notebook indicator row by moving the home pager to the tapped position.
 * Indicator and pager are filled from the same entries in the same order. Nothing happens until
 * the pager adapter exists.
 */
package app.diary.home.task;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.ui.home.fragment.HomeFragment;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

public final class HomePagerSelectListener implements BaseAdapter.ItemClickListener {
    public final HomeFragment fragment;

    public HomePagerSelectListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        NoteBookModel book = (NoteBookModel) item;
        if (fragment.diaryAdapter != null) {
            fragment.viewPager.setCurrentItem(position);
        }
    }
}
