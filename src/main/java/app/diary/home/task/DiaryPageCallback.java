/*
 * Page-change callback for a ViewPager2 that does not keep the fragment it is given and only
 * passes selections to the superclass.
 */
package app.diary.home.task;

import androidx.viewpager2.widget.ViewPager2;

import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;

public class DiaryPageCallback extends ViewPager2.OnPageChangeCallback {
    public DiaryPageCallback(DiaryFragment diaryFragment) {
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
    }
}
