/*
 * Closes the QR code dialog it was built with whenever the bound view is clicked.
 */
package app.ui.picker.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final QrCodeDialog dialog;

    public DismissClickListener(QrCodeDialog qrCodeDialog) {
        this.dialog = qrCodeDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
