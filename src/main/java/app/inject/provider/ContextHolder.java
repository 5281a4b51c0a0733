/*
 * Mutable holder for an Android Context, handed to each networking provider.
 */
package app.inject.provider;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
