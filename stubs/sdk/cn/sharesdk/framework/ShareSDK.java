package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK (Mob's share SDK, not served by any registry). Nothing is sent: each
 * platform records the share it is asked for and reports it as done (see Platform). The platform
 * settings and the last share request are kept so that they can be read back.
 */
public final class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    private static final Map<String, HashMap<String, Object>> DEV_INFO = new HashMap<>();

    private static String lastSharePlatform;
    private static Platform.ShareParams lastShareParams;

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
    }

    public static synchronized void setPlatformDevInfo(String platformName,
                                                       HashMap<String, Object> devInfo) {
        DEV_INFO.put(platformName, new HashMap<>(devInfo));
    }

    public static synchronized HashMap<String, Object> getPlatformDevInfo(String platformName) {
        return DEV_INFO.get(platformName);
    }

    public static synchronized Platform getPlatform(String name) {
        // Any name gets a platform here, made on first request and reused after; ShareSDK gives
        // null for a name it has no platform for.
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    /** Name of the platform of the last share, or null before any. */
    public static synchronized String getLastSharePlatform() {
        return lastSharePlatform;
    }

    public static synchronized Platform.ShareParams getLastShareParams() {
        return lastShareParams;
    }

    static synchronized void recordShare(String platformName, Platform.ShareParams params) {
        lastSharePlatform = platformName;
        lastShareParams = params;
    }
}
