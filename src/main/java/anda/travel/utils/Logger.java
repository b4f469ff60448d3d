/*
 * Every method passes the message through String.valueOf, so a null message is logged as the text
 * "null".
 */
package anda.travel.utils;

import android.util.Log;

/**
 * Static log facade over android.util.Log, with a default tag.
 */
public class Logger {

    /**
     * Used by the one-argument methods; the two-argument methods take their own tag.
     */
    private static final String TAG = "ANDA";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
