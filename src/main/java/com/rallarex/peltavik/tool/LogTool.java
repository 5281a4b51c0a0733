/*
 * Sends messages to Android's error log, under the caller's tag or the shared one below.
 */
package com.rallarex.peltavik.tool;

import android.util.Log;

/**
 * Error-level logging.
 */
public class LogTool {

    private static final String TAG = "peltavik";

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
