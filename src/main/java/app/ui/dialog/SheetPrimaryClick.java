/*
 * Handles the confirm tap on ActionSheetDialog: it calls the listener's onConfirm when one is set,
 * then dismisses the sheet in either case.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;

public final class SheetPrimaryClick implements View.OnClickListener {
    public final ActionSheetDialog sheet;

    public SheetPrimaryClick(ActionSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(null)) {
            sheet.activity.getString(2131886371, new Object[]{null});
            throw null;
        }
        ActionSheetDialog.ActionSheetListener listener = sheet.listener;
        if (listener != null) {
            listener.onConfirm();
        }
        // Dismissal comes after the callback, so onConfirm runs while the sheet is still showing.
        sheet.dismiss();
    }
}
