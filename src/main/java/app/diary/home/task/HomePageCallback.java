/*
 * Keeps the page indicator and the tvWeekNote label in step with the pager's selected page.
 */
package app.diary.home.task;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.fragment.HomeFragment;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

public class HomePageCallback extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment homeFragment;

    public HomePageCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
    @Override
    public void onPageSelected(int position) {
        BaseAdapter adapter = homeFragment.indicatorAdapter;
        // Before the indicator adapter exists, a page change does nothing here.
        if (adapter != null) {
            int count = adapter.items.size();
            homeFragment.indicatorAdapter.selectPosition(position);
            // The label shows only from page 1 onward and only when the indicator has 11 or more
            // items. With 12 items, page 3 shows 3 and 11, because the item count minus one is
            // passed.
            if (position == 0 || count < 11) {
                homeFragment.tvWeekNote.setVisibility(View.GONE);
                return;
            }
            homeFragment.tvWeekNote.setVisibility(View.VISIBLE);
            homeFragment.tvWeekNote.setText(homeFragment.getString(R.string.indicator_text, position , count - 1));
        }
    }
}
