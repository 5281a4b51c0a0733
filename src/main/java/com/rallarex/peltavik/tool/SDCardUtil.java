package com.rallarex.peltavik.tool;

import android.content.Context;

import java.io.File;

/**
 * App cache folders on shared storage.
 */
public class SDCardUtil {

    /**
     * The app's external cache folder, or its internal cache folder when no shared storage is
     * mounted.
     */
    public static String getLogCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }
}
