package com.mob.tools.utils;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for MobTools' R helper (MobTools is not served by any registry): the cache directory
 * that ShareSDK's callers write share images into.
 */
public final class R {

    private R() {
    }

    /**
     * The path of a directory under the context's cache dir ("mob", or "mob/&lt;dir&gt;"), created
     * if needed, ending in a separator so that a file name can be appended.
     */
    public static String getCachePath(Context context, String dir) {
        File cache = new File(context.getCacheDir(), "mob");
        if (dir != null && !dir.isEmpty()) {
            cache = new File(cache, dir);
        }
        // If the directory can't be made, writing a file into it fails in the caller's own try.
        cache.mkdirs();
        return cache.getAbsolutePath() + File.separator;
    }
}
