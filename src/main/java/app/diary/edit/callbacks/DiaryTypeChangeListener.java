/*
 * Maps a period choice from 1 to 4 onto an icon and one of the activity's four period fragments,
 * shows that fragment, and records the choice on it as viewMode.
 */
package app.diary.edit.callbacks;

import app.ui.dialog.PeriodPickerDialog;

import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

public final class DiaryTypeChangeListener implements PeriodPickerDialog.PeriodListener {
    public final DiaryGridActivity activity;

    @Override
    public final void onPeriodSelected(int i, String str) {
        // Stored before the switch, so a value outside 1 to 4 is still saved even though the icon
        // and the fragment stay as they were.
        activity.currentPagerType = i;
        BaseSwitchFragment fragment;
        switch (i) {
            case 1:
                activity.ivDiaryType.setImageResource(2131230826);
                fragment = activity.dayFragment;
                break;
            case 2:
                activity.ivDiaryType.setImageResource(2131230846);
                fragment = activity.weekFragment;
                break;
            case 3:
                activity.ivDiaryType.setImageResource(2131230836);
                fragment = activity.monthFragment;
                break;
            case 4:
                activity.ivDiaryType.setImageResource(2131230857);
                fragment = activity.yearFragment;
                break;
            default:
                return;
        }
        // Switch only to a fragment that exists and is not already shown
        if (fragment == null || fragment.isVisible()) {
            return;
        }
        // viewMode is written only when a switch actually happens. For example, choosing 3 while
        // monthFragment is already visible changes the icon but leaves viewMode untouched.
        activity.showFragment(fragment);
        fragment.viewMode = i;
    }

    public DiaryTypeChangeListener(DiaryGridActivity diaryGridActivity) {
        this.activity = diaryGridActivity;
    }
}
