package app.ui.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 对话框消失时同步所选的值与显示文字
 */
public final class DialogDismissHandler implements DialogInterface.OnDismissListener {

    public DialogDismissHandler(DatePickerDialog handler) {
        owner = handler;
    }

    public final DatePickerDialog owner;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Nothing is synced when the picker was never created.
        if (owner.notebookDialog == null) {
            return;
        }

        if (!TextUtils.isEmpty(owner.notebookDialog.pendingName)) {
            owner.notebookName = owner.notebookDialog.pendingName;
        }
        // owner.subtitleText is assigned even when it is empty, but the text view only changes for
        // non-empty text.
        if (!TextUtils.isEmpty(owner.subtitleText = owner.notebookDialog.selectedId)) {
            owner.subtitleView.setText(owner.subtitleText);
        }
    }
}
