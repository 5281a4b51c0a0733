package app.detail.actions;

import app.diary.core.NoteBuilder;
import app.ui.dialog.DeleteConfirmDialog;

import android.widget.TextView;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;

public final class GridConfirmTask implements Runnable {
    public final DetailGridFragment fragment;
    public final String uuid;
    public final long time;
    public final String title;

    public GridConfirmTask(DetailGridFragment fragment, String uuid, long time, String title) {
        this.fragment = fragment;
        this.uuid = uuid;
        this.time = time;
        this.title = title;
    }

    @Override
    public final void run() {
        // Shares moreMenuDialog with GridOverwriteTask. Every run sets the listener for this uuid
        // and time.
        if (fragment.moreMenuDialog == null) {
            fragment.moreMenuDialog = new DeleteConfirmDialog(fragment.detailActivity, "你是否确认", "");
        }
        fragment.moreMenuDialog.setOnListener(new GridMoveConfirm(fragment, uuid, time));
        NoteModel currentNote = fragment.getCurrentNote();
        // The current note's time type and the target time go to formatPeriodTitle to build the
        // period text shown in brackets in the message.
        int type = currentNote.getTime_type();
        String Title = NoteBuilder.getInstance().formatPeriodTitle(type, time);
        DeleteConfirmDialog dialog = fragment.moreMenuDialog;
        dialog.confirmText = "确定";
        TextView confirmView = dialog.confirmView;
        // confirmText is always stored on the dialog, and it is written straight into confirmView
        // only when that view exists.
        if (confirmView != null) {
            confirmView.setText("确定");
        }
        dialog.setMessage("日记" + title + "(" + Title + ")将会被覆盖，此操作无法撤销");
        fragment.moreMenuDialog.show();
    }
}
