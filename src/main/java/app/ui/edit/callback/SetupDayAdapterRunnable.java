/*
 * On the UI thread, creates the day pager adapter the first time from the built list, attaches the
 * click listener, sets it on the pager and jumps to the selected page. On any later run it only
 * notifies the existing adapter.
 */
package app.ui.edit.callback;

import android.widget.ImageView;

import com.rallarex.peltavik.ui.home.edit.fragment.DayFragment;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.DiaryGridPagerAdapter;

import java.util.List;

/**
 * SetupDayAdapterRunnable：在主线程设置 Day 模板分页适配器
 */
public final class SetupDayAdapterRunnable implements Runnable {
    public final DayFragment fragment;
    public final List list;

    public SetupDayAdapterRunnable(DayFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void run() {
        // list is used only when the adapter is created; later runs just report that the data
        // changed.
        if (fragment.pagerAdapter == null) {
            fragment.pagerAdapter = new DiaryGridPagerAdapter(fragment.activity, fragment.notebookUuid, list, 1, fragment.extraIndex);
            ImageView ivPreview = fragment.activity.ivPreview;
            fragment.pagerAdapter.setOnPagerItemClickListener(new DayPagerListener(fragment));
            fragment.pager.setAdapter(fragment.pagerAdapter);
            // The pager starts in the middle of the item range. For example, 1000 items give
            // pageIndex 500, and a selectedPosition of 3 then shows item 503; integer division
            // makes 5 items give 2.
            fragment.pageIndex = fragment.pagerAdapter.getItemCount() / 2;
            // The false flag moves to the page without a smooth scroll.
            fragment.pager.setCurrentItem(fragment.pageIndex + fragment.selectedPosition, false);
        } else {
            fragment.pagerAdapter.notifyDataSetChanged();
        }
    }
}
