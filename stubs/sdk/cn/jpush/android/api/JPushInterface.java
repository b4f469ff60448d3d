package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK (not served by any registry). No push channel is opened; the alias
 * the app sets is kept so that it can be read back.
 */
public final class JPushInterface {

    private static String alias;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        // Kept at once here; JPush sets the alias asynchronously.
        alias = newAlias;
    }

    public static String getAlias() {
        return alias;
    }
}
