/*
 * Sets up the year fragment's grid pager with the built list. On first use it creates a
 * DiaryGridPagerAdapter, attaches it, jumps without animation to the middle of the range plus
 * selectedPosition, and then sets the click listener. Later runs only signal a full data change.
 */
package app.ui.edit.callback;

import android.widget.ImageView;

import com.rallarex.peltavik.ui.home.edit.fragment.YearFragment;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.DiaryGridPagerAdapter;

import java.util.List;

/**
 * 加载年日记模板回调
 */
public final class YearAdapterSetupTask implements Runnable
{
    public final YearFragment fragment;
    public final List list;

    @Override
    public final void run() {
        if (fragment.pagerAdapter == null) {
            DiaryGridPagerAdapter adapter = fragment.pagerAdapter = new DiaryGridPagerAdapter(fragment.getActivity(), fragment.notebookUuid, list, 4, fragment.extraIndex);
            ImageView ivPreview = fragment.activity.ivPreview;
            fragment.pager.setAdapter(adapter);
            fragment.pageIndex = fragment.pagerAdapter.getItemCount() / 2;
            fragment.pager.setCurrentItem(fragment.pageIndex + fragment.selectedPosition, false);
            fragment.pagerAdapter.setOnPagerItemClickListener(new YearGridListener(fragment));
        } else {
            // On later runs the list is not given to the existing adapter; only
            // notifyDataSetChanged is called.
            fragment.pagerAdapter.notifyDataSetChanged();
        }

    }

    public YearAdapterSetupTask(YearFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }
}
