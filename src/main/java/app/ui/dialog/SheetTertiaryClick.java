/*
 * Handles the option tap on ActionSheetDialog: it forwards to the listener's onOption when one is
 * set and dismisses the sheet in either case.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;

public final class SheetTertiaryClick implements View.OnClickListener {
    public final ActionSheetDialog sheet;

    public SheetTertiaryClick(ActionSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(null)) {
            ActionSheetDialog.ActionSheetListener listener = sheet.listener;
            if (listener != null) {
                listener.onOption();
            }
        }
        // Runs after onOption returns.
        sheet.dismiss();
    }
}
