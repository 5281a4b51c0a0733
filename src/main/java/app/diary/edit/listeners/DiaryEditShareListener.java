/*
 * Sends a chosen date range to the current fragment of the presenter's activity, which is looked
 * up at selection time. Type 1 opens showDeleteDialog with the range, and any other type calls
 * deleteOrSave, passing true only when the range is null.
 */
package app.diary.edit.listeners;

import app.ui.dialog.DateRangeDialog;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

public final class DiaryEditShareListener implements DateRangeDialog.OnDateRangeSelectedListener {

    public final DiaryEditMenuPresenter presenter;

    public DiaryEditShareListener(DiaryEditMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSelected(String[] dateRange) {
        BaseSwitchFragment1 fragment = presenter.activity.getCurrentFragment();
        int pagerType = fragment.type;
        if (pagerType == 1) {
            fragment.showDeleteDialog(pagerType, dateRange);
            return;
        }
        fragment.deleteOrSave(pagerType, dateRange == null);
    }
}
