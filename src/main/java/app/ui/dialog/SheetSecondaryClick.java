/*
 * Handles the cancel tap on ActionSheetDialog: it calls the listener's onCancel when one is set,
 * then dismisses the sheet in either case.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;

public final class SheetSecondaryClick implements View.OnClickListener {
    public final ActionSheetDialog sheet;

    public SheetSecondaryClick(ActionSheetDialog sheet) {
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
            listener.onCancel();
        }
        // Dismissal comes after the callback, so onCancel runs while the sheet is still showing.
        sheet.dismiss();
    }
}
