/*
 * Asks the user to confirm overwriting a diary entry on a BaseSwitchFragment1 through the
 * fragment's single DeleteConfirmDialog. Each run attaches a DeleteConfirmListener2 for its
 * position, title and time, sets the confirm text, and shows a message built from the label and a
 * period title derived from position and time.
 */
package app.ui.edit.callback;

import android.widget.TextView;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

import app.diary.core.NoteBuilder;
import app.ui.dialog.DeleteConfirmDialog;
import app.common.text.util.StringUtils;

public final class OverwriteDialogTask2 implements Runnable {
    public final BaseSwitchFragment1 fragment;
    public final int position;
    public final String title;
    public final long time;
    public final String label;

    public OverwriteDialogTask2(BaseSwitchFragment1 fragment, int position, String title, long time, String label) {
        this.fragment = fragment;
        this.position = position;
        this.title = title;
        this.time = time;
        this.label = label;
    }

    @Override
    public final void run() {
        BaseSwitchFragment1 fragment = this.fragment;
        int position = this.position;
        String title = this.title;
        long time = this.time;
        String label = this.label;
        // The dialog is built once per fragment. Every run sets its listener for this position,
        // title and time.
        if (fragment.dialog == null) {
            fragment.dialog = new DeleteConfirmDialog(fragment.activity, "你是否确认", "");
        }
        // Any listener from an earlier run is replaced, so only the latest request is acted on
        // when the user confirms.
        fragment.dialog.setOnListener(new DeleteConfirmListener2(fragment, position, title, time));
        String periodTitle = NoteBuilder.getInstance().formatPeriodTitle(position, time);
        DeleteConfirmDialog dialog = fragment.dialog;
        // Setting the field covers a dialog whose view is not built yet; an existing view is
        // updated directly.
        dialog.confirmText = "确定";
        TextView confirmView = dialog.confirmView;
        if (confirmView != null) {
            confirmView.setText("确定");
        }
        // Only the label and the formatted period appear in the message, with the period inside
        // parentheses; the title goes to the listener instead.
        fragment.dialog.setMessage(StringUtils.concat("日记", label, "(", periodTitle, ")将会被覆盖，此操作无法撤销"));
        fragment.dialog.show();
    }
}
