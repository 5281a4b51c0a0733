package app.ui.dialog;

import android.view.View;

/**
 * Forwards to onAddLabel without dismissing, so the listener handles closing.
 */
public final class RightClick implements View.OnClickListener {
    public final BottomSheetBase dialog;

    public RightClick(BottomSheetBase bottomSheetBase) {
        this.dialog = bottomSheetBase;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBase bottomSheetBase = this.dialog;
        if (bottomSheetBase.titleListener != null) {
            bottomSheetBase.titleListener.onAddLabel();
        }
    }
}
