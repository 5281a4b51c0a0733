package app.detail.actions;

import app.diary.core.NoteBuilder;
import app.ui.dialog.DeleteConfirmDialog;

import android.widget.TextView;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;

public final class GridOverwriteTask implements Runnable {
    public final DetailGridFragment fragment;
    public final String noteUuid;
    public final long time;
    public final String title;

    public GridOverwriteTask(DetailGridFragment fragment, String noteUuid, long time, String title) {
        this.fragment = fragment;
        this.noteUuid = noteUuid;
        this.time = time;
        this.title = title;
    }

    @Override
    public final void run() {
        // GridConfirmTask also builds moreMenuDialog. Every run sets the listener for this uuid
        // and time.
        if (fragment.moreMenuDialog == null) {
            fragment.moreMenuDialog = new DeleteConfirmDialog(
                    fragment.detailActivity, "你是否确认", "");
        }
        fragment.moreMenuDialog.setOnListener(
                new GridCopyConfirm(fragment, noteUuid, time));
        NoteModel currentNote = fragment.getCurrentNote();
        // The period text comes from the current note's time type and the target time, and it
        // appears in brackets after the note title in the message.
        String period = NoteBuilder.getInstance().formatPeriodTitle(
                currentNote.getTime_type(), time);
        DeleteConfirmDialog dialog = fragment.moreMenuDialog;
        // confirmText is stored on the dialog and also written into confirmView when that view
        // exists, so the button reads "确定" either way.
        dialog.confirmText = "确定";
        TextView confirmView = dialog.confirmView;
        if (confirmView != null) {
            confirmView.setText("确定");
        }
        dialog.setMessage(
                "日记" + title + "(" + period + ")将会被覆盖，此操作无法撤销");
        fragment.moreMenuDialog.show();
    }
}
