/*
 * When the notebook dialog closes, its refreshHome flag is copied to the activity's isRefreshHome,
 * so the value outlives the dialog.
 */
package app.diary.edit.callbacks;

import android.content.DialogInterface;

import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity1;

public final class EditDismissListener implements DialogInterface.OnDismissListener {
    public final DiaryGridActivity1 activity;

    public EditDismissListener(DiaryGridActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.isRefreshHome = activity.notebookDialog.refreshHome;
    }
}
