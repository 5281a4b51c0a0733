/*
 * A shared click listener whose handler does nothing, for views that need a listener attached.
 */
package com.rallarex.peltavik.ui.setting.adapter;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
        // No operation.
    }
}
