/*
 * Holds no state; the constructor takes an Activity and keeps no reference.
 */
package app.ui.holder;

import android.app.Activity;

public class ActivityHolder {
    public ActivityHolder(final Activity activityInner) {
    }
}
