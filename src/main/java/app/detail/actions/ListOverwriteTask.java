package app.detail.actions;

import app.diary.core.NoteBuilder;
import app.ui.dialog.DeleteConfirmDialog;

import android.widget.TextView;

import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;

public final class ListOverwriteTask implements Runnable {
    public final DetailListFragment fragment;
    public final String noteUuid;
    public final long time;
    public final String title;

    public ListOverwriteTask(DetailListFragment fragment, String noteUuid, long time, String title) {
        this.fragment = fragment;
        this.noteUuid = noteUuid;
        this.time = time;
        this.title = title;
    }

    @Override
    public final void run() {
        // The dialog is created once and kept on the fragment. Every run sets the listener for
        // this noteUuid and time.
        if (fragment.mediaHelper == null) {
            fragment.mediaHelper = new DeleteConfirmDialog(
                    fragment.diaryActivity, "你是否确认", "");
        }
        fragment.mediaHelper.setOnListener(new DeleteConfirmListener(fragment, noteUuid, time));
        // The period shown in brackets is built from the current model's time type and the target
        // time.
        int type = fragment.getCurrentModel().getTime_type();
        String period = NoteBuilder.getInstance().formatPeriodTitle(type, time);
        DeleteConfirmDialog dialog = fragment.mediaHelper;
        // confirmText is stored on the dialog and also copied into confirmView when that view
        // exists.
        dialog.confirmText = "确定";
        TextView confirmView = dialog.confirmView;
        if (confirmView != null) {
            confirmView.setText("确定");
        }
        dialog.setMessage("日记" + title + "(" + period + ")将会被覆盖，此操作无法撤销");
        fragment.mediaHelper.show();
    }
}
