/*
 * Sends a date-range result to the current fragment of the handler's activity. The fragment's
 * viewMode decides between deleteNotes and confirmDelete.
 */
package app.diary.edit.callbacks;

import app.ui.dialog.DateRangeDialog;

import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

public final class SwitchPermissionCallback implements DateRangeDialog.OnDateRangeSelectedListener {
    public final DiaryGridActionHandler owner;

    @Override
    public final void onSelected(String[] strArr) {
        DiaryGridActivity activity = owner.activity;
        BaseSwitchFragment fragment = activity.getCurrentFragment();
        int type = fragment.viewMode;
        // Mode 1 passes the strings on. Other modes pass only whether the array was null: for
        // example, mode 4 with a non-null array calls confirmDelete(4, false).
        if (type == 1) {
            fragment.deleteNotes(type, strArr);
        } else {
            fragment.confirmDelete(type, strArr == null);
        }
    }

    public SwitchPermissionCallback(DiaryGridActionHandler diaryGridActionHandler) {
        this.owner = diaryGridActionHandler;
    }
}
