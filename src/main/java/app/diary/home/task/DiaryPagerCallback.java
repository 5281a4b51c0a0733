/*
 * Stores the diary fragment for the pager adapter's remark click callback; no callback method is
 * written in this class.
 */
package app.diary.home.task;

import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;
import com.rallarex.peltavik.ui.home.fragment.adapter.DiaryPagerAdapter;

public final class DiaryPagerCallback implements DiaryPagerAdapter.RemarkClickListener {
    public final DiaryFragment diaryFragment;

    public DiaryPagerCallback(DiaryFragment diaryFragment) {
        this.diaryFragment = diaryFragment;
    }
}
