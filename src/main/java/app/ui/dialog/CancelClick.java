package app.ui.dialog;

import android.view.View;

/**
 * Forwards to onCancelClick without dismissing, so the listener decides whether the sheet closes.
 */
public final class CancelClick implements View.OnClickListener {
    public final BaseBottomDialog dialog;

    public CancelClick(BaseBottomDialog bottomSheetBase) {
        this.dialog = bottomSheetBase;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.titleListener != null) {
            dialog.titleListener.onCancelClick();
        }
    }
}
