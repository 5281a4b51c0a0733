/*
 * Forwards each trim-memory callback to one registered listener as a flag: true when the level
 * equals TRIM_MEMORY_UI_HIDDEN, false for any other level.
 */
package com.rallarex.peltavik.widget;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public class BackgroundMonitoring  implements ComponentCallbacks2 {
    /**
     * Stays null until setOnItemClickListener runs, so callbacks that arrive before then are
     * dropped.
     */
    private OnItemClickListener listener;
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN/*表示进入后台*/) {
            if(listener!=null){
                listener.onShowStatue(true);
            }
        } else {
            if(listener!=null){
                listener.onShowStatue(false);
            }
        }
    }

    /**
     * The configuration and low-memory callbacks do nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onShowStatue(boolean change);
    }

}
