/*
 * Turns close-system-dialogs broadcasts into listener calls. HomeReceiver reads the broadcast's
 * "reason" extra and maps "homekey" to onHomePressed and "recentapps" to onHomeLongPressed. The
 * constructor creates the receiver, and the filter is built with the field, but neither is
 * registered here.
 */
package app.kit.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports Home (and the recent-apps key) through the system-dialogs broadcast. The owner
 * registers receiver with filter on context while it wants the callbacks.
 */
public class HomeWatcher {

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    public final Context context;
    public final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    public OnHomePressedListener listener;
    public HomeReceiver receiver;

    public HomeWatcher(Context context) {
        this.context = context;
        this.receiver = new HomeReceiver();
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    /**
     * An inner class, so each broadcast reads the watcher's current listener; replacing the
     * listener takes effect at the next broadcast.
     */
    public class HomeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            // Broadcasts with no reason, or arriving before a listener is set, are dropped.
            if (listener == null || reason == null) {
                return;
            }
            if (reason.equals("homekey")) {
                listener.onHomePressed();
            } else if (reason.equals("recentapps")) {
                listener.onHomeLongPressed();
            }
        }
    }
}
