/*
 * On the UI thread, creates the week list pager adapter the first time from the child list, sets
 * it on the pager, jumps to the selected page and attaches the click listener. On any later run it
 * only notifies the existing adapter.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.WeekFragment1;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.EditListPagerAdapter;

import java.util.List;

/**
 * Sets up the week pager adapter on the main thread
 */
public final class SetupWeekAdapterRunnable implements Runnable {
    public final WeekFragment1 fragment;
    public final List childList;

    public SetupWeekAdapterRunnable(WeekFragment1 fragment, List childList) {
        this.fragment = fragment;
        this.childList = childList;
    }

    @Override
    public final void run() {
        // childList is used only when the adapter is created; later runs call notifyDataSetChanged
        // alone.
        if (fragment.pagerAdapter == null) {
            fragment.pagerAdapter = new EditListPagerAdapter(fragment.getActivity(), fragment.notebookUuid, childList, 2);
            fragment.pager.setAdapter(fragment.pagerAdapter);
            // The pager starts at the middle. For example, 200 items give pageIndex 100, and a
            // selectedPosition of 2 shows item 102.
            fragment.pageIndex = fragment.pagerAdapter.getItemCount() / 2;
            fragment.pager.setCurrentItem(fragment.pageIndex + fragment.selectedPosition, false);
            // Here the listener is attached last, after the pager has been positioned.
            fragment.pagerAdapter.setOnPagerItemClickListener(new WeekEditPagerListener(fragment));
        } else {
            fragment.pagerAdapter.notifyDataSetChanged();
        }
    }
}
