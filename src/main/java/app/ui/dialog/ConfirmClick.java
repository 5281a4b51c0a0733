package app.ui.dialog;

import android.view.View;

/**
 * Title-bar click that dismisses the sheet first and then calls onConfirmClick, so the handler runs
 * after dismiss has been called.
 */
public final class ConfirmClick implements View.OnClickListener {

    public final BaseBottomDialog dialog;

    public ConfirmClick(BaseBottomDialog bottomSheetBase) {
        this.dialog = bottomSheetBase;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (dialog.titleListener != null) {
            dialog.titleListener.onConfirmClick();
        }
    }
}
