package app.ui.dialog;

import android.view.View;

/**
 * Forwards to onMoreClick without dismissing, so the listener handles closing.
 */
public final class RightClick implements View.OnClickListener {
    public final BaseBottomDialog dialog;

    public RightClick(BaseBottomDialog bottomSheetBase) {
        this.dialog = bottomSheetBase;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.titleListener != null) {
            dialog.titleListener.onMoreClick();
        }
    }
}
