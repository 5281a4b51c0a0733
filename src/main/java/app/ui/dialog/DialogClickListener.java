/*
 * Forwards a click to the BaseBottomDialog's titleListener as onConfirmClick; with no listener
 * set, the click does nothing.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {

    public final BaseBottomDialog dialog;

    public DialogClickListener(BaseBottomDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Read at click time, so a listener set later still gets the call.
        BaseBottomDialog.TitleClickListener titleClickListener = dialog.titleListener;
        if (titleClickListener != null) {
            titleClickListener.onConfirmClick();
        }
    }
}
