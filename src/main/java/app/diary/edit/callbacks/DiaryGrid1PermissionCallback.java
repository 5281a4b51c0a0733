/*
 * Passes a picked date range to the fragment currently shown in the owner's activity, and the
 * fragment's periodType decides which handler receives it.
 */
package app.diary.edit.callbacks;

import app.ui.dialog.DateRangeDialog;

import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity1;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

public final class DiaryGrid1PermissionCallback implements DateRangeDialog.OnDateRangeSelectedListener {
    public final SecondaryDiaryActionHandler owner;

    @Override
    public final void onSelected(String[] strArr) {
        DiaryGridActivity1 activity = owner.activity;
        BaseSwitchFragment1 fragment = activity.getCurrentFragment();
        int type = fragment.periodType;
        // Type 1 receives the picked strings. Every other type receives only whether the array was
        // null: for example, type 2 with a null array calls handlePeriodRange(2, true).
        if (type == 1) {
            fragment.handleDateRange(type, strArr);
        } else {
            fragment.handlePeriodRange(type, strArr == null);
        }
    }

    public DiaryGrid1PermissionCallback(SecondaryDiaryActionHandler secondaryDiaryActionHandler) {
        this.owner = secondaryDiaryActionHandler;
    }
}
