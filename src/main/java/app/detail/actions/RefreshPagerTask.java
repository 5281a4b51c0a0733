package app.detail.actions;

import androidx.viewpager2.widget.ViewPager2;

import com.rallarex.peltavik.ui.detail.DiaryDetailActivity;
import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;
import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;

/**
 * 刷新详情网格 pager 任务：同步到当前页后刷新；网格重绑时从数据库重新载入该页的子条目。
 */
public final class RefreshPagerTask implements Runnable {
    public final DetailListFragment fragment;

    public RefreshPagerTask(DetailListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Must run on the UI thread because it changes pager views.
     */
    @Override
    public final void run() {
        DiaryDetailActivity activity = fragment.diaryActivity;
        // The grid pager is moved to the same page index as the list pager; currentItem must be
        // within noteList, or get throws IndexOutOfBoundsException.
        int currentItem = fragment.viewPager.getCurrentItem();
        DetailGridFragment gridFragment = activity.gridFragment;
        // Nothing happens if the grid fragment, its pager or its adapter has not been created yet.
        if (gridFragment != null) {
            ViewPager2 viewPager = gridFragment.viewPager;
            if (viewPager != null && gridFragment.pagerAdapter != null) {
                viewPager.setCurrentItem(currentItem);
                // The page's cells are not emptied here: both pagers share them, and a save
                // still queued (leaving saves on back and on stop) or a later one writes them.
                gridFragment.pagerAdapter.notifyItemChanged(currentItem);
            }
        }
    }
}
