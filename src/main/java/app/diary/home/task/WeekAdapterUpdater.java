/*
 * Puts a list of dates into the diary fragment's week grid, creating the grid on first use and
 * refreshing its items afterwards.
 */
package app.diary.home.task;

import androidx.recyclerview.widget.GridLayoutManager;

import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;
import com.rallarex.peltavik.ui.home.fragment.adapter.WeekAdapter;

import java.util.ArrayList;

public final class WeekAdapterUpdater implements Runnable {
    public final DiaryFragment diaryFragment;
    public final ArrayList dates;

    public WeekAdapterUpdater(DiaryFragment diaryFragment, ArrayList dates) {
        this.diaryFragment = diaryFragment;
        this.dates = dates;
    }

    @Override
    public final void run() {
        DiaryFragment fragment = this.diaryFragment;

        BaseAdapter adapter = fragment.weekAdapter;
        // The first run installs a seven-column grid layout, a WeekAdapter built on the dates and
        // a DiaryWeekClickListener. Later runs only replace the items, so the layout and listener
        // stay as first set.
        if (adapter == null) {
            fragment.diaryRecyclerView.setLayoutManager(new GridLayoutManager(fragment.activity, 7));
            WeekAdapter weekAdapter = fragment.weekAdapter = new WeekAdapter(fragment.activity, this.dates);
            fragment.diaryRecyclerView.setAdapter(weekAdapter);
            fragment.weekAdapter.setOnItemClickListener(new DiaryWeekClickListener(fragment));
        } else {
            adapter.setItems(this.dates);
        }
    }
}
