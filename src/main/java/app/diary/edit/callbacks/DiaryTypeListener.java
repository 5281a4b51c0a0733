/*
 * Switches DiaryGridActivity1 between its day, week, month and year fragments when a period is
 * picked. The mode is stored on the activity and the type icon changes. The matching fragment is
 * shown only if it exists and is not already visible. periodTitle is unused, and modes outside 1
 * to 4 only update diaryType.
 */
package app.diary.edit.callbacks;

import app.ui.dialog.PeriodPickerDialog;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity1;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

public final class DiaryTypeListener implements PeriodPickerDialog.PeriodListener {
    public final DiaryGridActivity1 activity;

    public DiaryTypeListener(DiaryGridActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onPeriodSelected(int viewMode, String periodTitle) {
        DiaryGridActivity1 outer = activity;
        // diaryType is set before the switch, so even an unknown mode is recorded.
        outer.diaryType = viewMode;
        BaseSwitchFragment1 target;
        switch (viewMode) {
            case 1:
                outer.ivDiaryType.setImageResource(R.drawable.logo_day);
                target = outer.dayFragment;
                // viewMode is written only when a switch actually happens. For example, picking
                // mode 2 while the week fragment is visible changes the icon but leaves the
                // fragment and its viewMode untouched.
                if (target != null && !target.isVisible()) {
                    outer.showFragment(target);
                    target.viewMode = 1;
                }
                break;
            case 2:
                outer.ivDiaryType.setImageResource(R.drawable.logo_week);
                target = outer.weekFragment;
                if (target != null && !target.isVisible()) {
                    outer.showFragment(target);
                    target.viewMode = 2;
                }
                break;
            case 3:
                outer.ivDiaryType.setImageResource(R.drawable.logo_month);
                target = outer.monthFragment;
                if (target != null && !target.isVisible()) {
                    outer.showFragment(target);
                    target.viewMode = 3;
                }
                break;
            case 4:
                outer.ivDiaryType.setImageResource(R.drawable.logo_year);
                target = outer.yearFragment;
                if (target != null && !target.isVisible()) {
                    outer.showFragment(target);
                    target.viewMode = 4;
                }
                break;
            default:
                break;
        }
    }
}
