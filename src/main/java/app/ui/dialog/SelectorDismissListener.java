/*
 * When the tip dialog closes, copies its pendingRefresh flag into the owner's tipShown and then
 * dismisses the owner, so closing the inner dialog also closes the outer one.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class SelectorDismissListener implements DialogInterface.OnDismissListener {
    public final TextOptionDialog owner;

    public SelectorDismissListener(TextOptionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        owner.tipShown = owner.tipDialog.pendingRefresh;
        owner.dismiss();
    }
}
