/*
 * When the notebook dialog is dismissed, this copies its pendingRefresh flag into the activity's
 * isRefreshHome, so the activity keeps whatever refresh state the dialog left behind.
 */
package app.diary.edit.listeners;

import android.content.DialogInterface;

import com.rallarex.peltavik.ui.home.newedit.DiaryEditActivity;

public final class DiaryEditDismissListener implements DialogInterface.OnDismissListener {

    public final DiaryEditActivity activity;

    public DiaryEditDismissListener(DiaryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.isRefreshHome = activity.notebookDialog.pendingRefresh;
    }
}
