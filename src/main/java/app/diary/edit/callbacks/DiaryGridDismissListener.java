/*
 * When the notebook dialog closes, its pendingRefresh flag is copied into the activity's
 * refreshHome, so the activity only picks up the dialog's value once the dialog is dismissed.
 */
package app.diary.edit.callbacks;

import android.content.DialogInterface;

import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;

public final class DiaryGridDismissListener implements DialogInterface.OnDismissListener {
    public final DiaryGridActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.refreshHome = activity.notebookDialog.pendingRefresh;
    }

    public DiaryGridDismissListener(DiaryGridActivity diaryGridActivity) {
        this.activity = diaryGridActivity;
    }
}
