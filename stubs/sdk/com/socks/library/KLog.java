package com.socks.library;

import android.util.Log;

/**
 * Stand-in for the KLog logging library (not served by any registry): writes to android.util.Log
 * under the tag given to init, and only while init turned logging on.
 */
public final class KLog {

    private static boolean showLog = true;
    private static String tag = "KLog";

    public static void init(boolean isShowLog, String logTag) {
        showLog = isShowLog;
        tag = logTag;
    }

    public static void d(Object msg) {
        if (showLog) {
            // Plain message here; KLog also prints the calling class, method and line.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        if (showLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
