/*
 * Click handler that dismisses the CountryCodeDialog passed to its constructor; that dialog
 * installs it on one of its own views.
 */
package app.ui.dialog;

import android.view.View;

public class CloseDialogClickListener implements View.OnClickListener {
    public final CountryCodeDialog dialog;

    public CloseDialogClickListener(CountryCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
