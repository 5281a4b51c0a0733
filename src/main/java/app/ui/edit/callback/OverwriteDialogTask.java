/*
 * Asks for confirmation before a period's note is overwritten, reusing one DeleteConfirmDialog
 * kept on the fragment. Each run installs a HandleActionCallback bound to the target position,
 * note uuid and timestamp, so confirming acts only on the latest request. The message names the
 * date text and a period title built from the position and the timestamp.
 */
package app.ui.edit.callback;

import android.widget.TextView;

import app.diary.core.NoteBuilder;
import app.ui.dialog.DeleteConfirmDialog;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;
import app.common.text.util.StringUtils;

public final class OverwriteDialogTask implements Runnable
{
    public final BaseSwitchFragment fragment;
    public final int position;
    public final String noteUuid;
    public final long timestamp;
    public final String dateText;

    @Override
    public final void run() {
        // The dialog is created once per fragment. Every run sets its listener for this move and
        // refreshes the button and message text.
        if (fragment.dialog == null) {
            fragment.dialog = new DeleteConfirmDialog(fragment.activity, "你是否确认", "");
        }
        fragment.dialog.setOnListener(new HandleActionCallback(fragment, position, noteUuid, timestamp));

        // The period title depends on both the pager position and the timestamp. It appears in
        // brackets after the date in the message.
        String periodTitle = NoteBuilder.getInstance().formatPeriodTitle(position, timestamp);
        DeleteConfirmDialog dialog = fragment.dialog;
        dialog.confirmText = "确定";
        // confirmText is always stored on the dialog. The view is also updated directly, but only
        // when confirmView already exists.
        TextView confirmView = dialog.confirmView;
        if (confirmView != null) {
            confirmView.setText("确定");
        }
        fragment.dialog.setMessage(StringUtils.concat("日记", dateText, "(", periodTitle, ")将会被覆盖，此操作无法撤销"));
        fragment.dialog.show();
    }

    public OverwriteDialogTask(BaseSwitchFragment fragment, int position, String noteUuid, long timestamp, String dateText) {
        this.fragment = fragment;
        this.position = position;
        this.noteUuid = noteUuid;
        this.timestamp = timestamp;
        this.dateText = dateText;
    }
}
