/*
 * Hides the share activity's blur image whenever the dialog it listens to is dismissed, whatever
 * caused the dismissal.
 */
package app.ui.home.clock;

import android.content.DialogInterface;
import android.view.View;

import com.rallarex.peltavik.ui.home.clock.ClockShareActivity;

public final class ClockShareDismissListener implements DialogInterface.OnDismissListener {
    public final ClockShareActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.ivBlur.setVisibility(View.GONE);
    }

    public ClockShareDismissListener(ClockShareActivity clockShareActivity) {
        this.activity = clockShareActivity;
    }
}
