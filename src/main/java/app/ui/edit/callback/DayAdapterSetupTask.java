/*
 * Last step of the day template chain, posted to the UI thread by LoadTemplateListTask with the
 * built note children. On first use it creates the pager adapter, wires the click listener,
 * attaches the adapter and jumps to the start page without animation. Later runs only signal a
 * full data change.
 */
package app.ui.edit.callback;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.ui.home.edit.fragment.DayFragment1;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.EditListPagerAdapter;

import java.util.List;

/**
 * 加载日记模板回调
 */
public final class DayAdapterSetupTask implements Runnable
{
    public final DayFragment1 fragment;
    public final List list;

    @Override
    public final void run() {
        DayFragment1 fragment = this.fragment;
        List list = this.list;
        RecyclerView.Adapter adapter = fragment.pagerAdapter;
        if (adapter == null) {

            fragment.pagerAdapter = new EditListPagerAdapter(fragment.activity, fragment.notebookUuid, list, 1);
            fragment.pagerAdapter.setOnPagerItemClickListener(new EditListPagerListener(fragment));
            fragment.pager.setAdapter(fragment.pagerAdapter);
            // The start page is the middle of the adapter's range plus selectedPosition. With 1000
            // items and selectedPosition 3, pageIndex is 500 and item 503 is shown.
            fragment.pageIndex = fragment.pagerAdapter.getItemCount() / 2;
            fragment.pager.setCurrentItem(fragment.pageIndex + fragment.selectedPosition, false);
        } else {
            // The new list is not handed to the existing adapter here; only a full refresh is
            // signalled.
            adapter.notifyDataSetChanged();
        }

    }

    public DayAdapterSetupTask(DayFragment1 fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }
}
