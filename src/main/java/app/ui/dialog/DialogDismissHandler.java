package app.ui.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 对话框消失时同步所选的值与显示文字
 */
public final class DialogDismissHandler implements DialogInterface.OnDismissListener {

    public DialogDismissHandler(SelectionDialog handler) {
        owner = handler;
    }

    public final SelectionDialog owner;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Nothing is synced when the picker was never created.
        if (owner.picker == null) {
            return;
        }

        if (!TextUtils.isEmpty(owner.value)) {
            owner.value = owner.picker.selectedValue;
        }
        // owner.text is assigned even when it is empty, but the text view only changes for
        // non-empty text.
        if (!TextUtils.isEmpty(owner.text = owner.picker.selectedText)) {
            owner.textView.setText(owner.text);
        }
    }
}
