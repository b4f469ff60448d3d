package com.tencent.bugly.beta;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Bugly's upgrade module (not served by any registry): holds the settings the app
 * gives it; with no upgrade server, a check finds no upgrade.
 */
public class Beta {

    /**
     * Starts false here, as does autoCheckUpgrade; Bugly defaults both to true.
     */
    public static boolean autoInit;
    public static boolean autoCheckUpgrade;
    public static long upgradeCheckPeriod;
    public static long initDelay;
    public static int largeIconId;
    public static int smallIconId;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    public static void checkUpgrade() {
    }
}
