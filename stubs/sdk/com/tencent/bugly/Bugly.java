package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for Tencent Bugly (not served by any registry): no crash reports or upgrade checks
 * leave the device; the app id it is started with is kept.
 */
public class Bugly {

    private static String appId;

    public static void init(Context context, String id, boolean isDebug) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }
}
