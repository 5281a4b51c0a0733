/*
 * Forwards a click to the host dialog's title listener and does nothing when none is set. The host
 * stays open, so the listener decides whether to close it.
 */
package app.ui.dialog;

import android.view.View;

/**
 * Calls the title listener's onCallbackClick without dismissing, unlike DismissClickListener.
 */
public final class CallbackClickListener implements View.OnClickListener {
    public final BaseBottomDialog host;

    public CallbackClickListener(BaseBottomDialog baseBottomDialog) {
        this.host = baseBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one registered after construction is still used.
        BaseBottomDialog.TitleClickListener titleClickListener = this.host.titleListener;
        if (titleClickListener != null) {
            titleClickListener.onCallbackClick();
        }
    }
}
