/*
 * Shows the fragment's shared confirmation dialog on the UI thread, creating it on first use, and
 * wires it to a ListMoveConfirm for this uuid and time. The message joins the date field with a
 * period title built from the current note's time type and the given time. The confirm text is set
 * both on the dialog's field and on its view.
 */
package app.detail.actions;

import android.widget.TextView;

import app.diary.core.NoteBuilder;
import app.ui.dialog.DeleteConfirmDialog;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;
import app.common.text.util.StringUtils;

/**
 * 日记覆盖确认任务：弹出确认对话框，提示目标日记将被覆盖。
 */
public final class OverwriteConfirmTask implements Runnable {
    public final DetailListFragment fragment;
    public final String uuid;
    public final long time;
    public final String date;

    public OverwriteConfirmTask(DetailListFragment fragment, String uuid, long time, String date) {
        this.fragment = fragment;
        this.uuid = uuid;
        this.time = time;
        this.date = date;
    }

    @Override
    public final void run() {
        // The dialog is reused across calls, and only its listener, confirm text and message are
        // replaced each time.
        if (fragment.overwriteDialog == null) {
            fragment.overwriteDialog = new DeleteConfirmDialog(fragment.diaryActivity, "\u4f60\u662f\u5426\u786e\u8ba4", "");
        }
        fragment.overwriteDialog.setOnListener(new ListMoveConfirm(fragment, uuid, time));
        // getCurrentModel must return a note here, because its time type picks the period format.
        NoteModel model = fragment.getCurrentModel();
        String dateText = NoteBuilder.getInstance().formatPeriodTitle(model.getTime_type(), time);
        DeleteConfirmDialog dialog = fragment.overwriteDialog;
        // confirmView may be null, so the text always goes into the field and goes into the view
        // only when it exists.
        dialog.confirmText = "\u786e\u5b9a";
        TextView confirmView = dialog.confirmView;
        if (confirmView != null) {
            confirmView.setText("\u786e\u5b9a");
        }
        fragment.overwriteDialog.setMessage(StringUtils.concat("\u65e5\u8bb0", date, "(", dateText,
                ")\u5c06\u4f1a\u88ab\u8986\u76d6\uff0c\u6b64\u64cd\u4f5c\u65e0\u6cd5\u64a4\u9500"));
        fragment.overwriteDialog.show();
    }
}
