package app.ui.dialog;

import android.view.View;

/**
 * Closes the host first, then calls the title listener's onCallbackClick, so the callback runs after
 * dismissal.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final BaseBottomDialog host;

    public DismissClickListener(BaseBottomDialog baseBottomDialog) {
        this.host = baseBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        host.dismiss();
        BaseBottomDialog.TitleClickListener titleClickListener = host.titleListener;
        if (titleClickListener != null) {
            titleClickListener.onCallbackClick();
        }
    }
}
