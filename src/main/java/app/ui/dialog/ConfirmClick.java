package app.ui.dialog;

import android.view.View;

/**
 * Title-bar click that dismisses the sheet first and then calls onRightClick, so the handler runs
 * after dismiss has been called.
 */
public final class ConfirmClick implements View.OnClickListener {

    public final BottomSheetBase dialog;

    public ConfirmClick(BottomSheetBase bottomSheetBase) {
        this.dialog = bottomSheetBase;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBase bottomSheetBase = this.dialog;
        bottomSheetBase.dismiss();
        if (bottomSheetBase.titleListener != null) {
            bottomSheetBase.titleListener.onRightClick();
        }
    }
}
