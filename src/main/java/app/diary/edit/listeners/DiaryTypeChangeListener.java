/*
 * Applies a period picked in PeriodPickerDialog to the edit activity. Types 1 to 4 each set their
 * own icon on ivDiaryType and switch to dayFragment, weekFragment, monthFragment or yearFragment
 * in that order, then write the type onto that fragment. Any other value is still stored as
 * currentPagerType but changes nothing else.
 */
package app.diary.edit.listeners;

import app.ui.dialog.PeriodPickerDialog;

import com.rallarex.peltavik.ui.home.newedit.DiaryEditActivity;

/**
 * PeriodListener 的回调直接在 Activity 上写状态/绑 UI。
 */
public final class DiaryTypeChangeListener implements PeriodPickerDialog.PeriodListener {

    public final DiaryEditActivity activity;

    public DiaryTypeChangeListener(DiaryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPeriodSelected(int type, String title) {
        activity.currentPagerType = type;
        switch (type) {
            case 1:
                activity.ivDiaryType.setImageResource(2131230826);
                // The switch is skipped when the fragment is null or already visible, so picking
                // the period already shown only sets the icon again. Each case uses the same
                // guard.
                if (activity.dayFragment != null && !activity.dayFragment.isVisible()) {
                    activity.switchFragment(activity.dayFragment);
                    // type is written after switchFragment, and only when a switch happened.
                    activity.dayFragment.type = 1;
                }
                return;
            case 2:
                activity.ivDiaryType.setImageResource(2131230846);
                if (activity.weekFragment != null && !activity.weekFragment.isVisible()) {
                    activity.switchFragment(activity.weekFragment);
                    activity.weekFragment.type = 2;
                }
                return;
            case 3:
                activity.ivDiaryType.setImageResource(2131230836);
                if (activity.monthFragment != null && !activity.monthFragment.isVisible()) {
                    activity.switchFragment(activity.monthFragment);
                    activity.monthFragment.type = 3;
                }
                return;
            case 4:
                activity.ivDiaryType.setImageResource(2131230857);
                if (activity.yearFragment != null && !activity.yearFragment.isVisible()) {
                    activity.switchFragment(activity.yearFragment);
                    activity.yearFragment.type = 4;
                }
                return;
            default:
        }
    }
}
