package app.ui.dialog;

import android.view.View;

/**
 * Forwards to onLeftClick without dismissing, so the listener decides whether the sheet closes.
 */
public final class CancelClick implements View.OnClickListener {
    public final BottomSheetBase dialog;

    public CancelClick(BottomSheetBase bottomSheetBase) {
        this.dialog = bottomSheetBase;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBase bottomSheetBase = this.dialog;
        if (bottomSheetBase.titleListener != null) {
            bottomSheetBase.titleListener.onLeftClick();
        }
    }
}
