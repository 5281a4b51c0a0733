/*
 * Keeps the statistics screen's radio buttons and count text in step with the ViewPager2 page.
 * When page 0 to 3 is selected, it checks the matching button, shows that page's classify count
 * and stores the position as the selected index. The scroll overrides only call the base class.
 */
package app.diary.home.task;

import androidx.viewpager2.widget.ViewPager2;

import com.rallarex.peltavik.ui.home.fragment.StatisticalFragment;

public class StatisticalPageCallback extends ViewPager2.OnPageChangeCallback {
    public final StatisticalFragment fragment;

    public StatisticalPageCallback(StatisticalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageSelected(int position) {
        StatisticalFragment statisticalFragment = fragment;
        super.onPageSelected(position);
        if (position == 0) {
            statisticalFragment.mRbTitle.setChecked(true);
        } else if (position == 1) {
            statisticalFragment.mRbMood.setChecked(true);
        } else if (position == 2) {
            statisticalFragment.mRbLabel.setChecked(true);
        } else if (position == 3) {
            statisticalFragment.mRbYear.setChecked(true);
        }
        // This line runs for every position, not only 0 to 3, so classifyModels needs an entry per
        // page; a missing entry throws IndexOutOfBoundsException. Concatenating with "" turns the
        // count into a String.
        statisticalFragment.mTxtClassifyNum.setText("" + statisticalFragment.classifyModels.get(position).getShowNum());
        statisticalFragment.classifySelectedIndex = position;
    }
}
