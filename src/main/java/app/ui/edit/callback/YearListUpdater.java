/*
 * Applies a built child list to the year pager on the UI thread. The first run creates the
 * EditListPagerAdapter with the list and the value 4, sets the listener and jumps to the middle
 * page plus the selected offset. Later runs keep the adapter and only ask it to rebind.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.YearFragment1;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.EditListPagerAdapter;

import java.util.List;

public final class YearListUpdater implements Runnable {
    public final YearFragment1 fragment;
    public final List items;

    public YearListUpdater(YearFragment1 fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        YearFragment1 yearFragment = this.fragment;
        List list = this.items;
        if (yearFragment.pagerAdapter == null) {
            yearFragment.pagerAdapter = new EditListPagerAdapter(yearFragment.getActivity(), yearFragment.notebookUuid, list, 4);
            yearFragment.pager.setAdapter(yearFragment.pagerAdapter);
            // Example: 1000 items give pageIndex 500, and a selectedPosition of 2 opens item 502;
            // false skips the smooth scroll.
            yearFragment.pageIndex = yearFragment.pagerAdapter.getItemCount() / 2;
            yearFragment.pager.setCurrentItem(yearFragment.pageIndex + yearFragment.selectedPosition, false);
            yearFragment.pagerAdapter.setOnPagerItemClickListener(new YearPagerListener(yearFragment));
            return;
        }
        yearFragment.pagerAdapter.notifyDataSetChanged();
    }
}
