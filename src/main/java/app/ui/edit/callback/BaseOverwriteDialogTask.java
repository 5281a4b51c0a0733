/*
 * Shows the fragment's shared confirmation dialog before a diary entry is overwritten. Each run
 * wires the dialog to a DelayedActionCallback holding this task's position, title and time, then
 * fills the message with the label and a period title computed from position and time.
 */
package app.ui.edit.callback;

import android.widget.TextView;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

import app.diary.core.NoteBuilder;
import app.ui.dialog.DeleteConfirmDialog;
import app.common.text.util.StringUtils;

public final class BaseOverwriteDialogTask implements Runnable {
    public final BaseSwitchFragment fragment;
    public final int position;
    public final String title;
    public final long time;
    public final String label;

    public BaseOverwriteDialogTask(BaseSwitchFragment baseSwitchFragment, int position, String title, long time, String label) {
        this.fragment = baseSwitchFragment;
        this.position = position;
        this.title = title;
        this.time = time;
        this.label = label;
    }

    @Override
    public final void run() {
        // The dialog is built once per fragment. Every run sets its listener for this copy.
        if (fragment.dialog == null) {
            fragment.dialog = new DeleteConfirmDialog(fragment.activity, "你是否确认", "");
        }
        // Replacing the listener on each run means a confirm acts on the latest request, not on an
        // earlier one that used the same dialog.
        fragment.dialog.setOnListener(new DelayedActionCallback(fragment, position, title, time));
        String periodTitle = NoteBuilder.getInstance().formatPeriodTitle(position, time);
        DeleteConfirmDialog dialog = fragment.dialog;
        // The text goes on the dialog field and, if its view already exists, straight onto the
        // view too.
        dialog.confirmText = "确定";
        TextView confirmView = dialog.confirmView;
        if (confirmView != null) {
            confirmView.setText("确定");
        }
        fragment.dialog.setMessage(StringUtils.concat("日记", label, "(", periodTitle, ")将会被覆盖，此操作无法撤销"));
        fragment.dialog.show();
    }
}
