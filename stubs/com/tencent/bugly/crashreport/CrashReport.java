/*
 * Stand-in for Tencent Bugly crash reporting: the served AAR loads a native crash handler and
 * reports over the network, neither of which runs here. Its calls do nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setUserId(String id) {
    }
}
